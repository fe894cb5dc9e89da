/*
 * Checks two limits of the link payload codec. encodePayload refuses a reaction whose emoji exceed
 * 32 bytes, and the decoder drops the same reaction when a peer sends it. A timer above 28 days is
 * cut to 2419200 seconds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LinkPayloadRulesTest {

    @Test
    public void reactionOver32BytesIsRefusedAndATimerOver28DaysIsCut() throws Exception {
        // Each thumbs-up takes four UTF-8 bytes, so nine of them make 36 bytes, over the limit.
        String nine = "👍".repeat(9);
        assertThrows(IllegalArgumentException.class, () -> SmsCodeManager.encodePayload(new Reaction("m1", nine)));

        // The same reaction as a peer would send it, unchecked: type 6, the id, 36 bytes of emoji, the end marker.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(1);
        out.writeByte(6);
        out.writeInt(2);
        out.writeBytes("m1");
        out.writeInt(36);
        out.write(nine.getBytes(StandardCharsets.UTF_8));
        out.writeByte(0x80);
        assertNull(LinkRulesTest.decode(bytes.toByteArray()));

        // 30 days is 2592000 s; what comes back is 28 × 86400 = 2419200.
        assertEquals(new TimerChange(2419200), LinkRulesTest.decode(SmsCodeManager.encodePayload(new TimerChange(30 * 86400))));
    }
}
