/*
 * Combines unrelated helpers in one class, with a byte kind picking which behaviour an instance
 * provides, including three equality checks used as policies. Static helpers draw a 192px contact
 * avatar from the contact photo or from initials, and build or reuse field colour sets cached on a
 * colour scheme. Another static path loads or creates an AES-256 key in the Android Keystore,
 * caches it in cachedIdentityKey, and uses it to seal and open files as IV plus ciphertext. The
 * instance drawing methods record which arguments changed, draw borders and fills or forward to
 * r41.decorationBox, then store a restart object holding the same arguments on the current scope.
 */
package unnamed;

import kotlin.Result;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.StrongBoxUnavailableException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.Pair;

/**
 * Instances hold no state besides kind, so the shared constants below can be reused anywhere. A
 * method's result depends on kind only where it switches on it, as equivalent and toString do.
 */
public final class AvatarStore implements hh, j41, gq1, rw2, n03, MutationPolicy, oa3, dg2, fg2, hg2, jg2 {

    /**
     * Each constant fixes one kind at class load. Several constants share kind 11 yet stay
     * separate objects, and equals is not overridden, so they compare unequal by reference.
     */
    public static final AvatarStore policyVariant0 = new AvatarStore((byte) 0);
    public static final AvatarStore neverEqualPolicy = new AvatarStore((byte) 1);
    public static final AvatarStore policyVariant2 = new AvatarStore((byte) 2);
    public static final AvatarStore policyVariant3 = new AvatarStore((byte) 3);
    public static final AvatarStore policyVariant4 = new AvatarStore((byte) 4);
    public static final AvatarStore policyVariant5 = new AvatarStore((byte) 5);
    public static final AvatarStore policyVariant6 = new AvatarStore((byte) 6);
    public static final AvatarStore policyVariant7 = new AvatarStore((byte) 7);
    public static final AvatarStore policyVariant8 = new AvatarStore((byte) 8);
    public static final AvatarStore policyVariant10 = new AvatarStore((byte) 10);
    public static final AvatarStore policyVariant11 = new AvatarStore((byte) 11);
    public static final AvatarStore policyVariant11b = new AvatarStore((byte) 11);
    public static final AvatarStore policyVariant11c = new AvatarStore((byte) 11);
    public static final AvatarStore policyVariant11d = new AvatarStore((byte) 11);
    public static final AvatarStore policyVariant11e = new AvatarStore((byte) 11);
    public static final AvatarStore policyVariant11f = new AvatarStore((byte) 11);
    public static final AvatarStore policyVariant12 = new AvatarStore((byte) 12);
    public static final AvatarStore policyVariant13 = new AvatarStore((byte) 13);
    public static final AvatarStore policyVariant14 = new AvatarStore((byte) 14);
    public static final AvatarStore policyVariant15 = new AvatarStore((byte) 15);
    public static final AvatarStore policyVariant16 = new AvatarStore((byte) 16);
    public static final AvatarStore referentialEqualityPolicy = new AvatarStore((byte) 17);
    public static final AvatarStore policyVariant18 = new AvatarStore((byte) 18);

    public static final AvatarStore policyVariant19 = new AvatarStore((byte) 19);

    public static final AvatarStore policyVariant20 = new AvatarStore((byte) 20);
    public static final AvatarStore policyVariant21 = new AvatarStore((byte) 21);
    public static final AvatarStore policyVariant22 = new AvatarStore((byte) 22);
    public static final AvatarStore policyVariant23 = new AvatarStore((byte) 23);
    public static final AvatarStore policyVariant24 = new AvatarStore((byte) 24);
    public static final AvatarStore policyVariant25 = new AvatarStore((byte) 25);
    public static final NativeGetterFunction sizeVariant12 = new NativeGetterFunction((byte) 12);
    public static final NativeGetterFunction sizeVariant13 = new NativeGetterFunction((byte) 13);
    public static final NativeGetterFunction sizeVariant14 = new NativeGetterFunction((byte) 14);
    public static final NativeGetterFunction sizeVariant15 = new NativeGetterFunction((byte) 15);
    public static final AvatarStore structuralEqualityPolicy = new AvatarStore((byte) 27);
    public static final AvatarStore policyVariant28 = new AvatarStore((byte) 28);
    public static final AvatarStore policyVariant29 = new AvatarStore((byte) 29);
    /**
     * The single Keystore alias that both generateIdentityKey and getIdentityKey use, so a key
     * stored by one run is found again by the next.
     */
    private static final String KEY_ALIAS = "seca-link-identity";
    /**
     * Shared by all instances. getIdentityKey locks the class, so two instances never generate
     * a key under the alias at once.
     */
    public static volatile SecretKey cachedIdentityKey;
    // Selects which of the merged behaviours this instance provides.
    public final byte kind;

    public AvatarStore(byte kind) {
        this.kind = kind;
    }

