/*
 * Holds a mutable buffer and an int position, which separate groups of methods read in their own
 * way. The byte readers walk a byte array through peekByte and readByte, and build length-prefixed
 * integers, variable-length integers and zero-terminated strings on top. The set methods keep a
 * growable long array whose first position entries are the members. The heap methods keep a
 * 1-based binary min-heap of TimeoutNode ordered by timeoutAt. fromXml inflates a color resource
 * into a Shader or a default color.
 */
package unnamed;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Xml;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The meaning of buffer depends on which methods are used: byte[] for the readers, long[] for the
 * set methods, TimeoutNode[] for the heap methods, or a Shader from fromXml. Each method casts buffer to
 * its own type, so mixing roles on one instance throws ClassCastException.
 */
public final class BufferCursor {
   public Object buffer;
   /**
    * Next read offset for the readers, member count for the set methods, and index of the last
    * occupied heap slot for the heap methods.
    */
   public int position;

   public BufferCursor(Shader buffer, int position) {
      this.buffer = buffer;
      this.position = position;
   }

   /**
    * Skips to the first start tag. Returns either a cursor with a null buffer and the selector's
    * default color as position, or a cursor wrapping a Shader built from a gradient tag; any other
    * root tag throws.
    */
   public static BufferCursor fromXml(Resources resources, int resourceId, Resources.Theme theme) throws IOException, XmlPullParserException {
      XmlPullParser parser = resources.getXml(resourceId);
      AttributeSet attrs = Xml.asAttributeSet(parser);

      int type;
      // Event 2 is START_TAG and 1 is END_DOCUMENT, so the loop stops at the first element or at
      // the end of input.
      do {
         type = parser.next();
      } while(type != 2 && type != 1);

      if (type != 2) {
         throw new XmlPullParserException("No start tag found");
      }

      String startTag = parser.getName();
      if (!startTag.equals("gradient")) {
         if (!startTag.equals("selector")) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": unsupported complex color tag " + startTag);
         }
         ColorStateList colorStateList = ColorStateListInflater.b(resources, parser, attrs, theme);
         return new BufferCursor(null, colorStateList.getDefaultColor());
      }

      String gradientTag = parser.getName();
      if (!gradientTag.equals("gradient")) {
         throw new XmlPullParserException(parser.getPositionDescription() + ": invalid gradient color tag " + gradientTag);
      }

      int[] gradientAttrs = GradientColorStyleables.b;
      TypedArray array;
      if (theme == null) {
         array = resources.obtainAttributes(attrs, gradientAttrs);
      } else {
         array = theme.obtainStyledAttributes(attrs, gradientAttrs, 0, 0);
      }

      // Each attribute is read from the typed array only when the raw XML declares it; an absent
      // attribute yields 0, so missing colors also become 0.
      float startX = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startX") != null
              ? array.getFloat(8, 0.0F) : 0.0F;
      float startY = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startY") != null
              ? array.getFloat(9, 0.0F) : 0.0F;
      float endX = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endX") != null
              ? array.getFloat(10, 0.0F) : 0.0F;
      float endY = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endY") != null
              ? array.getFloat(11, 0.0F) : 0.0F;
      float centerX = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerX") != null
              ? array.getFloat(3, 0.0F) : 0.0F;
      float centerY = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerY") != null
              ? array.getFloat(4, 0.0F) : 0.0F;
      int gradientType = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "type") != null
              ? array.getInt(2, 0) : 0;
      int startColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startColor") != null
              ? array.getColor(0, 0) : 0;
      boolean hasCenterColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null;
      int centerColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null
              ? array.getColor(7, 0) : 0;
      int endColor = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endColor") != null
              ? array.getColor(1, 0) : 0;
      int tileMode = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tileMode") != null
              ? array.getInt(6, 0) : 0;
      float gradientRadius = parser.getAttributeValue("http://schemas.android.com/apk/res/android", "gradientRadius") != null
              ? array.getFloat(5, 0.0F) : 0.0F;
      array.recycle();

      // Children are collected only down to one level below the gradient; the loop ends at
      // END_DOCUMENT (1) or at an END_TAG (3) shallower than that level, which is the gradient's
      // own closing tag.
      int innerDepth = parser.getDepth() + 1;
      ArrayList<Integer> stops = new ArrayList<>(20);
      ArrayList<Float> offsets = new ArrayList<>(20);

      while(true) {
         int next = parser.next();
         if (next == 1) {
            break;
         }

         int depth = parser.getDepth();
         if (depth < innerDepth && next == 3) {
            break;
         }

         if (next == 2 && depth <= innerDepth && parser.getName().equals("item")) {
            int[] itemAttrs = GradientColorStyleables.c;
            TypedArray itemArray;
            if (theme == null) {
               itemArray = resources.obtainAttributes(attrs, itemAttrs);
            } else {
               itemArray = theme.obtainStyledAttributes(attrs, itemAttrs, 0, 0);
            }

            boolean hasColor = itemArray.hasValue(0);
            boolean hasOffset = itemArray.hasValue(1);
            // Every item needs both color and offset, so one partial item aborts the whole
            // inflation instead of being skipped.
            if (!hasColor || !hasOffset) {
               throw new XmlPullParserException(parser.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
            }

            int color = itemArray.getColor(0, 0);
            float offset = itemArray.getFloat(1, 0.0F);
            itemArray.recycle();
            stops.add(color);
            offsets.add(offset);
         }
      }

      TaggedHolder gradientData;
      // Item stops take precedence over the start, center and end colors; the three-color form is
      // used only when centerColor was declared, even if its value is 0.
      if (stops.size() > 0) {
         gradientData = new TaggedHolder(stops, offsets);
      } else {
         gradientData = null;
      }

      if (gradientData == null) {
         if (hasCenterColor) {
            gradientData = new TaggedHolder(startColor, centerColor, endColor);
         } else {
            gradientData = new TaggedHolder(startColor, endColor);
         }
      }

      Shader shader;
      // Type 1 builds a radial gradient, 2 a sweep gradient and anything else a linear one; tile
      // mode 1 maps to REPEAT, 2 to MIRROR and anything else to CLAMP, and the sweep gradient
      // takes no tile mode.
      if (gradientType != 1) {
         shader = gradientType != 2
                 ? new LinearGradient(startX, startY, endX, endY, (int[]) gradientData.first, (float[]) gradientData.second,
                 tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT)
                 : new SweepGradient(centerX, centerY, (int[]) gradientData.first, (float[]) gradientData.second);
      } else {
         // A radial gradient needs a positive radius; an absent radius reads as 0 and so throws
         // here.
         if (gradientRadius <= 0.0F) {
            throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
         }
         shader = new RadialGradient(centerX, centerY, gradientRadius, (int[]) gradientData.first, (float[]) gradientData.second,
                 tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT);
      }

      return new BufferCursor(shader, 0);
   }

   /**
    * Appends value unless it is already among the first position entries, doubling capacity when
    * full; for example length 4 with position 4 grows to 8, and an empty array grows to 1.
    */
   public void addUnique(long value) {
      if (!this.contains(value)) {
         int ix = this.position;
         if (ix >= ((long[])this.buffer).length) {
            this.buffer = (Object)Arrays.copyOf((long[])this.buffer, Math.max(ix + 1, ((long[])this.buffer).length * 2));
         }

         ((long[])this.buffer)[ix] = value;
         if (ix >= this.position) {
            this.position = ix + 1;
         }
      }

   }

   /**
    * Consumes one byte as a value from 0 to 255, or returns null without moving when position is
    * outside the array.
    */
   public Integer readByte() {
      Integer b = this.peekByte();
      if (b != null) {
         this.position += 1;
         return b;
      } else {
         return null;
      }
   }

   /**
    * Scans only the live prefix, so stale values beyond position are never matched.
    */
   public boolean contains(long value) {
      int i = 0;

      for(int size = this.position; i < size; ++i) {
         if (((long[])this.buffer)[i] == value) {
            return true;
         }
      }

      return false;
   }

   /**
    * A first byte of 32 or more is read as a plain text string; otherwise a value length is
    * followed by an optional charset and the bytes. For example 03 EA 68 69 gives length 3 and
    * charset 106 from EA, then decodes 68 69 as UTF-8 "hi".
    */
   public String readEncodedString() {
      Integer first = this.peekByte();
      String result = null;
      if (first != null) {
         if (first > 30 && first != 31) {
            return this.readTextString();
         }

         Long sizeLong = this.readValueLength();
         if (sizeLong != null) {
            int size = (int) sizeLong.longValue();
            int start = this.position;
            // end is clamped to the array length, so a declared size past the data cannot read
            // beyond it.
            int end = size + start;
            int length = ((byte[])this.buffer).length;
            if (end > length) {
               end = length;
            }

            // Optional charset code; when absent the cursor is moved back
            Long charset = this.readLongInteger();
            if (charset == null) {
               this.position = start;
            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Copying stops at end, at the end of data or at a zero byte; position is then forced
            // to end, so the caller always resumes after the declared value.
            while (this.position < end) {
               Integer b = this.readByte();
               if (b == null) {
                  break;
               }

               int value = b;
               if (value == 0) {
                  break;
               }

               baos.write(value);
            }

            this.position = end;

            Object decoded;
            try {
               // Charset 106 or no charset selects UTF-8, 3 selects US-ASCII, 4 selects
               // ISO-8859-1, 1015 selects UTF-16, and any other code selects UTF-8.
               decoded = baos.toString((charset == null || charset == 106L ? Charsets.UTF_8
                       : charset == 3L ? Charsets.US_ASCII
                       : charset == 4L ? Charsets.ISO_8859_1
                       : charset == 1015L ? Charsets.UTF_16 : Charsets.UTF_8).name());
            } catch (Throwable e) {
               // A decoding failure is wrapped and becomes a null result instead of propagating.
               decoded = new Result.Failure(e);
            }

            if (!(decoded instanceof Result.Failure)) {
               result = (String) decoded;
            }

            return result;
         }
      }

      // Null comes back with position unchanged on empty input, or after one consumed byte when
      // the value length is invalid.
      return result;
   }

   // Moves a node up the 1-based heap until its parent's key is not greater
   public void siftUp(int startIdx, TimeoutNode elementToInsert) {
      int idx = startIdx;
      while (true) {
         // Slot 0 is unused, so idx>>1 reaching 0 means idx is the root.
         int parentIdx = idx >> 1;
         if (parentIdx == 0) {
            break;
         }

         TimeoutNode e = ((TimeoutNode[])this.buffer)[parentIdx];
         // compare(0, a - b) <= 0 holds when a - b >= 0, so the climb stops once the inserted
         // timeoutAt is not below the parent's; ordering comes from the sign of the difference
         // rather than a direct comparison.
         if (Intrinsics.compare(0L, elementToInsert.timeoutAt - e.timeoutAt) <= 0) {
            break;
         }

         // Each parent moved down gets its index updated, so removeAt can find it later.
         e.index = idx;
         ((TimeoutNode[])this.buffer)[idx] = e;
         idx = parentIdx;
      }

      ((TimeoutNode[])this.buffer)[idx] = elementToInsert;
      elementToInsert.index = idx;
   }

   /**
    * In the short form, a byte with the high bit set gives its low seven bits, so 0x85 reads as 5.
    * Otherwise a length byte of at most 30 is followed by that many big-endian bytes, so 02 01 00
    * reads as 256. A larger length or an early end returns null after bytes have been consumed.
    */
   public Long readLongInteger() {
      Integer first = this.peekByte();
      Integer shortValue;
      // With the high bit set the value is the low seven bits of a single byte
      if (first != null && (first & 128) != 0) {
         this.readByte();
         shortValue = first & 127;
      } else {
         shortValue = null;
      }

      if (shortValue != null) {
         return (long) shortValue.intValue();
      }

      Integer length = this.readByte();
      if (length != null && length <= 30) {
         long value = 0L;
         int i = 0;

         for(int count = length; i < count; ++i) {
            Integer nextByte = this.readByte();
            if (nextByte == null) {
               return null;
            }

            value = value << 8 | nextByte.intValue();
         }

         return value;
      }

      return null;
   }

   /**
    * Never moves position; the index check also covers a negative position.
    */
   public Integer peekByte() {
      byte[] bytes = (byte[])this.buffer;
      int index = this.position;
      Byte current = index >= 0 && index < bytes.length ? bytes[index] : null;
      // Masking with 255 turns the signed byte into a value from 0 to 255.
      return current != null ? current & 255 : null;
   }

   /**
    * Removes only the first match by shifting later entries left one place; for example [5,7,5]
    * with position 3 becomes [7,5] with position 2, and the trailing slot keeps its old value.
    */
   public void remove(long value) {
      int i = 0;

      for(int size = this.position; i < size; ++i) {
         if (value == ((long[])this.buffer)[i]) {
            int j = i;

            for(int last = this.position - 1; j < last; ++j) {
               ((long[])this.buffer)[j] = ((long[])this.buffer)[j + 1];
            }

            --this.position;
            return;
         }
      }

   }

   // Replaces the node with the last heap element and restores heap order
   public void removeAt(TimeoutNode node) {
      // An index of -1 marks a node that is not in the heap, which ends in
      // IllegalArgumentException.
      int nodeIdx = node.index;
      if (nodeIdx != -1) {
         int lastIdx = this.position;
         TimeoutNode last = ((TimeoutNode[])this.buffer)[lastIdx];
         node.index = -1;
         ((TimeoutNode[])this.buffer)[lastIdx] = null;
         // position is the last occupied slot and also the heap size, because slot 0 is unused.
         this.position = lastIdx - 1;
         // Removing the node in the last slot needs no reordering.
         if (node == last) {
            return;
         }

         // The sign of last.timeoutAt - node.timeoutAt chooses the repair: equal keys just take
         // the slot, a later last sifts down, and an earlier last sifts up through siftUp.
         int direction = Intrinsics.compare(0L, last.timeoutAt - node.timeoutAt);
         if (direction == 0) {
            ((TimeoutNode[])this.buffer)[nodeIdx] = last;
            last.index = nodeIdx;
            return;
         }

         if (direction < 0) {
            while (true) {
               int left = nodeIdx << 1;
               int right = left + 1;
               int size = this.position;
               TimeoutNode child;
               if (right <= size) {
                  child = ((TimeoutNode[])this.buffer)[left];
                  TimeoutNode rightChild = ((TimeoutNode[])this.buffer)[right];
                  // Takes the right child when its timeoutAt is not later than the left's, so ties
                  // go right.
                  if (Intrinsics.compare(0L, rightChild.timeoutAt - child.timeoutAt) >= 0) {
                     child = rightChild;
                  }
               } else {
                  if (left > size) {
                     break;
                  }

                  child = ((TimeoutNode[])this.buffer)[left];
               }

               // Stops once the smaller child is not earlier than last, which then fills the
               // current hole.
               if (Intrinsics.compare(0L, child.timeoutAt - last.timeoutAt) <= 0) {
                  break;
               }

               // The child's stored index names the slot it leaves, which becomes the new hole.
               int childIdx = child.index;
               child.index = nodeIdx;
               ((TimeoutNode[])this.buffer)[nodeIdx] = child;
               nodeIdx = childIdx;
            }

            ((TimeoutNode[])this.buffer)[nodeIdx] = last;
            last.index = nodeIdx;
            return;
         }

         this.siftUp(nodeIdx, last);
         return;
      }

      throw new IllegalArgumentException("Failed requirement.");
   }

   /**
    * Advances by bytes and clamps at the array length, so skipping past the end leaves position at
    * length.
    */
   public void skip(int bytes) {
      this.position += bytes;
      if (this.position > ((byte[])this.buffer).length) {
         this.position = ((byte[])this.buffer).length;
      }

   }

   /**
    * Skips a leading 127 byte, then decodes bytes up to a zero terminator as UTF-8; if the data
    * ends before a zero, the bytes read so far stay consumed and null is returned.
    */
   public String readTextString() {
      try {
         Integer first = this.peekByte();
         if (first != null && first == 127) {
            ++this.position;
         }

         ByteArrayOutputStream baos = new ByteArrayOutputStream();
         while(true) {
            Integer b = this.readByte();
            if (b == null) {
               return null;
            }

            int value = b;
            if (value == 0) {
               return baos.toString(Charsets.UTF_8.name());
            }

            baos.write(value);
         }
      } catch (Throwable thrown) {
         // Checked exceptions from decoding are rethrown unchanged through sneakyThrow.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Each byte adds its low seven bits, and a set high bit means more bytes follow, up to five;
    * for example 81 00 reads as 128. Running out of data, or a fifth byte with the high bit set,
    * returns null.
    */
   public Long readUintvar() {
      long result = 0L;

      for(int i = 0; i < 5; ++i) {
         Integer b = this.readByte();
         if (b == null) {
            return null;
         }

         int byteValue = b;
         result = result << 7 | (long)(byteValue & 127);
         if ((byteValue & 128) == 0) {
            return result;
         }
      }

      return null;
   }

   /**
    * A byte from 0 to 30 is the length itself, 31 means a variable-length integer follows, and
    * anything else returns null after that byte is consumed.
    */
   public Long readValueLength() {
      Integer size = this.readByte();
      if (size != null) {
         int value = size;
         if (value <= 30) {
            return (long)value;
         }

         if (value == 31) {
            return this.readUintvar();
         }
      }

      return null;
   }

   /**
    * Leaves buffer null, so it must be assigned before any reader, set or heap method is used.
    */
   public BufferCursor() {}

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable is thrown as is, without
      // being declared.
      throw (T) thrown;
   }
}
