package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alriria.messages.mms.MmsDownloadReceiverTest;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MmsPduParserTest {

    /** Numbers are bytes, strings are text strings with their closing zero. */
    static byte[] pdu(Object... items) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object item : items) {
            if (item instanceof Integer) out.write((Integer) item);
            else out.writeBytes((item + "\0").getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    @Test
    public void readsEachHeaderKindAndRejectsOtherPdus() {
        // An unknown header (0xC5) is skipped by its encoding; a From with the insert-address token has no address.
        assertEquals(new MmsNotification("T", null, "Hi", "http://m/1", 0, 0), AppUtils.parseMmsPdu(
                pdu(0x8C, 0x82, 0x98, "T", 0xC5, 0x81, 0x89, 0x01, 0x81, 0x96, "Hi", 0x83, "http://m/1")));
        // Recipients lose their "/TYPE=" suffix and a blank one is dropped; the date is read in seconds.
        MmsRetrieveConf conf = (MmsRetrieveConf) AppUtils.parseMmsPdu(pdu(0x8C, 0x84, 0x85, 0x81,
                0x97, "+1555/TYPE=PLMN", 0x97, "/TYPE=PLMN", 0x84, 0x01, 0xB3, 0x00));
        assertEquals(List.of("+1555"), conf.to);
        assertEquals(1000L, conf.date);
        assertEquals(List.of(), conf.parts);
        // A part whose type is the one-byte short form still has its content id read from the part headers.
        conf = (MmsRetrieveConf) AppUtils.parseMmsPdu(pdu(0x8C, 0x84, 0x84, 0x01, 0xB3, 0x01, 0x07, 0x01, 0x9E, 0xC0, "<i1>", 0x2A));
        assertEquals("i1", conf.parts.get(0).contentId);

        assertNull(AppUtils.parseMmsPdu(pdu(0x8C, 0x86, 0x98, "T")));        // a delivery report
        assertNull(AppUtils.parseMmsPdu(pdu(0x84, 0xA3, 0x8C, 0x84, 0x00))); // content type before the type
        assertNull(AppUtils.parseMmsPdu(pdu(0x8C, 0x82, 0x41)));             // an id without the top bit
        assertNull(AppUtils.parseMmsPdu(new byte[0]));
    }

    @Test
    public void aTruncatedPduKeepsWhatWasWhole() {
        byte[] full = MmsDownloadReceiverTest.retrieveConfPdu();
        byte[] jpeg = MmsDownloadReceiverTest.JPEG;
        // Cut inside the image: its bytes are clamped to what arrived.
        MmsRetrieveConf conf = (MmsRetrieveConf) AppUtils.parseMmsPdu(Arrays.copyOf(full, full.length - 4));
        assertEquals("Hello from the trip", conf.parts.get(0).getText());
        assertArrayEquals(Arrays.copyOf(jpeg, jpeg.length - 4), conf.parts.get(1).data);
        // Cut before the image's content type: the part loop stops and keeps the text part.
        conf = (MmsRetrieveConf) AppUtils.parseMmsPdu(Arrays.copyOf(full, full.length - jpeg.length - 1));
        assertEquals(1, conf.parts.size());
        // Cut inside a text string: that header is lost; cut before the type's value: nothing.
        assertNull(((MmsNotification) AppUtils.parseMmsPdu(pdu(0x8C, 0x82, 0x98, 0x54, 0x31))).transactionId);
        assertNull(AppUtils.parseMmsPdu(pdu(0x8C)));
    }
}
