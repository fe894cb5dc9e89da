/*
 * A record with final fields for one linked peer: its number, keys, relays, readiness, and a set
 * of timestamps and counters. Changes go through copy$default, which builds a new instance and
 * keeps or replaces each field according to a bit mask. markStopped uses copy$default to stamp
 * leftAt once, and isActive reads ready and leftAt. publicKey, address and lastSeen are set from
 * nostrPublicKey, number and keyChangedAt, and they are left out of equals, hashCode and toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class LinkPeer {
    /**
     * Never null: the constructor checks it, and copy$default always carries it over unchanged.
     */
    public final String number;
    public final String nostrPublicKey;
    /**
     * Never null; checked in the constructor.
     */
    public final List<String> relays;
    public final String identityHash;
    public final String identityKey;
    public final boolean ready;
    public final boolean verified;
    public final long keyChangedAt;
    public final long invitedAt;
    public final boolean textHandshake;
    public final long attemptedAt;
    public final int failedAttempts;
    public final long connectedAt;
    public final long bundleAt;
    public final long checkedAt;
    /**
     * Any value other than 0 fails isActive, but markStopped treats only values above 0 as already
     * stopped and replaces 0 or a negative value with the current time.
     */
    public final long leftAt;
    public final String publicKey;
    public final String address;
    public final long lastSeen;

    /**
     * Takes the sixteen stored values; the three mirrored fields are derived here and are not
     * passed in.
     */
    public LinkPeer(String number, String nostrPublicKey, List<String> relays, String identityHash, String identityKey,
            boolean ready, boolean verified, long keyChangedAt, long invitedAt, boolean textHandshake,
            long attemptedAt, int failedAttempts, long connectedAt, long bundleAt, long checkedAt, long leftAt) {
        // getClass on a null number or null relays throws NullPointerException before any field is
        // set.
        number.getClass();
        relays.getClass();
        this.number = number;
        this.nostrPublicKey = nostrPublicKey;
        this.relays = relays;
        this.identityHash = identityHash;
        this.identityKey = identityKey;
        this.ready = ready;
        this.verified = verified;
        this.keyChangedAt = keyChangedAt;
        this.invitedAt = invitedAt;
        this.textHandshake = textHandshake;
        this.attemptedAt = attemptedAt;
        this.failedAttempts = failedAttempts;
        this.connectedAt = connectedAt;
        this.bundleAt = bundleAt;
        this.checkedAt = checkedAt;
        this.leftAt = leftAt;
        this.publicKey = nostrPublicKey;
        this.address = number;
        this.lastSeen = keyChangedAt;
    }

	/** Ready and not left. */
	public final boolean isActive() {
		return ready && leftAt == 0L;
	}

	/** Marks the link as stopped now; a link already stopped keeps its first time. */
	public final LinkPeer markStopped() {
		// Mask 32767 sets bits 1 through 16384, so every field, ready included, keeps its value.
		// Only leftAt, whose bit 32768 is clear, takes the current time in milliseconds, and the
		// other null and zero arguments are ignored.
		return leftAt > 0L ? this : copy$default(this, null, null, null, null, false, 0L, 0L, false, 0L, 0, 0L, 0L, 0L, System.currentTimeMillis(), 32767);
	}

	/** Copies linkPeer; a field whose bit is set in mask keeps the original value, ready otherwise becomes true. */
	public static LinkPeer copy$default(LinkPeer linkPeer, String nostrPublicKey, ArrayList relays,
	                            String identityHash, String identityKey, boolean verified, long keyChangedAt,
	                            long invitedAt, boolean textHandshake, long attemptedAt, int failedAttempts,
	                            long connectedAt, long bundleAt, long checkedAt, long leftAt, int mask) {
		// number always comes from the source; mask bit 1 is never read.
		String number = linkPeer.number;
		String nostrPublicKey2 = (mask & 2) != 0 ? linkPeer.nostrPublicKey : nostrPublicKey;
		List<String> relays2 = (mask & 4) != 0 ? linkPeer.relays : relays;
		String identityHash2 = (mask & 8) != 0 ? linkPeer.identityHash : identityHash;
		String identityKey2 = (mask & 16) != 0 ? linkPeer.identityKey : identityKey;
		// ready has no parameter: with bit 32 clear it becomes true, so a caller that wants to
		// keep it must set bit 32. Example: mask 65535 keeps every field, while mask 65503 (bit 32
		// cleared) keeps all the others but forces ready to true.
		boolean ready2 = (mask & 32) != 0 ? linkPeer.ready : true;
		boolean verified2 = (mask & 64) != 0 ? linkPeer.verified : verified;
		long keyChangedAt2 = (mask & 128) != 0 ? linkPeer.keyChangedAt : keyChangedAt;
		long invitedAt2 = (mask & 256) != 0 ? linkPeer.invitedAt : invitedAt;
		boolean textHandshake2 = (mask & 512) != 0 ? linkPeer.textHandshake : textHandshake;
		long attemptedAt2 = (mask & 1024) != 0 ? linkPeer.attemptedAt : attemptedAt;
		int failedAttempts2 = (mask & 2048) != 0 ? linkPeer.failedAttempts : failedAttempts;
		long connectedAt2 = (mask & 4096) != 0 ? linkPeer.connectedAt : connectedAt;
		long bundleAt2 = (mask & 8192) != 0 ? linkPeer.bundleAt : bundleAt;
		long checkedAt2 = (mask & 16384) != 0 ? linkPeer.checkedAt : checkedAt;
		long leftAt2 = (mask & 32768) != 0 ? linkPeer.leftAt : leftAt;
		linkPeer.getClass();
		number.getClass();
		// If bit 4 is clear and the relays argument is null, this throws NullPointerException.
		relays2.getClass();
		return new LinkPeer(number, nostrPublicKey2, relays2, identityHash2, identityKey2, ready2, verified2,
			keyChangedAt2, invitedAt2, textHandshake2, attemptedAt2, failedAttempts2, connectedAt2, bundleAt2,
			checkedAt2, leftAt2);
	}

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LinkPeer)) {
            return false;
        }
        LinkPeer other = (LinkPeer) o;
        if (!java.util.Objects.equals(number, other.number)) {
            return false;
        }
        if (!java.util.Objects.equals(nostrPublicKey, other.nostrPublicKey)) {
            return false;
        }
        if (!java.util.Objects.equals(relays, other.relays)) {
            return false;
        }
        if (!java.util.Objects.equals(identityHash, other.identityHash)) {
            return false;
        }
        if (!java.util.Objects.equals(identityKey, other.identityKey)) {
            return false;
        }
        if (ready != other.ready) {
            return false;
        }
        if (verified != other.verified) {
            return false;
        }
        if (keyChangedAt != other.keyChangedAt) {
            return false;
        }
        if (invitedAt != other.invitedAt) {
            return false;
        }
        if (textHandshake != other.textHandshake) {
            return false;
        }
        if (attemptedAt != other.attemptedAt) {
            return false;
        }
        if (failedAttempts != other.failedAttempts) {
            return false;
        }
        if (connectedAt != other.connectedAt) {
            return false;
        }
        if (bundleAt != other.bundleAt) {
            return false;
        }
        if (checkedAt != other.checkedAt) {
            return false;
        }
        return leftAt == other.leftAt;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in equals order, multiplying by 31 after each one. Booleans contribute
        // 1231 or 1237, null strings contribute 0, the int failedAttempts goes through
        // Long.hashCode, and leftAt is added last with no final multiply.
        int hash = number.hashCode() * 31;
        hash = (hash + (nostrPublicKey == null ? 0 : nostrPublicKey.hashCode())) * 31;
        hash = (relays.hashCode() + hash) * 31;
        hash = (hash + (identityHash == null ? 0 : identityHash.hashCode())) * 31;
        hash = (hash + (identityKey != null ? identityKey.hashCode() : 0)) * 31;
        for (long field : new long[] {ready ? 1231 : 1237, verified ? 1231 : 1237, keyChangedAt, invitedAt,
                textHandshake ? 1231 : 1237, attemptedAt, failedAttempts, connectedAt, bundleAt, checkedAt}) {
            hash = (hash + Long.hashCode(field)) * 31;
        }
        int result = hash;
        return Long.hashCode(leftAt) + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("LinkPeer(number=").append(number).append(", nostrPublicKey=").append(nostrPublicKey).append(", relays=")
                .append(relays).append(", identityHash=").append(identityHash).append(", identityKey=")
                .append(identityKey).append(", ready=").append(ready).append(", verified=").append(verified)
                .append(", keyChangedAt=").append(keyChangedAt).append(", invitedAt=").append(invitedAt)
                .append(", textHandshake=").append(textHandshake).append(", attemptedAt=").append(attemptedAt)
                .append(", failedAttempts=").append(failedAttempts).append(", connectedAt=").append(connectedAt)
                .append(", bundleAt=").append(bundleAt).append(", checkedAt=").append(checkedAt)
                .append(", leftAt=").append(leftAt).append(")").toString();
    }
}
