package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function5;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

/**
 * One lambda class shared by several call sites. Kind 0 and 1 render content, and every other kind
 * value falls through to the process-text branch.
 */
public final class ContentLambda implements Function5 {
    public final byte kind;

    public ContentLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        byte kind = this.kind;
        boolean z2 = false;
        int i5 = 128;
        int i4 = 16;
        int i3 = 2;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                ContentScope scope = (ContentScope) arg1;
                ContentData data = (ContentData) arg2;
                Function0 content = (Function0) arg3;
                Composer composer = (Composer) arg4;
                int intValue = (Integer) arg5;
                // bits of the changed mask record which arguments changed since the last composition
                int i6;
                // Each argument has a slot in the changed mask: 6 for scope, 48 for data, 384 for
                // content. An empty slot is filled from the composer with the higher bit when the
                // argument changed and the lower bit when it did not, so scope gets 4 or 2. Flags
                // 8 and 64 switch the check to changedInstance.
                if ((intValue & 6) == 0) {
                    i6 = intValue | (((intValue & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : i3);
                } else {
                    i6 = intValue;
                }
                if ((intValue & 48) == 0) {
                    i6 |= ((intValue & 64) == 0 ? composer.changed(data) : composer.changedInstance(data)) ? 32 : i4;
                }
                if ((intValue & 384) == 0) {
                    i6 |= composer.changedInstance(content) ? 256 : i5;
                }
                // The body runs unless the mask under 1171 is exactly 1170, that is, bits 2, 16,
                // 128 and 1024 set and bit 1 clear. The mask 1022 strips bit 0 and every bit from
                // 1024 up before the mask is passed on.
                if (composer.shouldExecute(i6 & 1, (i6 & 1171) != 1170 ? true : z2)) {
                    ComposeRenderer.render((Modifier) scope, data, content, composer, i6 & 1022);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Same body as kind 0. A change to one branch must be mirrored in the other.
            case 1: {
                ContentScope scope = (ContentScope) arg1;
                ContentData data = (ContentData) arg2;
                Function0 content = (Function0) arg3;
                Composer composer = (Composer) arg4;
                int intValue = (Integer) arg5;
                int i6;
                if ((intValue & 6) == 0) {
                    i6 = intValue | (((intValue & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : i3);
                } else {
                    i6 = intValue;
                }
                if ((intValue & 48) == 0) {
                    i6 |= ((intValue & 64) == 0 ? composer.changed(data) : composer.changedInstance(data)) ? 32 : i4;
                }
                if ((intValue & 384) == 0) {
                    i6 |= composer.changedInstance(content) ? 256 : i5;
                }
                if (composer.shouldExecute(i6 & 1, (i6 & 1171) != 1170 ? true : z2)) {
                    ComposeRenderer.render((Modifier) scope, data, content, composer, i6 & 1022);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Sends the selected text to one resolved PROCESS_TEXT activity. getMin and getMax
            // keep a reversed selection valid, and a collapsed selection sends an empty string.
            default: {
                Context context = (Context) arg1;
                ResolveInfo resolveInfo = (ResolveInfo) arg2;
                boolean readOnly = (Boolean) arg3;
                CharSequence text = (CharSequence) arg4;
                long packedValue = ((TextRange) arg5).packedValue;
                String selectedText = text.subSequence(TextRange.getMin(packedValue), TextRange.getMax(packedValue)).toString();
                Intent intent = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain")
                        .putExtra("android.intent.extra.PROCESS_TEXT_READONLY", readOnly);
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                Intent processIntent = intent.setClassName(activityInfo.packageName, activityInfo.name);
                processIntent.putExtra("android.intent.extra.PROCESS_TEXT", selectedText);
                context.startActivity(processIntent);
                return unit;
            }
        }
    }
}
