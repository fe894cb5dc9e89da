/*
 * Fetches a contact's published prekey bundle from Nostr relays, checks it against the identity
 * hash stored for that contact, and starts a Signal session from it. linkSessionSetup reads the
 * contact record, sends one filter to every relay at the same time, and takes the first event that
 * parseBundle accepts. parseBundle checks the tag, author, kind, signature, version and truncated
 * SHA-256 of the identity key before it builds a PreKeyBundle. Session processing runs under
 * ContactLinkManager.sessionLock, and each outcome is written back to the contact record.
 */
package unnamed

import com.alriria.messages.R

import java.security.MessageDigest

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock

import org.json.JSONObject
import org.signal.libsignal.protocol.IdentityKey
import org.signal.libsignal.protocol.InvalidKeyException
import org.signal.libsignal.protocol.SessionBuilder
import org.signal.libsignal.protocol.SignalProtocolAddress
import org.signal.libsignal.protocol.UntrustedIdentityException
import org.signal.libsignal.protocol.ecc.ECPublicKey
import org.signal.libsignal.protocol.kem.KEMPublicKey
import org.signal.libsignal.protocol.state.PreKeyBundle

/**
 * Returns LinkFailure with a localized message when the contact is unknown, lacks a Nostr key or
 * identity hash, has no valid bundle on any relay, or fails session processing; otherwise returns
 * LinkSuccess, which carries an accept request only when acceptInvite is true.
 */
internal suspend fun ContactLinkManager.linkSessionSetup(contactId: String, acceptInvite: Boolean): LinkResult {
        val record = contactRecords.findContact(contactId)
            ?: return LinkFailure(
                getString(R.string.link_unknown_contact)
            )
        val nostrPubKeyHex = record.nostrPublicKey
            ?: return LinkFailure(
                getString(R.string.link_incomplete_invitation)
            )
        val identityHash = record.identityHash
            ?: return LinkFailure(
                getString(R.string.link_incomplete_invitation)
            )

        // Asks each relay for at most one kind 30078 event by the contact's key with d tag
        // "seca-link/prekeys"; the limit applies per relay, so the merged list can hold several
        // events.
        val filter = """{"kinds":[30078],"authors":["$nostrPubKeyHex"],"#d":["seca-link/prekeys"],"limit":1}"""
        // distinct queries a URL listed by more than one source only once, and the contact's own
        // relays stay first in the order.
        val relays = (record.relays + settings.relayUrls() + ValidKeyFilter.fallbackRelays).distinct()

        // coroutineScope waits for every fetch; if one fetch throws, the scope cancels the rest
        // and the exception leaves this function.
        val events = coroutineScope {
            relays.map { url -> async { nostrGateway.fetchEvents(url, filter) } }.awaitAll().flatten()
        }
        // Events are tried in relay order, and parsing stops at the first accepted bundle.
        val prekeyEvent = events.firstNotNullOfOrNull { event ->
            parseBundle(event, nostrPubKeyHex, identityHash)
        } ?: return LinkFailure(
            getString(R.string.link_keys_not_found)
        ).also {
            contactRecords.update(contactId,
                DispatchFunction(8.toByte()))
        }

        // SECURITY: Check for identity key rotation
        val expectedIdentity = record.identityKey
        val receivedIdentity = Base64Codec.encode(Base64Codec.DEFAULT, prekeyEvent.identityKey.serialize())
        // A contact with no stored identity key is never counted as rotated; a stored "abc="
        // against a received "xyz=" sets the flag.
        val identityKeyRotated = expectedIdentity != null && receivedIdentity != expectedIdentity

        if (identityKeyRotated) {
            // Record rotation
            contactRecords.update(contactId, DispatchFunction(9.toByte()))
            // Continue with the bundle; the caller receives the rotation flag
        }

        val linkSession = getLinkSession()
        try {
            // Session setup is serialized through a shared lock
            ContactLinkManager.sessionLock.withLock {
                // The single linkSession object serves as all four stores the builder needs, and
                // the address always uses device id 1.
                SessionBuilder(
                    linkSession,
                    linkSession,
                    linkSession,
                    linkSession,
                    SignalProtocolAddress(contactId, 1)
                ).process(prekeyEvent)
            }
        } catch (e: InvalidKeyException) {
            val text = getString(R.string.link_invalid_keys, e.message ?: "")
            contactRecords.update(contactId, DispatchFunction(8.toByte()))
            return LinkFailure(text)
        } catch (e: UntrustedIdentityException) {
            val text = getString(R.string.link_untrusted_key, e.message ?: "")
            contactRecords.update(contactId, DispatchFunction(8.toByte()))
            return LinkFailure(text)
        }
        contactRecords.update(contactId, DispatchFunction(this@linkSessionSetup, 10.toByte()))
        val response = if (acceptInvite) createLinkRequest(LinkAction.Accept) else null
        return LinkSuccess(
            linkResponse = response,
            identityKeyRotated = identityKeyRotated
        )
    }

private fun ContactLinkManager.parseBundle(event: NostrEvent, authorHex: String, identityHash: String): PreKeyBundle? {
        return try {
            // Each check returns null instead of throwing, so a foreign or malformed event is
            // skipped and the caller moves to the next one.
            if (!event.tags.any { tag -> tag.size >= 2 && tag[0] == "d" && tag[1] == "seca-link/prekeys" }) return null
            if (event.pubkey != authorHex || event.kind != 30078) return null
            if (!EventValidator.verifySignature(event)) return null
            val json = JSONObject(event.content)
            if (json.getInt("v") != 1) return null
            val codec = Base64Codec.DEFAULT
            val identityKeyBytes = Base64Codec.decode(codec, json.getString("identityKey"))
            // Keeps the first 8 bytes of the digest, hex-encoded as 16 characters, which must
            // match the stored identityHash and so tie the fetched key to the one recorded for the
            // contact.
            val recomputed = MessageDigest.getInstance("SHA-256").digest(identityKeyBytes).copyOf(8).toHex()
            if (recomputed != identityHash) return null
            val signedPreKey = json.getJSONObject("signedPreKey")
            val kyberPreKey = json.getJSONObject("kyberPreKey")
            // Prekey id -1 with a null key builds a bundle without a one-time prekey.
            PreKeyBundle(
                json.getInt("registrationId"),
                json.getInt("deviceId"),
                -1,
                null,
                signedPreKey.getInt("id"),
                ECPublicKey(
                    Base64Codec.decode(
                        codec,
                        signedPreKey.getString("key")
                    )
                ),
                Base64Codec.decode(
                    codec,
                    signedPreKey.getString("signature")
                ),
                IdentityKey(identityKeyBytes),
                kyberPreKey.getInt("id"),
                KEMPublicKey(
                    Base64Codec.decode(
                        codec,
                        kyberPreKey.getString("key")
                    )
                ),
                Base64Codec.decode(
                    codec,
                    kyberPreKey.getString("signature")
                )
            )
        } catch (e: Throwable) {
            // Any failure, such as a missing JSON field or invalid key bytes, rejects only this
            // event and does not abort the search.
            null
        }
    }
