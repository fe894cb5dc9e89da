/*
 * Builds the suggestion rows of the new-message field from the typed text. It collects the
 * matching contact numbers into a list, and the rows then open a conversation with the chosen
 * number.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * The list under the new-message field (kind 1): a row for each number of the contacts (items)
 * whose name or number holds what is typed; a tap opens its conversation with text as draft.
 */
public final class ConfirmLambda implements Function1 {
    public final boolean locked;
    public final List items;
    public final RouteController route;
    public final String text;
    public final PanelConfig config;
    public final byte kind;

    public ConfirmLambda(boolean locked, List items, RouteController route, String text, PanelConfig config, byte kind) {
        this.locked = locked;
        this.items = items;
        this.route = route;
        this.text = text;
        this.config = config;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object builder) {
        // The trimmed text is compared raw against numbers and normalized against names; an empty
        // query matches every number, because contains("") is true.
        String query = ((String) this.route.typed.getValue()).trim();
        String needle = SearchTextUtils.normalizeForSearch(query);
        ArrayList<String[]> numbers = new ArrayList<>();
        for (Object item : this.items) {
            ContactItem contact = (ContactItem) item;
            for (PhoneNumber phone : contact.numbers) {
                // The name test sits inside the number loop, so a contact whose name matches adds
                // a row for each of its numbers.
                if (SearchTextUtils.normalizeForSearch(contact.displayName).contains(needle) || phone.number.contains(query)) {
                    numbers.add(new String[]{contact.displayName, phone.number});
                }
            }
        }
        Function4 row = (scope, index, c, flags) -> {
            String[] entry = numbers.get((Integer) index);
            Function0 onClick = () -> {
                this.route.open(entry[1], this.text);
                return Unit.INSTANCE;
            };
            // While locked, the row is drawn but not clickable.
            LogUtil.Card(0, 0, null, (Composer) c, null, Layouts.clickable(EmptyModifier.INSTANCE, !this.locked, null, onClick),
                    entry[0], entry[1]);
            return Unit.INSTANCE;
        };
        ((ListBuilder) builder).items(numbers.size(), index -> index, index -> "contact", row);
        return Unit.INSTANCE;
    }
}
