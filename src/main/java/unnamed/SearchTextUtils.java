package unnamed;

import com.alriria.messages.R;

import java.text.Normalizer;
import java.util.Locale;

public abstract class SearchTextUtils {

	public static final HashHolder diacriticPattern = new HashHolder("\\p{M}+");

	/**
	 * Draws the avatar for link. When link is null it draws a circle of size f with an icon at
	 * half that size. i carries the changed bits of each parameter slot, and bit 16 of i2 makes z
	 * default to false.
	 */
	public static final void linkAvatar(final LinkInfo link, ConversationState state, final float f, Modifier modifier, boolean z, Composer composer, final int i, final int i2) {
        int i3;
        boolean z2;
        state.getClass();
        composer.startRestartGroup(1604002324);
        // A slot that the caller has not settled is compared here. Link sets 4 or 2, state 32 or
        // 16, and f 256 or 128.
        if ((i & 6) == 0) {
            if (composer.changedInstance(link)) {
                i3 = 4;
            } else {
                i3 = 2;
            }
            i3 = i3 | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            // Bit 64 makes state compare by instance instead of by equals.
            if ((i & 64) == 0) {
                z2 = composer.changed(state);
            } else {
                z2 = composer.changedInstance(state);
            }
            int i4 = 16;
            if (z2) {
                i4 = 32;
            }
            i3 |= i4;
        }
        if ((i & 384) == 0) {
            if (composer.changedFloat(f)) {
                i3 |= 256;
            } else {
                i3 |= 128;
            }
        }
        // The modifier slot is marked with 3072 without any comparison.
        int i5 = i3 | 3072;
        // A defaulted z fills its whole slot with 27648, so the composer never compares it.
        if ((i2 & 16) != 0) {
            i5 |= 27648;
        } else if ((i & 24576) == 0) {
            if (composer.changedBoolean(z)) {
                i5 |= 16384;
            } else {
                i5 |= 8192;
            }
        }
        Modifier result = modifier;
        // The body is skipped only when every slot reports unchanged (9362 under mask 9363) and
        // bit 1 is clear. Otherwise the previous output is kept by skipping to the group end.
        if (composer.shouldExecute(i5 & 1, (i5 & 9363) != 9362)) {
			if ((i2 & 16) != 0) {
				z = false;
			}
			EmptyModifier empty = EmptyModifier.INSTANCE;
			if (link != null) {
                composer.startReplaceGroup(-972715351);
                // The shifts repack this function's bits into showAvatar's parameter order, so a
                // change to either parameter list means redoing them.
                Preconditions.showAvatar(link.getImage(), link.name, empty, f, state.lookup(link), link.badge, z, AvatarColors.colorFor(link.name, composer), composer, ((i5 >> 3) & 896) | ((i5 << 3) & 7168) | ((i5 << 6) & 3670016), 0);
                composer.endGroup(false);
            } else {
                // placeholder: circle with an icon when there is no link
                composer.startReplaceGroup(-972341429);
                Alignment alignment = LayoutConstants.CENTER;
                Modifier g2 = ComposeExtras.clip(Sizes.size(empty, f), Shapes.CIRCLE);
                ThemeColors colors = (ThemeColors) composer.current(ThemeLocals.COLORS);
                Modifier h = Backgrounds.background(g2, colors.scheme.placeholderColor, Closeables.DEFAULT_SHAPE);
                BoxMeasurePolicy c = Boxes.measurePolicy(alignment, false);
                int i9 = Long.hashCode(composer.keyHash);
                Composition l = composer.currentLocalMap();
                Modifier d = Layouts.materializeModifier(composer, h);
                NodeFactory.INSTANCE.getClass();
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(NodeFactories.CONSTRUCTOR);
                } else {
                    composer.useNode();
                }
                Updater.set(LayoutConstants.SET_MEASURE_POLICY, composer, c);
                Updater.set(LayoutConstants.SET_LOCAL_MAP, composer, l);
                Updater.set(LayoutConstants.SET_COMPOSITE_KEY_HASH, composer, Integer.valueOf(i9));
                Updater.applyKeyHash(composer);
                Updater.set(LayoutConstants.SET_MODIFIER, composer, d);
                // The icon is half the avatar: f = 48 gives a 24 icon.
                IconViews.icon(Icons.PLACEHOLDER, null, Sizes.size(empty, f * 0.5f), ((ThemeColors) composer.consume(ThemeLocals.COLORS)).scheme.placeholderIconColor, composer, 48, 0);
                composer.endGroup(true);
                composer.endGroup(false);
            }
            result = empty;
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block captures the same arguments, so the scope can rerun this function
            // by itself.
            scope.block = new LinkRowBlock(link, state, f, result, z, i, i2);
        }
	}

	/**
	 * Draws a 48 avatar, plus a badge in the bottom end corner when z is true.
	 */
	public static final void linkAvatarWithBadge(final LinkInfo link, ConversationState state, final boolean z, Modifier modifier, Composer composer, final int i) {
        int i2;
        boolean z2;
        Modifier dr2;
        state.getClass();
        composer.startRestartGroup(-312877092);
        if ((i & 6) == 0) {
            if (composer.changedInstance(link)) {
                i2 = 4;
            } else {
                i2 = 2;
            }
            i2 = i | i2;
        } else {
            i2 = i;
        }
        int i3 = 16;
        if ((i & 48) == 0) {
            if ((i & 64) == 0) {
                z2 = composer.changed(state);
            } else {
                z2 = composer.changedInstance(state);
            }
            if (z2) {
                i3 = 32;
            }
            i2 |= i3;
        }
        if ((i & 384) == 0) {
            // The size is fixed at 48 but still goes through changedFloat, so the bits are set the
            // same way.
            i2 |= composer.changedFloat(48.0f) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            boolean z3 = composer.changedBoolean(z);
            i2 |= z3 ? 2048 : 1024;
        }
        // 24576 marks the trailing slot without any comparison.
        i2 |= 24576;
        Modifier dr3 = modifier;
        if (composer.shouldExecute(i2 & 1, (i2 & 9363) != 9362)) {
            BoxMeasurePolicy c = Boxes.measurePolicy(LayoutConstants.TOP_START, false);
            int i4 = Long.hashCode(composer.keyHash);
            Composition l = composer.currentLocalMap();
            EmptyModifier dr4 = EmptyModifier.INSTANCE;
			Modifier d = Layouts.materializeModifier(composer, dr4);
			NodeFactory.INSTANCE.getClass();
			composer.startNode();
			if (composer.inserting) {
                dr2 = dr4;
				composer.createNode(NodeFactories.CONSTRUCTOR);
			} else {
                dr2 = dr4;
				composer.useNode();
			}
			Updater.set(LayoutConstants.SET_MEASURE_POLICY, composer, c);
			Updater.set(LayoutConstants.SET_LOCAL_MAP, composer, l);
			Updater.set(LayoutConstants.SET_COMPOSITE_KEY_HASH, composer, Integer.valueOf(i4));
			Updater.applyKeyHash(composer);
			Updater.set(LayoutConstants.SET_MODIFIER, composer, d);
            // Forwards the link, state and size bits, and adds 64 so state is compared by
            // instance. Bit 16 of the default mask 24 makes linkAvatar use false for z.
            linkAvatar(link, state, 48.0f, null, false, composer, (i2 & 896) | ((i2 & 14) | 64 | (i2 & 112)), 24);
            if (z) {
                // badge in the corner marking the link as encrypted
                composer.startReplaceGroup(640474524);
				Alignment alignment = LayoutConstants.CENTER;
				// Badge and icon scale from the 48 avatar: 20.16 = 48 × 0.42, and 13.44 is two
				// thirds of 20.16.
				Modifier g2 = ComposeExtras.clip(Sizes.size(Layouts.align(LayoutConstants.BOTTOM_END), 20.16f), Shapes.CIRCLE);
                Modifier dr5 = dr2;
				 ThemeColors colors = (ThemeColors) composer.current(ThemeLocals.COLORS);
				 Modifier h = Backgrounds.background(g2, colors.scheme.accentColor, Closeables.DEFAULT_SHAPE);
				 BoxMeasurePolicy c2 = Boxes.measurePolicy(alignment, false);
				 int i6 = Long.hashCode(composer.keyHash);
				 Composition l2 = composer.currentLocalMap();
				 Modifier d2 = Layouts.materializeModifier(composer, h);
                composer.startNode();
				if (composer.inserting) {
                    composer.createNode(NodeFactories.CONSTRUCTOR);
				} else {
					composer.useNode();
				}
				Updater.set(LayoutConstants.SET_MEASURE_POLICY, composer, c2);
				Updater.set(LayoutConstants.SET_LOCAL_MAP, composer, l2);
				ComposerSteps.setCompositeKeyHash(i6, composer, LayoutConstants.SET_COMPOSITE_KEY_HASH, composer);
				Updater.set(LayoutConstants.SET_MODIFIER, composer, d2);
				IconViews.icon(Icons.LINK, StringResources.get(R.string.encrypted_by_link, composer), Sizes.size(dr5, 13.440001f), ((ThemeColors) composer.consume(ThemeLocals.COLORS)).scheme.onAccentColor, composer, 0, 0);
				composer.endGroup(true);
				composer.endGroup(false);
            } else {
				// An empty group keeps the group structure the same whether or not the badge is
				// shown.
				composer.startReplaceGroup(641072576);
				composer.endGroup(false);
			}
			// Closes the outer box node started before the avatar.
			composer.endGroup(true);
			dr3 = dr4;
        } else {
			composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
		if (scope != null) {
            scope.block = new EncryptedByLinkBlock(link, state, z, dr3, i);
		}
	}


	/**
	 * NFD splits accented letters into a base letter plus combining marks, and the \p{M}+ pattern
	 * strips the marks. For example, "Café" becomes "cafe". A null content throws at the first
	 * getClass.
	 */
	public static final String normalizeForSearch(String content) {
		content.getClass();
		String n = Normalizer.normalize(content, Normalizer.Form.NFD);
		n.getClass();
		String replaceAll = diacriticPattern.pattern.matcher(n).replaceAll("");
		replaceAll.getClass();
		// Locale.ROOT keeps the lowercasing the same on every device locale.
		String lowerCase = replaceAll.toLowerCase(Locale.ROOT);
		lowerCase.getClass();
		return lowerCase;
	}

}
