package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import com.alriria.messages.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The automatic-backup screen's fixed pieces. Made with kind 2 it is the folder picker's contract
 * (OpenDocumentTree: the chosen tree's Uri, or null). The static blocks are the contents that
 * capture nothing: the turn-off row, the portable-copies dialog's icon, title and text, and the
 * dialog shown while a backup runs (no button: it closes when the run ends).
 */
public final class AutoSettingsHelpers extends ActivityResultContract<Object, Object> {
    public static final ComposableBlock actionRowContent = new ComposableBlock(-1569340937, false, (Function2) (c, f) -> {
        Composer composer = (Composer) c;
        LogUtil.Card(0, 20, null, composer, Icons.solid("Delete", false), null, Resources.stringResource(R.string.auto_remove, composer),
                Resources.stringResource(R.string.auto_remove_hint, composer));
        return Unit.INSTANCE;
    });
    public static final ComposableBlock portableDialogIcon = new ComposableBlock(1137265630, false, (Function2) (c, f) -> {
        IconViews.icon(Icons.solid("Warning", false), null, null, Color.UNSPECIFIED, (Composer) c, 0, 8);
        return Unit.INSTANCE;
    });
    public static final ComposableBlock portableDialogTitle = text(-1016296223, R.string.auto_portable_title);
    public static final ComposableBlock portableDialogText = text(1125114206, R.string.auto_portable_text);
    public static final ComposableBlock infoDialogConfirm = new ComposableBlock(-478316395, false, (Function2) (c, f) -> Unit.INSTANCE);
    public static final ComposableBlock infoDialogTitle = text(1932413618, R.string.auto_running_title);
    public static final ComposableBlock infoDialogText = text(-219063791, R.string.auto_running_text);

    public final byte kind;
    private final ActivityResultContracts.OpenDocumentTree contract = new ActivityResultContracts.OpenDocumentTree();

    public AutoSettingsHelpers(byte kind) {
        this.kind = kind;
    }

    private static ComposableBlock text(int key, int res) {
        return new ComposableBlock(key, false, (Function2) (c, f) -> {
            Composer composer = (Composer) c;
            UiHelpers.labelText(Resources.stringResource(res, composer), EmptyModifier.INSTANCE, composer, 0);
            return Unit.INSTANCE;
        });
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return this.contract.createIntent(context, (android.net.Uri) input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return this.contract.parseResult(resultCode, intent);
    }
}
