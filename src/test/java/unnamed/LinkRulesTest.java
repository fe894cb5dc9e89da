/*
 * Tests event signing and the payload codec. A signed Nostr event verifies, and changing any one
 * field breaks it. Every payload type survives SmsCodeManager.encodePayload and SessionDecryptor's
 * private parser. Padding grows a payload to the next multiple of 128 behind a 0x80 marker. decode
 * is also used by LinkPayloadRulesTest.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LinkRulesTest {

    /** SessionDecryptor's own payload reader (unpadding included). */
    static Object decode(byte[] bytes) throws Exception {
        // parsePayload is private, so it is reached by reflection. Renaming it or changing its
        // parameter makes every decode call fail with NoSuchMethodException.
        Method parse = SessionDecryptor.class.getDeclaredMethod("parsePayload", byte[].class);
        parse.setAccessible(true);
        NostrEvent none = new NostrEvent("", "", 0, 0, List.of(), "", "");
        // invoke wraps anything parsePayload throws in InvocationTargetException, so a parser
        // exception fails the test instead of giving null.
        return parse.invoke(new SessionDecryptor(new ContactLinkManager(RuntimeEnvironment.getApplication()), none), (Object) bytes);
    }

    @Test
    public void signedEventVerifiesAndATamperedOneDoesNot() {
        NostrKeyPair keys = NostrKeyPair.generate();
        NostrEvent event = keys.sign(1059, List.of(List.of("p", keys.publicKey)), "hello", 1_700_000_000L);
        // The id must equal the hex of computeId over the signed fields, so sign and computeId
        // must serialise the same way.
        assertEquals(HexCodec.encode(NostrEvent.computeId(event.pubkey, event.createdAt, event.kind, event.tags, event.content)), event.id);
        assertTrue(EventValidator.verifySignature(event));

        // Each of the three copies changes one thing and keeps the rest, including the id: the
        // content by the case of one letter, the author key, or the signature.
        NostrEvent content = new NostrEvent(event.id, event.pubkey, event.createdAt, event.kind, event.tags, "hellO", event.sig);
        NostrEvent author = new NostrEvent(event.id, NostrKeyPair.generate().publicKey, event.createdAt, event.kind, event.tags, event.content, event.sig);
        char[] sig = event.sig.toCharArray();
        // This flips one hex digit, to 1 if it was 0 and to 0 otherwise, so the signature always
        // differs.
        sig[10] = sig[10] == '0' ? '1' : '0';
        NostrEvent signature = new NostrEvent(event.id, event.pubkey, event.createdAt, event.kind, event.tags, event.content, new String(sig));
        assertFalse(EventValidator.verifySignature(content));
        assertFalse(EventValidator.verifySignature(author));
        assertFalse(EventValidator.verifySignature(signature));
    }

    @Test
    public void everyPayloadTypeSurvivesEncodeAndDecode() throws Exception {
        byte[] digest = new byte[32];
        Arrays.fill(digest, (byte) 7);
        List<LinkPayload> payloads = List.of(
                new TextMessage("m1", "Hi there", 1_700_000_000_000L, "m0", 3600),
                new TextMessage("m2", "No reply", 5L, null, 0),
                new DeliveryReceipt(List.of("m1", "m2")),
                new ReadReceipt(List.of("m1")),
                Typing.INSTANCE,
                new Reaction("m1", "👍"),
                new TimerChange(86400),
                LinkStopped.INSTANCE);
        for (LinkPayload payload : payloads) {
            // The comparison relies on each payload type's equals after a full encode and decode.
            assertEquals(payload, decode(SmsCodeManager.encodePayload(payload)));
        }
        // MediaChunk carries arrays, so it is compared field by field, with assertArrayEquals for
        // digest and data.
        MediaChunk chunk = new MediaChunk("f1", 2, 3, 120_000L, "image/webp", digest, new byte[] {1, 2, 3}, 60);
        MediaChunk back = (MediaChunk) decode(SmsCodeManager.encodePayload(chunk));
        assertEquals(List.of("f1", 2, 3, 120_000L, "image/webp", 60),
                List.of(back.id, back.index, back.total, back.size, back.mimeType, back.timer));
        assertArrayEquals(digest, back.digest);
        assertArrayEquals(new byte[] {1, 2, 3}, back.data);
    }

    @Test
    public void paddingFillsToTheNext128WithAMarker() throws Exception {
        // 27 bytes of header and fields plus a 101-character body: exactly 128 bytes before padding.
        TextMessage full = new TextMessage("m", "x".repeat(101), 1L, null, 0);
        byte[] padded = SmsCodeManager.encodePayload(full);
        // 128 bytes of content leave no room for the marker, so a whole block is added: the marker
        // at 128, then zeros up to 255.
        assertEquals(256, padded.length);
        assertEquals((byte) 0x80, padded[128]);
        assertEquals(0, padded[255]);
        // A one-character body fits in a single block together with its marker.
        assertEquals(128, SmsCodeManager.encodePayload(new TextMessage("m", "x", 1L, null, 0)).length);
        assertEquals(full, decode(padded));

        byte[] unmarked = padded.clone();
        // With the marker zeroed, or with an all-zero buffer, the parser finds no end of content
        // and returns null.
        unmarked[128] = 0;
        assertNull(decode(unmarked));
        assertNull(decode(new byte[128]));
    }
}
