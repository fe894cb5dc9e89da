/*
 * Two lambdas share this class, told apart by kind. The first constructor leaves uri null and
 * changed 0 for the dialog content; the second fixes kind 1 and leaves image null for the restart
 * block.
 */
package unnamed;

import com.alriria.messages.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Lambdas of MessageComposablesKt.FullScreenImage. Kind 0 is the dialog's content: the photo fitted
 * on black over the whole window (nothing until it has loaded), a tap anywhere closing it. Kind 1
 * is the restart block that runs FullScreenImage again with the same arguments.
 */
public final class FullScreenImageLambdas implements Function2 {
    public final Function0 onDismiss;
    public final AndroidImageBitmap image;
    public final String uri;
    public final int changed;
    public final byte kind;

    public FullScreenImageLambdas(Function0 onDismiss, AndroidImageBitmap image, byte kind) {
        this.onDismiss = onDismiss;
        this.image = image;
        this.uri = null;
        this.changed = 0;
        this.kind = kind;
    }

    public FullScreenImageLambdas(String uri, Function0 onDismiss, int changed) {
        this.onDismiss = onDismiss;
        this.image = null;
        this.uri = uri;
        this.changed = changed;
        this.kind = 1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Any nonzero kind takes the restart path, which sends the saved changed value with bit 0
        // set through ChangedFlags.update and ignores the flags passed in.
        if (this.kind != 0) {
            MessageComposablesKt.FullScreenImage(this.uri, this.onDismiss, composer, ChangedFlags.update(this.changed | 1));
            return Unit.INSTANCE;
        }
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The background comes before clickable in the modifier chain, so the clickable area
            // is the whole black box, not just the photo.
            Modifier box = Layouts.clickable(Formatting.background(Sizes.FILL_SIZE, Color.BLACK, MaterialComponents.RECTANGLE_SHAPE), true,
                    new Role(0), this.onDismiss);
            // startNode opens a centered box that endNode closes, and the two calls must stay
            // paired even when image is null, which leaves only the black box.
            MaterialComponents.startNode(composer, Boxes.measurePolicy(LayoutConstants.CENTER, false), box);
            if (this.image != null) {
                StateFactory.image(this.image, UiResources.stringResource(R.string.photo, composer), Sizes.FILL_SIZE, ContentScales.FIT,
                        composer, 0, 0);
            }
            MaterialComponents.endNode(composer);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
