/*
 * Composable callback with two behaviours, and the constructor that is used picks one. The
 * Function0 constructor sets variant 0, which wraps a modifier with a remembered ModifierLambda
 * built from the current local color, the callback and the search flag. The String constructor
 * sets variant 1, which draws an empty-list view inside a list item scope. In that view the icon,
 * title and message depend on isSearch, and search mode formats the query string into its message.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import com.alriria.messages.R;

public final class EmptyStateContent implements Function3 {

    /**
     * Only 0 or 1, set by the constructor; it decides how payload and the three invoke arguments
     * are cast.
     */
    public final byte variant;
    public final boolean isSearch;
    /**
     * A Function0 callback in variant 0 and the query String in variant 1.
     */
    public final Object payload;

    public EmptyStateContent(Function0 payload, boolean isSearch) {
        this.variant = 0;
        this.payload = payload;
        this.isSearch = isSearch;
    }

    // Variant 0 builds a remembered modifier; variant 1 draws the empty list message.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte variant = this.variant;
        Object payload = this.payload;
        boolean isSearch = this.isSearch;
        switch (variant) {
            case 0: {
                Function0 callback = (Function0) payload;
                Modifier modifier = (Modifier) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                composer.startGroup(-196777734);
                long j = ((ColorHolder) composer.consume(ColorLocals.LOCAL_COLOR)).color;
                // The non-short-circuit | runs all three change checks even when an earlier one
                // already returns true.
                boolean changed = composer.changedLong(j) | composer.changedInstance(callback) | composer.changedBoolean(isSearch);
                Object remembered = composer.rememberedValue();
                // A new ModifierLambda is built if the color, callback or flag changed or nothing
                // was stored yet (EMPTY sentinel); otherwise the stored instance is reused.
                if (changed || remembered == RememberSentinel.EMPTY) {
                    remembered = new ModifierLambda(j, callback, isSearch);
                    composer.updateRememberedValue(remembered);
                }
                Modifier result = ModifierExtensions.withLambda(modifier, (Function1) remembered);
                composer.endGroup(false);
                return result;
            }
            default: {
                String str = (String) payload;
                ItemScope itemScope = (ItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue = (Integer) obj3;
                itemScope.getClass();
                // When the two bits in mask 6 hold no change state for the scope, they are filled
                // in: 4 if the scope instance changed, 2 if not.
                if ((intValue & 6) == 0) {
                    intValue |= composer2.changedInstance(itemScope) ? 4 : 2;
                }
                // The second argument is false only when bits 0x13 equal exactly 18, for example
                // flags 18 (bit 16 and bit 2 set, bit 1 clear); flags 20 give true.
                if (composer2.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
                    ImageVector icon = isSearch ? AppIcons.NO_RESULTS : AppIcons.NO_CONVERSATIONS;
                    String title = StringResources.get(isSearch ? R.string.no_results : R.string.no_conversations, composer2);
                    String message;
                    if (isSearch) {
                        composer2.startGroup(-679288404);
                        // In search mode the query is passed as the format argument of the
                        // nothing-matches string, inside its own group.
                        message = StringResources.format(R.string.nothing_matches, new Object[]{str}, composer2);
                        composer2.endGroup(false);
                    } else {
                        message = ComposerSteps.stringResourceGroup(composer2, -679188243, R.string.no_conversations_hint, composer2, false);
                    }
                    LayoutInfo layoutInfo = itemScope.layoutInfo;
                    // The scope's layoutInfo is wrapped in a LayoutModifier and passed to
                    // EmptyState with the chosen icon, title and message.
                    EmptyStateViews.EmptyState(0, 16, null, composer2, icon, new LayoutModifier(layoutInfo), title, message);
                } else {
                    // When shouldExecute returns false, the group's content is skipped as a whole.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public EmptyStateContent(String payload, boolean isSearch) {
        this.variant = 1;
        this.isSearch = isSearch;
        this.payload = payload;
    }
}
