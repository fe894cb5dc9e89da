/*
 * Emits the conversation's overflow menu items in a fixed order, each through the item helper.
 * That helper wraps the action so the shared menuExpanded state is set false first, then returns
 * the action's own result. Which items appear depends on secure and on whether a contact is known;
 * block and delete are present whenever the group runs.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;

import com.alriria.messages.MainActivity;
import com.alriria.messages.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Overflow menu of the conversation top bar: disappearing messages (encrypted conversations only),
 * the safety number (both encrypted conversations only), the contact (open it, or add the address
 * to the contacts app when it has none), block, and delete. Every entry closes the menu before its
 * action runs. The menu's column scope is not used.
 */
public final class TopBarMenu implements Function3 {
    public final Function0 onSetTimer;
    public final Function0 onDelete;
    public final Function0 onBlock;
    public final boolean secure;
    public final Contact contact;
    public final Context context;
    public final String address;
    public final Function0 onOpenContact;
    public final MutableState menuExpanded;

    public TopBarMenu(Function0 onSetTimer, Function0 onDelete, Function0 onBlock, boolean secure, Contact contact, Context context,
            String address, Function0 onOpenContact, MutableState menuExpanded) {
        this.onSetTimer = onSetTimer;
        this.onDelete = onDelete;
        this.onBlock = onBlock;
        this.secure = secure;
        this.contact = contact;
        this.context = context;
        this.address = address;
        this.onOpenContact = onOpenContact;
        this.menuExpanded = menuExpanded;
    }

    @Override
    public final Object invoke(Object scope, Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Nothing is emitted when the composer reports that the group can be skipped.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (this.secure) {
            item(R.string.disappearing_messages, this.onSetTimer, composer);
            // The view model is read from the context during composition, so the context must be
            // the MainActivity for this cast to succeed.
            MessagesViewModel viewModel = (MessagesViewModel) ((MainActivity) this.context).viewModelState.getValue();
            String number = this.address;
            item(R.string.safety_number, () -> {
                // The safety-number entry adds a Filter.Verify for the address to the view model's
                // labelSet rather than running a callback.
                viewModel.labelSet.add(new Filter.Verify(number));
                return Unit.INSTANCE;
            }, composer);
        }
        // With a known contact, the details callback is used. Otherwise an ACTION_INSERT intent on
        // the contacts provider carries the address as the PHONE extra, so the new contact starts
        // with that number.
        if (this.contact != null) {
            item(R.string.contact_details, this.onOpenContact, composer);
        } else {
            Context context = this.context;
            String address = this.address;
            item(R.string.add_contact, () -> {
                Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
                context.startActivity(intent.putExtra(ContactsContract.Intents.Insert.PHONE, address));
                return Unit.INSTANCE;
            }, composer);
        }
        item(R.string.block, this.onBlock, composer);
        item(R.string.delete_conversation_item, this.onDelete, composer);
        return Unit.INSTANCE;
    }

    private void item(int labelRes, Function0 action, Composer composer) {
        // The label is resolved here, during composition, so the click and text lambdas both
        // capture a ready string.
        String label = UiResources.stringResource(labelRes, composer);
        MutableState menuExpanded = this.menuExpanded;
        Buttons.Item((Function0) () -> {
            menuExpanded.setValue(Boolean.FALSE);
            return action.invoke();
        }, null, false, null, null, null, null, null, (Function2) (c, f) -> {
            Texts.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (Composer) c, 0, 0, 262142);
            return Unit.INSTANCE;
        }, composer, 0, 254);
    }
}
