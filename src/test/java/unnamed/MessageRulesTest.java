/*
 * Tests two message-list helpers. isSameGroup joins two messages when they are on the same side,
 * less than two minutes apart and on the same local day. normalizeForSearch lowercases text and
 * strips accents.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.LocalDateTime;
import java.time.ZoneId;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageRulesTest {

    private static ChatMessage at(String time, MessageStatus status) {
        // Times are read in the system zone, so the midnight case splits on the local date
        // wherever the tests run.
        long millis = LocalDateTime.parse(time).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        return new ChatMessage(1L, 1L, "5550100", "hi", millis, status, null, null, null, null, false, null, null, null, 0L, null, false);
    }

    @Test
    public void messagesGroupWhenSameSideUnderTwoMinutesApartOnOneDay() {
        ChatMessage first = at("2026-03-02T10:00:00", MessageStatus.Received);

        // The check runs in both orders: 1:59 apart groups either way round, while exactly 2:00
        // does not.
        assertTrue(MessageComposablesKt.isSameGroup(first, at("2026-03-02T10:01:59", MessageStatus.Received)));
        assertTrue(MessageComposablesKt.isSameGroup(at("2026-03-02T10:01:59", MessageStatus.Received), first));
        assertFalse(MessageComposablesKt.isSameGroup(first, at("2026-03-02T10:02:00", MessageStatus.Received)));
        // Received against Sent puts the messages on different sides, so 30 s apart still splits
        // them.
        assertFalse(MessageComposablesKt.isSameGroup(first, at("2026-03-02T10:00:30", MessageStatus.Sent)));
        // One minute apart across midnight splits on the change of day.
        assertFalse(MessageComposablesKt.isSameGroup(at("2026-03-02T23:59:30", MessageStatus.Received),
                at("2026-03-03T00:00:30", MessageStatus.Received)));
    }

    @Test
    public void searchIgnoresCaseAndAccents() {
        assertEquals("cafe creme", SearchTextUtils.normalizeForSearch("Café CRÈME"));
    }
}