    // Returns the contact photo cropped to a 192px square, or a tinted bitmap with the name's initials.
    public static Bitmap createContactAvatar(Context context, String name, Long avatarKey) {
        // Stays null when no contact id is given or the photo cannot be read, and either way the
        // initials placeholder below is drawn.
        Bitmap bitmap = null;
        if (avatarKey != null) {
            Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, avatarKey);
            uri.getClass();
            Object photo;
            try {
                // The false argument asks for the small thumbnail rather than the high-resolution
                // photo. A null stream means the contact has no photo.
                InputStream stream = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), uri, false);
                if (stream == null) {
                    photo = null;
                } else {
                    try {
                        photo = BitmapFactory.decodeStream(stream);
                    } catch (Throwable th) {
                        // Closes the stream with the first error attached, then rethrows it to the
                        // outer catch. That catch turns any failure into a Result.Failure, which
                        // becomes null on the next check.
                        CloseableKt.closeFinally(stream, th);
                        throw th;
                    }
                    stream.close();
                }
            } catch (Throwable th) {
                photo = new Result.Failure(th);
            }
            if (photo instanceof Result.Failure) {
                photo = null;
            }
            bitmap = (Bitmap) photo;
        }
        if (bitmap != null) {
            // Center crop on the shorter side. For a 300x200 photo, min is 200, the x offset is
            // (300-200)/2 = 50 and the y offset is 0, and the 200x200 crop is then scaled down to
            // 192x192.
            int min = Math.min(bitmap.getWidth(), bitmap.getHeight());
            Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - min) / 2, (bitmap.getHeight() - min) / 2, min, min);
            cropped.getClass();
            // Only a crop that is already 192 pixels wide skips scaling, so every photo avatar
            // comes out 192x192.
            return min != 192 ? Bitmap.createScaledBitmap(cropped, 192, 192, true) : cropped;
        }
        int backgroundColor;
        int textColor;
        int[] lightShades = {android.R.color.system_accent1_100, android.R.color.system_accent3_100, android.R.color.system_accent2_100};
        // The night bits of uiMode are masked with 48 and compared to 32, so only an explicit
        // night mode picks the darker palette.
        int night = (context.getResources().getConfiguration().uiMode & 48) == 32 ? 1 : 0;
        // floorMod(0, 3) is 0, so every one of these lookups picks the first entry, the accent1
        // shade. The result is the same for every name.
        int lightShade = lightShades[Math.floorMod(0, lightShades.length)];
        int[] midShades = {android.R.color.system_accent1_700, android.R.color.system_accent3_700, android.R.color.system_accent2_700};
        Pair pair = new Pair(Integer.valueOf(lightShade), Integer.valueOf(midShades[Math.floorMod(0, midShades.length)]));
        int lightRes = ((Number) pair.getFirst()).intValue();
        int midRes = ((Number) pair.getSecond()).intValue();
        int[] darkShades = {android.R.color.system_accent1_900, android.R.color.system_accent3_900, android.R.color.system_accent2_900};
        int darkShade = darkShades[Math.floorMod(0, darkShades.length)];
        int[] paleShades = {android.R.color.system_accent1_100, android.R.color.system_accent3_100, android.R.color.system_accent2_100};
        Pair pair2 = new Pair(Integer.valueOf(darkShade), Integer.valueOf(paleShades[Math.floorMod(0, paleShades.length)]));
        int darkRes = ((Number) pair2.getFirst()).intValue();
        int paleRes = ((Number) pair2.getSecond()).intValue();
        // In night mode the background is accent1_700 with accent1_100 text; otherwise accent1_100
        // with accent1_900 text.
        if (night != 0) {
            backgroundColor = context.getColor(midRes);
            textColor = context.getColor(paleRes);
        } else {
            backgroundColor = context.getColor(lightRes);
            textColor = context.getColor(darkRes);
        }
        Bitmap placeholder = Bitmap.createBitmap(192, 192, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(placeholder);
        canvas.drawColor(backgroundColor);
        String trimmed = StringsKt.trim(name).toString();
        Pattern whitespace = Pattern.compile("\\s+");
        whitespace.getClass();
        trimmed.getClass();
        Matcher matcher = whitespace.matcher(trimmed);
        // A name without whitespace becomes a one-word list. For an empty or all-blank name that
        // word is "", which yields no initial and so the "#" label.
        Object words = matcher.find() ? null : CollectionsKt.listOf(trimmed.toString());
        if (words == null) {
            // Splits on each run of whitespace. For "ada   lovelace" the words are "ada" and
            // "lovelace", and no empty word appears because the string was trimmed first.
            ArrayList parts = new ArrayList(10);
            int start = 0;
            do {
                parts.add(trimmed.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            parts.add(trimmed.subSequence(start, trimmed.length()).toString());
            words = parts;
        }
        // First letter of every word
        ArrayList initials = new ArrayList();
        for (String word : (Iterable<String>) words) {
            int index = 0;
            Character initial;
            // Takes the first letter of the word, skipping leading non-letters. "3com" gives 'c',
            // and a word without letters, such as "42", gives nothing.
            while (true) {
                if (index < word.length()) {
                    char letter = word.charAt(index);
                    if (Character.isLetter(letter)) {
                        initial = letter;
                        break;
                    }
                    index++;
                } else {
                    initial = null;
                    break;
                }
            }
            if (initial != null) {
                initials.add(initial);
            }
        }
        // At most two initials are kept: "Ada Byron Lovelace" gives "AB". They are uppercased with
        // Locale.ROOT so the result does not depend on the device language.
        List firstTwo = CollectionsKt.take(initials, 2);
        String label = firstTwo.isEmpty() ? "#" : CollectionsKt.joinToString(firstTwo, "", "", "", -1, "...", null).toUpperCase(Locale.ROOT);
        label.getClass();
        Paint paint = new Paint(1);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        // Two letters get the smaller size, 0.36 x 192 = 69.12px; a single letter or "#" gets 0.44
        // x 192 = 84.48px.
        paint.setTextSize((label.length() > 1 ? 0.36f : 0.44f) * 192.0f);
        paint.setTypeface(Typeface.create("sans-serif-medium", 0));
        // ascent is negative, so subtracting the mean of descent and ascent lowers the baseline
        // until the glyphs sit centered on y = 96.
        canvas.drawText(label, 96.0f, 96.0f - ((paint.descent() + paint.ascent()) / 2.0f), paint);
        return placeholder;
    }

    /**
     * The result is cached in colorScheme.g0. Only the selection colors taken from TextSelectionColorsLocal.a are replaced when
     * it changes, and the full set is built only when nothing is cached yet.
     */
    public static FieldColors rememberAvatarColors(ComposerBase composer) {
        CachedColorScheme colorScheme = ((MaterialThemeValues) composer.j(MaterialThemeLocal.b)).colorScheme;
        FieldColors colors = colorScheme.g0;
        if (colors == null) {
            // Each V call opens a group that the matching p(false) closes. Both branches open a
            // group with their own key, so the composer sees a different group depending on
            // whether colours were cached.
            composer.V(390452338);
            composer.p(false);
        } else {
            composer.V(390452339);
            FieldSelectionColors selectionColors = (FieldSelectionColors) composer.j(TextSelectionColorsLocal.a);
            // Only a change in selection colours triggers a copy through FieldColors.b. The copy
            // replaces the cached value, so later calls compare against the new selection colours.
            if (!Intrinsics.areEqual(colors.k, selectionColors)) {
                colors = FieldColors.b(colors, selectionColors);
                colorScheme.g0 = colors;
            }
            composer.p(false);
        }
        if (colors != null) {
            composer.V(-1788515437);
            composer.p(false);
            return colors;
        }
        composer.V(-1788321191);
        // Built only on first use for this scheme. This set differs from getAvatarColors: the four
        // container slots are BoxedColor.Transparent where that one uses token 38, and the
        // thirteenth slot uses token 23 instead of 18. Selection colours are read from
        // TextSelectionColorsLocal.a here rather than passed in.
        FieldColors created = new FieldColors(ColorSchemeTokens.fromToken(colorScheme, 17), ColorSchemeTokens.fromToken(colorScheme, 17), BoxedColor.copy(0.38f, ColorSchemeTokens.fromToken(colorScheme, 17)), ColorSchemeTokens.fromToken(colorScheme, 17), BoxedColor.Transparent, BoxedColor.Transparent, BoxedColor.Transparent, BoxedColor.Transparent, ColorSchemeTokens.fromToken(colorScheme, 25), ColorSchemeTokens.fromToken(colorScheme, 1), (FieldSelectionColors) composer.j(TextSelectionColorsLocal.a), ColorSchemeTokens.fromToken(colorScheme, 25), ColorSchemeTokens.fromToken(colorScheme, 23), BoxedColor.copy(0.12f, ColorSchemeTokens.fromToken(colorScheme, 17)), ColorSchemeTokens.fromToken(colorScheme, 1), ColorSchemeTokens.fromToken(colorScheme, 18), ColorSchemeTokens.fromToken(colorScheme, 18), BoxedColor.copy(0.38f, ColorSchemeTokens.fromToken(colorScheme, 17)), ColorSchemeTokens.fromToken(colorScheme, 18), ColorSchemeTokens.fromToken(colorScheme, 18), ColorSchemeTokens.fromToken(colorScheme, 18), BoxedColor.copy(0.38f, ColorSchemeTokens.fromToken(colorScheme, 17)), ColorSchemeTokens.fromToken(colorScheme, 1), ColorSchemeTokens.fromToken(colorScheme, 25), ColorSchemeTokens.fromToken(colorScheme, 18), BoxedColor.copy(0.38f, ColorSchemeTokens.fromToken(colorScheme, 17)), ColorSchemeTokens.fromToken(colorScheme, 1), ColorSchemeTokens.fromToken(colorScheme, 18), ColorSchemeTokens.fromToken(colorScheme, 18), BoxedColor.copy(0.38f, ColorSchemeTokens.fromToken(colorScheme, 17)), ColorSchemeTokens.fromToken(colorScheme, 18), ColorSchemeTokens.fromToken(colorScheme, 18), ColorSchemeTokens.fromToken(colorScheme, 18), BoxedColor.copy(0.38f, ColorSchemeTokens.fromToken(colorScheme, 17)), ColorSchemeTokens.fromToken(colorScheme, 1), ColorSchemeTokens.fromToken(colorScheme, 18), ColorSchemeTokens.fromToken(colorScheme, 18), BoxedColor.copy(0.38f, ColorSchemeTokens.fromToken(colorScheme, 18)), ColorSchemeTokens.fromToken(colorScheme, 18), ColorSchemeTokens.fromToken(colorScheme, 18), ColorSchemeTokens.fromToken(colorScheme, 18), BoxedColor.copy(0.38f, ColorSchemeTokens.fromToken(colorScheme, 18)), ColorSchemeTokens.fromToken(colorScheme, 18));
        colorScheme.g0 = created;
        composer.p(false);
        return created;
    }

    /**
     * This cache is h0, separate from the g0 used by rememberAvatarColors, so the two colour sets
     * never overwrite each other. A cached entry is rebuilt only when the selection colors differ.
     */
    public static FieldColors getAvatarColors(CachedColorScheme colorScheme, FieldSelectionColors selectionColors) {
        FieldColors colors = colorScheme.h0;
        if (colors == null) {
            // Built on the first call and stored in h0, so the selection colours given on that
            // call end up inside the cached set.
            colors = new FieldColors(ColorSchemeTokens.fromToken(colorScheme, 17), ColorSchemeTokens.fromToken(colorScheme, 17), BoxedColor.copy(0.38f, ColorSchemeTokens.fromToken(colorScheme, 17)), ColorSchemeTokens.fromToken(colorScheme, 17), ColorSchemeTokens.fromToken(colorScheme, 38), ColorSchemeTokens.fromToken(colorScheme, 38), ColorSchemeTokens.fromToken(colorScheme, 38), ColorSchemeTokens.fromToken(colorScheme, 38), ColorSchemeTokens.fromToken(colorScheme, 25), ColorSchemeTokens.fromToken(colorScheme, 1), selectionColors, ColorSchemeTokens.fromToken(colorScheme, 25), ColorSchemeTokens.fromToken(colorScheme, 18), BoxedColor.copy(0.38f, ColorSchemeTokens.fromToken(colorScheme, 17)), ColorSchemeTokens.fromToken(colorScheme, 1), ColorSchemeTokens.fromToken(colorScheme, 18), ColorSchemeTokens.fromToken(colorScheme, 18), BoxedColor.copy(0.38f, ColorSchemeTokens.fromToken(colorScheme, 17)), ColorSchemeTokens.fromToken(colorScheme, 18), ColorSchemeTokens.fromToken(colorScheme, 18), ColorSchemeTokens.fromToken(colorScheme, 18), BoxedColor.copy(0.38f, ColorSchemeTokens.fromToken(colorScheme, 17)), ColorSchemeTokens.fromToken(colorScheme, 1), ColorSchemeTokens.fromToken(colorScheme, 25), ColorSchemeTokens.fromToken(colorScheme, 18), BoxedColor.copy(0.38f, ColorSchemeTokens.fromToken(colorScheme, 17)), ColorSchemeTokens.fromToken(colorScheme, 1), ColorSchemeTokens.fromToken(colorScheme, 18), ColorSchemeTokens.fromToken(colorScheme, 18), BoxedColor.copy(0.38f, ColorSchemeTokens.fromToken(colorScheme, 17)), ColorSchemeTokens.fromToken(colorScheme, 18), ColorSchemeTokens.fromToken(colorScheme, 18), ColorSchemeTokens.fromToken(colorScheme, 18), BoxedColor.copy(0.38f, ColorSchemeTokens.fromToken(colorScheme, 17)), ColorSchemeTokens.fromToken(colorScheme, 1), ColorSchemeTokens.fromToken(colorScheme, 18), ColorSchemeTokens.fromToken(colorScheme, 18), BoxedColor.copy(0.38f, ColorSchemeTokens.fromToken(colorScheme, 18)), ColorSchemeTokens.fromToken(colorScheme, 18), ColorSchemeTokens.fromToken(colorScheme, 18), ColorSchemeTokens.fromToken(colorScheme, 18), BoxedColor.copy(0.38f, ColorSchemeTokens.fromToken(colorScheme, 18)), ColorSchemeTokens.fromToken(colorScheme, 18));
            colorScheme.h0 = colors;
            return colors;
        }
        if (Intrinsics.areEqual(colors.k, selectionColors)) {
            return colors;
        }
        FieldColors updated = FieldColors.b(colors, selectionColors);
        colorScheme.h0 = updated;
        return updated;
    }

    // Returns null when StrongBox backing was requested but is not available.
    public static SecretKey generateIdentityKey(boolean withStrongBox) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        // Purpose 3 combines the Keystore encrypt and decrypt purposes. The key is AES-256 for GCM
        // without padding, as encryptFile and decryptFile use it.
        KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(KEY_ALIAS, 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).setIsStrongBoxBacked(withStrongBox).build();
        spec.getClass();
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            keyGenerator.init(spec);
            return keyGenerator.generateKey();
        } catch (StrongBoxUnavailableException unused) {
            return null;
        }
    }

    @Override
    public Map a(he2 value) {
        // This implementation always yields an empty map, whatever the argument.
        return MapsKt.emptyMap();
    }

    public void drawAvatar(boolean enabled, InteractionSource source, FieldColors colors, br2 target, ComposerBase composer, int changed) {
        composer.W(-818661242);
        // Each argument adds one of two bits to the mask, the higher when the composer reports it
        // changed. For source, a change gives 256 and no change gives 128. These are ORed onto the
        // caller's changed mask.
        int dirty = changed | (composer.g(enabled) ? 4 : 2) | (composer.g(false) ? 32 : 16) | (composer.f(source) ? 256 : 128) | (composer.f(colors) ? 16384 : 8192) | (composer.f(target) ? 131072 : 65536);
        // When N returns false the body is not run and Q is called instead. The restart scope is
        // still registered below either way.
        if (composer.N(dirty & 1, (dirty & 38347923) != 38347922)) {
            composer.S();
            // When the low bit of changed is set and x() is false, Q is called before the body.
            // drawAnimatedAvatar and the other methods also keep the caller's values in that case
            // instead of applying defaults.
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
            }
            composer.q();
            // dirty >> 6 & 14 moves source's bits down to the first slot. A changed source gives
            // 256 >> 6 = 4, and an unchanged one gives 128 >> 6 = 2.
            boolean focused = ((Boolean) ym1.collectIsFocusedAsState(source, composer, dirty >> 6 & 14).getValue()).booleanValue();
            // Disabled wins over focused when choosing the fill colour, and the change animates
            // through the spec from MotionTokens.value(4, ...).
            lu2 color = AnimatedColor.animateColorAsState(!enabled ? colors.g : focused ? colors.e : colors.f, MotionTokens.value(4, composer), null, composer, 0, 12);
            // Passing a reference to the state's value getter, instead of the colour itself, lets
            // the draw lambda read the latest animated colour each time it draws.
            PropertyRef valueRef = new PropertyRef(color, lu2.class, "value", "getValue()Ljava/lang/Object;", 0, (byte) 3);
            ColorProducer valueProvider = new ColorProducer(valueRef);
            DrawLambdas background = new DrawLambdas(target, valueProvider, (byte) 10);
            EmptyBox.a(DrawModifiers.drawWithCache(ModifierCompanion.a, background).c(new IndicatorLine(enabled, source, colors, target)), composer, 0);
        } else {
            composer.Q();
        }
        RecomposeScopeImpl scope = composer.r();
        if (scope != null) {
            // The restart object keeps the original changed mask, not dirty, so a re-run computes
            // its change bits again from scratch.
            scope.d = new DrawAvatarRestart(this, enabled, source, colors, target, changed);
        }
    }

    @Override
    public void c() {
    }

    @Override
    public void d(ClearableCollection collection) {
        // Clears the given collection in place and returns nothing.
        collection.clear();
    }

    @Override
    public int e() {
        // Constant result for every kind.
        return 2;
    }

    @Override
    public void f(ce0 scope) {
    }

    public void drawAnimatedAvatar(boolean enabled, boolean error, InteractionSource source, ThenModifier modifier, FieldColors colors, br2 target, float focusedWidth, float unfocusedWidth, ComposerBase composer, int changed, int defaults) {
        composer.W(1035477640);
        // The same two-bits-per-argument mask as drawAvatar. The modifier, focusedWidth and
        // unfocusedWidth are only checked when the caller's changed bits for them are zero.
        int dirty = (composer.g(enabled) ? 4 : 2) | changed | (composer.g(error) ? 32 : 16) | (composer.f(source) ? 256 : 128);
        // Bit 8 of defaults means the caller left modifier out, so its slot is marked as static
        // (3072) and the modifier is not compared.
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.f(modifier) ? 2048 : 1024;
        }
        dirty = dirty | (composer.f(colors) ? 16384 : 8192) | (composer.f(target) ? 131072 : 65536);
        if ((changed & 1572864) == 0) {
            // A width left out via defaults 64 or 128 is not compared and gets the lower bit, as
            // if unchanged.
            dirty |= ((defaults & 64) == 0 && composer.c(focusedWidth)) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= ((defaults & 128) == 0 && composer.c(unfocusedWidth)) ? 8388608 : 4194304;
        }
        if (composer.N(dirty & 1, (dirty & 38347923) != 38347922)) {
            composer.S();
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                if ((defaults & 64) != 0) {
                    // Clears the three bits of focusedWidth's slot (524288, 1048576 and 2097152
                    // sum to 3670016). -29360129 does the same for unfocusedWidth's slot.
                    dirty &= -3670017;
                }
                if ((defaults & 128) != 0) {
                    dirty &= -29360129;
                }
            } else {
                // Defaults apply only in this branch: an empty modifier, a 2.0 focused width and a
                // 1.0 unfocused width.
                if ((defaults & 8) != 0) {
                    modifier = ModifierCompanion.a;
                }
                if ((defaults & 64) != 0) {
                    dirty &= -3670017;
                    focusedWidth = 2.0f;
                }
                if ((defaults & 128) != 0) {
                    unfocusedWidth = 1.0f;
                    dirty &= -29360129;
                }
            }
            composer.q();
            boolean focused = ((Boolean) ym1.collectIsFocusedAsState(source, composer, dirty >> 6 & 14).getValue()).booleanValue();
            // The border colour comes from colors.c with enabled, error and focus all taken into
            // account.
            long borderColor = colors.c(enabled, error, focused);
            FiniteAnimationSpec colorSpec = MotionTokens.value(4, composer);
            lu2 animatedColor;
            // Only an enabled field animates its border colour. A disabled one holds the colour as
            // plain remembered state, so it changes at once.
            if (enabled) {
                composer.V(-1674528831);
                animatedColor = AnimatedColor.animateColorAsState(borderColor, colorSpec, null, composer, 0, 12);
                composer.p(false);
            } else {
                composer.V(-1674448076);
                animatedColor = RememberUpdatedState.rememberUpdatedState(new BoxedColor(borderColor), composer);
                composer.p(false);
            }
            FiniteAnimationSpec widthSpec = MotionTokens.value(1, composer);
            lu2 animatedWidth;
            if (enabled) {
                composer.V(-1674266664);
                // When enabled, the width moves between focusedWidth and unfocusedWidth as focus
                // changes. With the defaults, focus grows it from 1.0 to 2.0.
                animatedWidth = AnimatedDp.animateDpAsState(focused ? focusedWidth : unfocusedWidth, widthSpec, composer, 0, 12);
                composer.p(false);
            } else {
                composer.V(-1674084601);
                // A disabled field keeps the unfocused width without animation, even if it has
                // focus.
                animatedWidth = RememberUpdatedState.rememberUpdatedState(new BoxedDp(unfocusedWidth), composer);
                composer.p(false);
            }
            float width = ((BoxedDp) animatedWidth.getValue()).value;
            long color = ((BoxedColor) animatedColor.getValue()).value;
            lu2 border = RememberUpdatedState.rememberUpdatedState(new BorderStroke(width, new SolidColor(color)), composer);
            // Fill priority is disabled over error over focused. A disabled field with an error
            // still uses colors.g.
            lu2 fillColor = AnimatedColor.animateColorAsState(!enabled ? colors.g : error ? colors.h : focused ? colors.e : colors.f, MotionTokens.value(4, composer), null, composer, 0, 12);
            BorderStroke stroke = (BorderStroke) border.getValue();
            float strokeWidth = stroke.width;
            SolidColor brush = stroke.brush;
            // The border is applied to the caller's modifier first, and the fill is drawn on top
            // of that chain through drawWithCache.
            ThenModifier bordered = modifier.c(new BorderNodeElement(strokeWidth, brush, target));
            PropertyRef valueRef = new PropertyRef(fillColor, lu2.class, "value", "getValue()Ljava/lang/Object;", 0, (byte) 2);
            ColorProducer valueProvider = new ColorProducer(valueRef);
            EmptyBox.a(DrawModifiers.drawWithCache(bordered, new DrawLambdas(target, valueProvider, (byte) 10)), composer, 0);
        } else {
            composer.Q();
        }
        RecomposeScopeImpl scope = composer.r();
        if (scope != null) {
            // Carries defaults too, so a re-run applies the same defaults again.
            scope.d = new AnimatedAvatarRestart(this, enabled, error, source, modifier, colors, target, focusedWidth, unfocusedWidth, changed, defaults);
        }
    }

    @Override
    public void h(int index, ce0 scope, os output) {
        // Only dereferences scope, which throws if it is null. index and output are not used.
        scope.getClass();
    }

    public void AvatarListItem(String text, Function2 innerContent, boolean enabled, VisualTransformation transformation, InteractionSource source, Function2 placeholder, Function2 leadingIcon, Function2 trailingIcon, Function2 supportingText, br2 target, FieldColors colors, TextFieldPadding contentPadding, Function2 container, ComposerBase composer, int changed) {
        composer.W(1806980801);
        int dirty = changed;
        // Each slot is compared only when the caller's changed bits for it are zero. Otherwise the
        // caller's own bits are kept as given.
        if ((changed & 6) == 0) {
            dirty = (composer.f(text) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(innerContent) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.g(enabled) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.g(false) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.f(transformation) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer.f(source) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composer.g(false) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            dirty |= composer.h(null) ? 8388608 : 4194304;
        }
        if ((100663296 & changed) == 0) {
            dirty |= composer.h(placeholder) ? 67108864 : 33554432;
        }
        if ((805306368 & changed) == 0) {
            dirty |= composer.h(leadingIcon) ? 536870912 : 268435456;
        }
        // Slots for trailingIcon, supportingText, target and colors are always compared here. The
        // constants preset the bits of the remaining second-mask slots.
        int dirty1 = 100663296 | (composer.h(trailingIcon) ? 4 : 2) | (composer.h(null) ? 32 : 16) | (composer.h(null) ? 256 : 128) | (composer.h(supportingText) ? 2048 : 1024) | (composer.f(target) ? 16384 : 8192) | (composer.f(colors) ? 131072 : 65536) | 13107200;
        TextFieldPadding padding;
        Function2 resolvedContainer;
        if (composer.N(dirty & 1, (dirty & 306783379) != 306783378 || (38347923 & dirty1) != 38347922)) {
            composer.S();
            int defaultsDirty;
            // The arguments are kept as given only when Q is called here. On every other run,
            // contentPadding becomes 16 on each side and container becomes a remembered
            // DefaultAvatarContainer lambda, whatever the caller passed.
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                defaultsDirty = dirty1 & -3670017;
                padding = contentPadding;
                resolvedContainer = container;
            } else {
                padding = new FixedPadding(16.0f, 16.0f, 16.0f, 16.0f);
                defaultsDirty = dirty1 & -3670017;
                resolvedContainer = zl1.rememberComposableLambda(417908150, new DefaultAvatarContainer(enabled, source, colors, target), composer);
            }
            composer.q();
            // The transformed text is recomputed only when the text slot or the transformation
            // slot changed, or when nothing has been remembered yet (ComposerEmpty.Empty).
            int invalid = ((dirty & 14) == 4 ? 1 : 0) | ((dirty & 57344) == 16384 ? 1 : 0);
            Object transformed = composer.K();
            if (invalid != 0 || transformed == ComposerEmpty.Empty) {
                transformed = transformation.a(new AnnotatedText(text));
                // f0 stores the new result in the slot that K() reads, so the next run reuses it
                // until text or transformation changes.
                composer.f0(transformed);
            }
            String display = ((TransformedText) transformed).text.U;
            p23 type = new p23();
            composer.V(-1353189719);
            composer.p(false);
            int shifted = dirty >> 12;
            int defaultsShifted = defaultsDirty << 18;
            // Passes the visible text, not the raw text, with hard-coded false flags and a null
            // label. The two masks are this method's change bits shifted to where decorationBox
            // expects each argument.
            r41.decorationBox(display, innerContent, type, null, placeholder, leadingIcon, trailingIcon, supportingText, false, enabled, false, source, padding, colors, resolvedContainer, composer,
                    dirty & 112 | shifted & 57344 | shifted & 458752 | defaultsShifted & 3670016 | defaultsShifted & 29360128 | defaultsShifted & 234881024 | defaultsShifted & 1879048192,
                    shifted & 896 | (dirty >> 9 & 14 | dirty >> 3 & 112) | dirty >> 6 & 7168 | defaultsDirty & 458752 | 1572864);
        } else {
            composer.Q();
            padding = contentPadding;
            resolvedContainer = container;
        }
        RecomposeScopeImpl scope = composer.r();
        if (scope != null) {
            // Stores the resolved padding and container, so a re-run sees the values actually used
            // in this call.
            scope.d = new AvatarListItemRestart(this, text, innerContent, enabled, transformation, source, placeholder, leadingIcon, trailingIcon, supportingText, target, colors, padding, resolvedContainer, changed);
        }
    }

    public void AvatarCard(String text, Function2 innerContent, boolean enabled, boolean singleLine, VisualTransformation transformation, InteractionSource source, boolean error, Function2 label, Function2 placeholder, Function2 supportingText, FieldColors colors, TextFieldPadding contentPadding, d30 container, ComposerBase composer, int changed) {
        composer.W(-1732281618);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty = (composer.f(text) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(innerContent) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.g(enabled) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.g(singleLine) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.f(transformation) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer.f(source) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composer.g(error) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            dirty |= composer.h(label) ? 8388608 : 4194304;
        }
        if ((100663296 & changed) == 0) {
            dirty |= composer.h(placeholder) ? 67108864 : 33554432;
        }
        if ((805306368 & changed) == 0) {
            dirty |= composer.h(null) ? 536870912 : 268435456;
        }
        // supportingText and colors are compared here. The constants fix the second mask's bits
        // for the slots this method fills with null or passes through.
        int dirty1 = 14155776 | (composer.h(null) ? 4 : 2) | (composer.h(null) ? 32 : 16) | (composer.h(null) ? 256 : 128) | (composer.h(supportingText) ? 2048 : 1024) | (composer.f(colors) ? 16384 : 8192) | 65536;
        TextFieldPadding padding;
        if (composer.N(dirty & 1, (dirty & 306783379) != 306783378 || (4793491 & dirty1) != 4793490)) {
            composer.S();
            int defaultsDirty;
            if ((changed & 1) != 0 && !composer.x()) {
                composer.Q();
                defaultsDirty = dirty1 & -458753;
                padding = contentPadding;
            } else {
                // Padding defaults to 16 on each side, but container is always passed through as
                // given; unlike AvatarListItem it has no default.
                padding = new FixedPadding(16.0f, 16.0f, 16.0f, 16.0f);
                defaultsDirty = dirty1 & -458753;
            }
            composer.q();
            int invalid = ((dirty & 14) == 4 ? 1 : 0) | ((dirty & 57344) != 16384 ? 0 : 1);
            Object transformed = composer.K();
            if (invalid != 0 || transformed == ComposerEmpty.Empty) {
                transformed = transformation.a(new AnnotatedText(text));
                composer.f0(transformed);
            }
            String display = ((TransformedText) transformed).text.U;
            o23 type = new o23();
            d30 wrappedLabel;
            // A null label stays null. A non-null one is wrapped in a remembered lambda, so
            // decorationBox receives a d30 rather than the raw Function2.
            if (label == null) {
                composer.V(1927010204);
                composer.p(false);
                wrappedLabel = null;
            } else {
                composer.V(1927010205);
                wrappedLabel = zl1.rememberComposableLambda(-1819131923, new LabelLambdas(label, (byte) 7), composer);
                composer.p(false);
            }
            int shifted = dirty >> 12;
            int defaultsShifted = defaultsDirty << 18;
            // Unlike AvatarListItem, leading and trailing icons are null here, while singleLine,
            // error and the wrapped label are passed on.
            r41.decorationBox(display, innerContent, type, wrappedLabel, placeholder, null, null, supportingText, singleLine, enabled, error, source, padding, colors, container, composer,
                    dirty & 112 | shifted & 57344 | shifted & 458752 | defaultsShifted & 3670016 | defaultsShifted & 29360128 | defaultsShifted & 234881024 | defaultsShifted & 1879048192,
                    defaultsDirty << 3 & 458752 | (dirty >> 9 & 14 | dirty >> 3 & 112 | shifted & 896 | dirty >> 6 & 7168) | 1572864);
        } else {
            composer.Q();
            padding = contentPadding;
        }
        RecomposeScopeImpl scope = composer.r();
        if (scope != null) {
            scope.d = new AvatarCardRestart(this, text, innerContent, enabled, singleLine, transformation, source, error, label, placeholder, supportingText, colors, padding, container, changed);
        }
    }

    public void DrawableAvatar(Drawable drawable, ComposerBase composer, int changed) {
        composer.W(257732500);
        // Only one argument, so the mask holds just the drawable's bits: 4 when changed, 2 when
        // not.
        int dirty = (composer.h(drawable) ? 4 : 2) | changed;
        if (composer.N(dirty & 1, (dirty & 3) != 2)) {
            ThenModifier fillModifier = FillMaxSize.fillMaxSize(ModifierCompanion.a, FullFraction.e);
            boolean drawableChanged = composer.h(drawable);
            Object painter = composer.K();
            // The draw lambda is rebuilt only when the drawable changes or nothing is remembered
            // yet, so redrawing reuses one lambda for the same drawable.
            if (drawableChanged || painter == ComposerEmpty.Empty) {
                painter = new DrawableFillLambda(drawable, (byte) 6);
                composer.f0(painter);
            }
            // The drawable is painted behind an empty box that fills the available size.
            EmptyBox.a(DrawModifiers.drawBehind(fillModifier, (Function1) painter), composer, 0);
        } else {
            composer.Q();
        }
        RecomposeScopeImpl scope = composer.r();
        if (scope != null) {
            scope.d = new DrawableAvatarRestart((byte) 24, changed, this, drawable);
        }
    }

    @Override
    public boolean o(Object first, Object second) {
        // Always reports false, whatever the arguments.
        return false;
    }

    public boolean equivalent(Object first, Object second) {
        // Kind 1 never reports equality, and kind 17 compares references. Every other kind uses
        // Intrinsics.areEqual, including kind 27, which toString names StructuralEqualityPolicy.
        switch (this.kind) {
            case 1:
                return false;
            case 17:
                return first == second;
            default:
                return Intrinsics.areEqual(first, second);
        }
    }

    public static synchronized SecretKey getIdentityKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        SecretKey secretKey;
        // Reads the cache under the class lock, so after the first load or creation every later
        // call returns the same key without touching the Keystore.
        secretKey = cachedIdentityKey;
        if (secretKey == null) {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // Loading with null parameters is how the Android Keystore is opened. getKey with a
            // null password then looks up the alias.
            keyStore.load(null);
            Key key = keyStore.getKey(KEY_ALIAS, null);
            // An entry under the alias that is not a secret key counts as absent, and a new key is
            // generated in its place.
            SecretKey stored = key instanceof SecretKey ? (SecretKey) key : null;
            if (stored != null) {
                cachedIdentityKey = stored;
                return stored;
            }
            // Tries StrongBox-backed storage first and falls back to ordinary Keystore storage
            // when that is unavailable.
            SecretKey generated = generateIdentityKey(true);
            if (generated == null) {
                generated = generateIdentityKey(false);
                if (generated == null) {
                    // Reached only when both attempts return null, and in that case nothing is
                    // cached.
                    throw new IllegalArgumentException("Required value was null.");
                }
            }
            secretKey = generated;
            cachedIdentityKey = secretKey;
        }
        return secretKey;
    }

    // The first 12 bytes of the file are the GCM IV, the rest is the ciphertext.
    public byte[] decryptFile(File file) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if (!file.exists()) {
            // A missing file yields null, not an empty array, so callers can tell "no file" apart
            // from empty contents.
            return null;
        }
        byte[] contents = FilesKt.readBytes(file);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // Mode 2 is Cipher.DECRYPT_MODE, with a 128-bit tag and bytes 0 to 11 as the IV. A file
        // shorter than 12 bytes cannot supply the IV, so GCMParameterSpec rejects it before any
        // decryption.
        cipher.init(2, getIdentityKey(), new GCMParameterSpec(128, contents, 0, 12));
        // The GCM tag is checked here, and altered data or a different key fails with an
        // AEADBadTagException. For a 40-byte file, 28 bytes are decrypted, and after the 16-byte
        // tag the plaintext is 12 bytes.
        byte[] plaintext = cipher.doFinal(contents, 12, contents.length - 12);
        plaintext.getClass();
        return plaintext;
    }

    // Writes IV and ciphertext to a temporary file, then renames it over the target.
    public void encryptFile(File file, byte[] data) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        File parentFile = file.getParentFile();
        if (parentFile != null) {
            // Creates the target directory first so the temporary file can be written beside the
            // target.
            parentFile.mkdirs();
        }
        // The temporary file sits in the same directory as the target, so the rename stays within
        // one directory.
        File tempFile = new File(file.getParentFile(), file.getName() + ".tmp");
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // Mode 1 is Cipher.ENCRYPT_MODE. No IV is passed, so the cipher chooses one, and getIV
        // reads it back for storage.
        cipher.init(1, getIdentityKey());
        byte[] iv = cipher.getIV();
        iv.getClass();
        byte[] ciphertext = cipher.doFinal(data);
        ciphertext.getClass();
        // Writes the IV followed by the ciphertext and tag. 100 data bytes give 12 + 100 + 16 =
        // 128 bytes, the layout decryptFile reads.
        FilesKt.writeBytes(tempFile, ArraysKt.plus(iv, ciphertext));
        // The target is replaced only after the whole temporary file has been written, so a failed
        // write leaves the previous contents in place.
        if (tempFile.renameTo(file)) {
            return;
        }
        // A failed rename leaves the .tmp file in place and passes a message naming the file to
        // ThrowHelpers.c.
        ThrowHelpers.c(CompilerHelpers.concat("Could not save ", file.getName()));
    }

    @Override
    public String toString() {
        // Only kinds 1, 17 and 27 have names here, matching the special cases of equivalent. Every
        // other kind falls back to Object.toString.
        switch (this.kind) {
            case 1:
                return "NeverEqualPolicy";
            case 17:
                return "ReferentialEqualityPolicy";
            case 27:
                return "StructuralEqualityPolicy";
            default:
                return super.toString();
        }
    }
}
