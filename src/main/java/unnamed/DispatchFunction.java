/*
 * Bundles many unrelated one-argument actions into one function object, with the kind fixed at
 * construction choosing the branch in invoke: drawing vector paths into an icon builder, copying
 * LinkPeer records with new field values, converting between packed offsets and vectors, reading
 * SMS or configuration values, firing observer events and computing text deletion ranges around
 * the cursor. Each branch casts the argument to the type it expects and returns a result or Unit.
 */
package unnamed;

import java.util.function.Supplier;
import kotlin.reflect.KProperty;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.collections.EmptyList;

import android.content.res.Resources;
import android.telephony.SmsMessage;

import com.alriria.messages.sms.SmsDeliverReceiver;

import java.util.ArrayList;


public final class DispatchFunction implements Function1 {
   /**
    * Selects the branch in invoke; any value above 28 falls to the default, start-position
    * deletion.
    */
   public final byte kind;

   public DispatchFunction(byte kind) {
      this.kind = kind;
   }

   public DispatchFunction(ContactLinkManager manager, byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object arg) {
      byte kind = this.kind;
      boolean nightMode = true;
      DeleteRange range = null;
      Unit unit = Unit.INSTANCE;
      switch (kind) {
         case 0: {
            IconBuilder builder = (IconBuilder) arg;
            builder.getClass();
            long color = ColorValues.DEFAULT_COLOR;
            SolidColor fill = new SolidColor(color);
            int blendMode = BlendModes.DEFAULT_BLEND_MODE;
            ArrayList nodes = new ArrayList(32);
            // Two subpaths: a circle of radius 4 centred at (12, 8), drawn as four curves from
            // (12, 12), then a shape from (12, 14) down to a flat base at y 20 spanning x 4 to 20.
            nodes.add(new MoveTo(12.0F, 12.0F));
            nodes.add(new RelativeCurveTo(2.21F, 0.0F, 4.0F, -1.79F, 4.0F, -4.0F));
            nodes.add(new RelativeReflectiveCurveTo(-1.79F, -4.0F, -4.0F, -4.0F));
            nodes.add(new RelativeReflectiveCurveTo(-4.0F, 1.79F, -4.0F, 4.0F));
            nodes.add(new RelativeReflectiveCurveTo(1.79F, 4.0F, 4.0F, 4.0F));
            ClosePath close = ClosePath.INSTANCE;
            nodes.add(close);
            nodes.add(new MoveTo(12.0F, 14.0F));
            nodes.add(new RelativeCurveTo(-2.67F, 0.0F, -8.0F, 1.34F, -8.0F, 4.0F));
            nodes.add(new RelativeVerticalTo(2.0F));
            nodes.add(new RelativeHorizontalTo(16.0F));
            nodes.add(new RelativeVerticalTo(-2.0F));
            nodes.add(new RelativeCurveTo(0.0F, -2.66F, -5.33F, -4.0F, -8.0F, -4.0F));
            nodes.add(close);
            IconBuilder.addPath(builder, nodes, fill, 14336);
            return unit;
         }
         case 1: {
            IconBuilder builder = (IconBuilder) arg;
            builder.getClass();
            long color = ColorValues.DEFAULT_COLOR;
            SolidColor fill = new SolidColor(color);
            int blendMode = BlendModes.DEFAULT_BLEND_MODE;
            PathBuilder pathBuilder = new PathBuilder((byte) 1);
            MoveTo start = new MoveTo(6.62F, 10.79F);
            // The PathBuilder helper calls and the direct nodes.add calls write into this same
            // list, so nodes stay in call order.
            ArrayList nodes = pathBuilder.nodes;
            nodes.add(start);
            pathBuilder.curveToRelative(1.44F, 2.83F, 3.76F, 5.14F, 6.59F, 6.59F);
            nodes.add(new RelativeLineTo(2.2F, -2.2F));
            pathBuilder.curveToRelative(0.27F, -0.27F, 0.67F, -0.36F, 1.02F, -0.24F);
            pathBuilder.curveToRelative(1.12F, 0.37F, 2.33F, 0.57F, 3.57F, 0.57F);
            pathBuilder.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
            nodes.add(new VerticalLineTo(20.0F));
            pathBuilder.curveToRelative(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
            pathBuilder.curveToRelative(-9.39F, 0.0F, -17.0F, -7.61F, -17.0F, -17.0F);
            pathBuilder.curveToRelative(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
            nodes.add(new RelativeHorizontalTo(3.5F));
            pathBuilder.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
            pathBuilder.curveToRelative(0.0F, 1.25F, 0.2F, 2.45F, 0.57F, 3.57F);
            pathBuilder.curveToRelative(0.11F, 0.35F, 0.03F, 0.74F, -0.25F, 1.02F);
            nodes.add(new RelativeLineTo(-2.2F, 2.2F));
            nodes.add(ClosePath.INSTANCE);
            IconBuilder.addPath(builder, nodes, fill, 14336);
            return unit;
         }
         case 2: {
            IconBuilder builder = (IconBuilder) arg;
            builder.getClass();
            long color = ColorValues.DEFAULT_COLOR;
            SolidColor fill = new SolidColor(color);
            int blendMode = BlendModes.DEFAULT_BLEND_MODE;
            ArrayList nodes = new ArrayList(32);
            // Traces a rounded box with corners near (2, 2) and (22, 18) whose left edge runs down
            // to a point at (2, 22) before returning to (6, 18).
            nodes.add(new MoveTo(20.0F, 2.0F));
            nodes.add(new HorizontalLineTo(4.0F));
            nodes.add(new RelativeCurveTo(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F));
            nodes.add(new LineTo(2.0F, 22.0F));
            nodes.add(new RelativeLineTo(4.0F, -4.0F));
            nodes.add(new RelativeHorizontalTo(14.0F));
            nodes.add(new RelativeCurveTo(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F));
            nodes.add(new VerticalLineTo(4.0F));
            nodes.add(new RelativeCurveTo(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F));
            nodes.add(ClosePath.INSTANCE);
            IconBuilder.addPath(builder, nodes, fill, 14336);
            return unit;
         }
         case 3: {
            LinkPeer peer = (LinkPeer) arg;
            peer.getClass();
            // Kinds 3 and 4 both copy the peer passing the current time; the final mask tells
            // copy$default which passed values replace the peer's fields.
            return LinkPeer.copy$default(peer, null, null, null, null, false, 0L, 0L, false, System.currentTimeMillis(), 0, 0L, 0L, 0L, 0L, 64511);
         }
         case 4: {
            LinkPeer peer = (LinkPeer) arg;
            peer.getClass();
            return LinkPeer.copy$default(peer, null, null, null, null, false, 0L, 0L, false, System.currentTimeMillis(), 0, 0L, 0L, 0L, 0L, 64511);
         }
         case 5: {
            LinkPeer peer = (LinkPeer) arg;
            peer.getClass();
            // Kinds 5 and 10 both hand the copy to ContactLinkManager.copyWithTimestamp.
            return ContactLinkManager.copyWithTimestamp(peer);
         }
         case 6: {
            LinkPeer peer = (LinkPeer) arg;
            peer.getClass();
            // Uses a different mask from kinds 3 and 4 and passes no timestamp.
            return LinkPeer.copy$default(peer, null, null, null, null, false, 0L, 0L, false, 0L, 0, 0L, 0L, 0L, 0L, 65407);
         }
         case 7: {
            LinkPeer peer = (LinkPeer) arg;
            peer.getClass();
            // Stamps the time only when leftAt is 0 or less; a peer with leftAt 5 comes back as
            // the same instance, keeping the first stamp.
            return peer.leftAt <= 0L
                  ? LinkPeer.copy$default(peer, null, null, null, null, false, 0L, 0L, false, 0L, 0, 0L, 0L, 0L, System.currentTimeMillis(), 32767)
                  : peer;
         }
         case 8: {
            LinkPeer peer = (LinkPeer) arg;
            peer.getClass();
            // Passes failedAttempts + 1, so each call counts one more than the peer held.
            return LinkPeer.copy$default(peer, null, null, null, null, false, 0L, 0L, false, 0L, peer.failedAttempts + 1, 0L, 0L, 0L, 0L, 63487);
         }
         case 9:
            return LinkPeer.copy$default((LinkPeer) arg, null, null, null, null, false, 0L, 0L, false, 0L, 0, 0L, 0L, 0L, 0L, 65471);
         case 10:
            return ContactLinkManager.copyWithTimestamp((LinkPeer) arg);
         case 11: {
            Observer observer = (Observer) arg;
            KProperty[] keys = Keys.ALL_KEYS;
            // Notifies the observer of MARKER_EVENT with Unit as its value.
            observer.onEvent(Events.MARKER_EVENT, unit);
            return unit;
         }
         case 12: {
            Offset offset = (Offset) arg;
            long packed = offset.packedValue;
            Vector2 vector;
            // Specified offsets unpack into a vector; unspecified ones map to the unspecified vector.
            if ((0x7fffffff7fffffffL & packed) != 9205357640488583168L) {
               // x sits in the high 32 bits and y in the low 32, each as raw float bits.
               float x = Float.intBitsToFloat((int) (packed >> 32));
               float y = Float.intBitsToFloat((int) (offset.packedValue & 0xffffffffL));
               vector = new Vector2(x, y);
            } else {
               vector = Vectors.UNSPECIFIED;
            }

            return vector;
         }
         case 13: {
            Vector2 vector = (Vector2) arg;
            float x = vector.x;
            float y = vector.y;
            // Masking y with 0xffffffff stops a negative int, such as the bits of -0.0f, from
            // sign-extending over x in the high half.
            long packed = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
            return new Offset(packed);
         }
         case 14: {
            SmsMessage message = (SmsMessage) arg;
            int flags = SmsDeliverReceiver.FLAGS;
            String body = message.getDisplayMessageBody();
            // A null display body becomes the empty string, so callers always get a String.
            return body == null ? "" : body;
         }
         case 15: {
            Measurable measurable = (Measurable) arg;
            // Kinds 15, 16, 20 and 25 take their argument and return Unit without acting on it.
            return unit;
         }
         case 16: {
            ContentScope scope = (ContentScope) arg;
            return unit;
         }
         case 17: {
            Supplier supplier = (Supplier) arg;
            supplier.getClass();
            // Runs the supplier for its effect and discards what it returns.
            supplier.get();
            return unit;
         }
         case 18: {
            Observer observer = (Observer) arg;
            KProperty[] keys = Keys.ALL_KEYS;
            // Sends FLAG_EVENT with TRUE, where kind 11 sends MARKER_EVENT with Unit.
            Event event = Events.FLAG_EVENT;
            KProperty key = Keys.ALL_KEYS[5];
            Boolean value = Boolean.TRUE;
            event.getClass();
            observer.onEvent(event, value);
            return unit;
         }
         case 19:
            ((Disposable) arg).dispose();
            return unit;
         case 20: {
            Reference reference = (Reference) arg;
            return unit;
         }
         case 21:
            return SvrB.a((Long) arg);
         case 22:
            return SvrB.l((Long) arg);
         case 23: {
            Resources resources = (Resources) arg;
            resources.getClass();
            // uiMode masked with 0x30 is Android's night-mode field; only the night value 32
            // yields true, while not-night and undefined yield false.
            return (resources.getConfiguration().uiMode & 0x30) != 32 ? false : nightMode;
         }
         case 24: {
            ((Integer) arg).intValue();
            // The integer's value does not affect the result; every call returns the empty list.
            return EmptyList.INSTANCE;
         }
         case 25: {
            Observer observer = (Observer) arg;
            return unit;
         }
         case 26: {
            EditState state = (EditState) arg;
            String text = state.value.text;
            long selection = state.selection;
            int flags = TextRange.DEFAULT_FLAGS;
            // The cursor is the low 32 bits of selection; at 0 nothing lies before it, boundary
            // stays -1 and null is returned.
            int cursor = (int) (selection & 0xffffffffL);
            int boundary;
            if (cursor > 0) {
               TextSegmenter segmenter = Segmentation.getSegmenter();
               if (segmenter == null) {
                  if (cursor > 0) {
                     boundary = Character.offsetByCodePoints(text, cursor, -1);
                  } else {
                     boundary = -1;
                  }
               } else {
                  // Asks the segmenter for the boundary before cursor - 1; when it is absent or
                  // the result is negative, the fallback steps back one code point, so a surrogate
                  // pair counts as one.
                  boundary = segmenter.preceding(text, cursor - 1);
                  if (boundary < 0) {
                     if (cursor > 0) {
                        boundary = Character.offsetByCodePoints(text, cursor, -1);
                     } else {
                        boundary = -1;
                     }
                  }
               }
            } else {
               boundary = -1;
            }

            if (boundary != -1) {
               // Deletes backward: cursor 5 with boundary 3 gives DeleteRange(2, 0).
               int length = (int) (state.selection & 0xffffffffL) - boundary;
               range = new DeleteRange(length, 0);
            }

            return range;
         }
         case 27: {
            EditState state = (EditState) arg;
            String text = state.value.text;
            long selection = state.selection;
            int flags = TextRange.DEFAULT_FLAGS;
            // A result of -1 leaves range null; otherwise the forward distance is deleted, so
            // boundary 7 from cursor 4 gives DeleteRange(0, 3).
            int boundary = Segmentation.nextBoundary((int) (selection & 0xffffffffL), text);
            if (boundary != -1) {
               int length = boundary - (int) (state.selection & 0xffffffffL);
               range = new DeleteRange(0, length);
            }

            return range;
         }
         case 28: {
            EditState state = (EditState) arg;
            Number end = state.getEndOrNull();
            if (end != null) {
               int position = end.intValue();
               long selection = state.selection;
               int flags = TextRange.DEFAULT_FLAGS;
               // Deletes back to the end position: cursor 9 with end 4 gives DeleteRange(5, 0); a
               // null end returns null.
               range = new DeleteRange((int) (selection & 0xffffffffL) - position, 0);
            }

            return range;
         }
         default: {
            EditState state = (EditState) arg;
            Number start = state.getStartOrNull();
            if (start != null) {
               int position = start.intValue();
               long selection = state.selection;
               int flags = TextRange.DEFAULT_FLAGS;
               // Deletes forward to the start position: cursor 2 with start 6 gives DeleteRange(0,
               // 4); a null start returns null.
               range = new DeleteRange(0, position - (int) (selection & 0xffffffffL));
            }

            return range;
         }
      }
   }
}
