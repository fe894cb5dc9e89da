/*
 * Draws link avatars in a composer and normalizes text for search. linkAvatarWithBadge emits a box
 * holding a 48 linkAvatar, asks it to compare state by instance and, when encrypted is true, adds
 * an accent circle with a link icon at the bottom end. linkAvatar draws the link's avatar, or a
 * circular placeholder when link is null. Both fold the caller's change bits and their own
 * comparisons into a dirty mask, skip the body when the composer allows, and, when the composer
 * returns a restart scope, store a block that reruns them with the same arguments.
 */
package unnamed;

import com.alriria.messages.R;

import java.text.Normalizer;
import java.util.Locale;

public abstract class SearchTextUtils {

	/**
	 * Matches one or more Unicode combining marks, the characters that NFD splits off accented
	 * letters.
	 */
	public static final HashHolder diacriticPattern = new HashHolder("\\p{M}+");

	/**
	 * Draws the avatar for link. When link is null it draws a circle of the given size with an icon
	 * at half that size. changed carries the changed bits of each parameter slot, and bit 16 of
	 * defaults makes selected default to false.
	 */
	public static final void linkAvatar(final LinkInfo link, ConversationState state, final float size, Modifier modifier, boolean selected, Composer composer, final int changed, final int defaults) {
        // Each parameter has a three-bit slot in changed and dirty: link bits 1 to 3, state 4 to
        // 6, size 7 to 9, modifier 10 to 12, selected 13 to 15; bit 0 is passed straight to
        // shouldExecute.
        int dirty;
        boolean stateChanged;
        state.getClass();
        composer.startRestartGroup(1604002324);
        // A slot that the caller has not settled is compared here. Link sets 4 or 2, state 32 or
        // 16, and size 256 or 128.
        if ((changed & 6) == 0) {
            if (composer.changedInstance(link)) {
                dirty = 4;
            } else {
                dirty = 2;
            }
            dirty = dirty | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            // Bit 64, the top bit of the state slot, makes the comparison go through
            // changedInstance instead of changed.
            if ((changed & 64) == 0) {
                stateChanged = composer.changed(state);
            } else {
                stateChanged = composer.changedInstance(state);
            }
            int stateBits = 16;
            if (stateChanged) {
                stateBits = 32;
            }
            dirty |= stateBits;
        }
        if ((changed & 384) == 0) {
            if (composer.changedFloat(size)) {
                dirty |= 256;
            } else {
                dirty |= 128;
            }
        }
        // 3072 fills the modifier slot, so the modifier is never compared.
        int fullDirty = dirty | 3072;
        // A defaulted selected fills its whole slot with 27648, so the composer never compares it.
        if ((defaults & 16) != 0) {
            fullDirty |= 27648;
        } else if ((changed & 24576) == 0) {
            if (composer.changedBoolean(selected)) {
                fullDirty |= 16384;
            } else {
                fullDirty |= 8192;
            }
        }
        Modifier result = modifier;
        // The body may be skipped only when bit 0 is clear and the low bit of all five slots is
        // set, which this test checks. Example: link same 2, state same 16, size same 128, the
        // modifier's 1024 and selected same 8192 sum to 9362, so the composer may skip; a changed
        // link gives 4 instead of 2, and the test forces a run.
        if (composer.shouldExecute(fullDirty & 1, (fullDirty & 9363) != 9362)) {
			if ((defaults & 16) != 0) {
				selected = false;
			}
			EmptyModifier empty = EmptyModifier.INSTANCE;
			if (link != null) {
                composer.startReplaceGroup(-972715351);
                // The shifts move this call's slots to match showAvatar's arguments: modifier bits
                // 10 to 12 go down to 7 to 9 (mask 896), size bits 7 to 9 go up to 10 to 12 (mask
                // 7168), and selected bits 13 to 15 go to 19 to 21 (mask 3670016); other arguments
                // get no bits.
                Preconditions.showAvatar(link.getImage(), link.name, empty, size, state.lookup(link), link.badge, selected, AvatarColors.colorFor(link.name, composer), composer, ((fullDirty >> 3) & 896) | ((fullDirty << 3) & 7168) | ((fullDirty << 6) & 3670016), 0);
                composer.endGroup(false);
            } else {
                // placeholder: circle with an icon when there is no link
                composer.startReplaceGroup(-972341429);
                Alignment alignment = LayoutConstants.CENTER;
                Modifier clippedCircle = ComposeExtras.clip(Sizes.size(empty, size), Shapes.CIRCLE);
                ThemeColors colors = (ThemeColors) composer.current(ThemeLocals.COLORS);
                Modifier h = Backgrounds.background(clippedCircle, colors.scheme.placeholderColor, Closeables.DEFAULT_SHAPE);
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
                // The icon is half the avatar: size = 48 gives a 24 icon.
                IconViews.icon(Icons.PLACEHOLDER, null, Sizes.size(empty, size * 0.5f), ((ThemeColors) composer.consume(ThemeLocals.COLORS)).scheme.placeholderIconColor, composer, 48, 0);
                // The first endGroup(true) closes the placeholder node and the second closes the
                // replace group, just as the link branch closes its own replace group.
                composer.endGroup(true);
                composer.endGroup(false);
            }
            // result only feeds the restart block: after a run it is the empty modifier, after a
            // skip it stays the caller's modifier.
            result = empty;
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The block keeps the original changed and defaults masks, so a rerun sees the same
            // caller bits.
            scope.block = new LinkRowBlock(link, state, size, result, selected, changed, defaults);
        }
	}

	/**
	 * Draws a 48 avatar, plus a badge in the bottom end corner when encrypted is true.
	 */
	public static final void linkAvatarWithBadge(final LinkInfo link, ConversationState state, final boolean encrypted, Modifier modifier, Composer composer, final int changed) {
        int dirty;
        boolean stateChanged;
        state.getClass();
        composer.startRestartGroup(-312877092);
        if ((changed & 6) == 0) {
            if (composer.changedInstance(link)) {
                dirty = 4;
            } else {
                dirty = 2;
            }
            dirty = changed | dirty;
        } else {
            dirty = changed;
        }
        int stateBits = 16;
        if ((changed & 48) == 0) {
            if ((changed & 64) == 0) {
                stateChanged = composer.changed(state);
            } else {
                stateChanged = composer.changedInstance(state);
            }
            if (stateChanged) {
                stateBits = 32;
            }
            dirty |= stateBits;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedFloat(48.0f) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            boolean encryptedChanged = composer.changedBoolean(encrypted);
            dirty |= encryptedChanged ? 2048 : 1024;
        }
        // 24576 fills the fifth slot without a comparison, so only link, state, the constant size
        // and encrypted can make the body run.
        dirty |= 24576;
        Modifier result = modifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 9363) != 9362)) {
            BoxMeasurePolicy c = Boxes.measurePolicy(LayoutConstants.TOP_START, false);
            int i4 = Long.hashCode(composer.keyHash);
            Composition l = composer.currentLocalMap();
            EmptyModifier empty = EmptyModifier.INSTANCE;
			Modifier d = Layouts.materializeModifier(composer, empty);
			NodeFactory.INSTANCE.getClass();
			composer.startNode();
			if (composer.inserting) {
				composer.createNode(NodeFactories.CONSTRUCTOR);
			} else {
				composer.useNode();
			}
			Updater.set(LayoutConstants.SET_MEASURE_POLICY, composer, c);
			Updater.set(LayoutConstants.SET_LOCAL_MAP, composer, l);
			Updater.set(LayoutConstants.SET_COMPOSITE_KEY_HASH, composer, Integer.valueOf(i4));
			Updater.applyKeyHash(composer);
			Updater.set(LayoutConstants.SET_MODIFIER, composer, d);
            // Forwards the link, state and size bits, and adds 64 so state is compared by
            // instance. Bit 16 of the default mask 24 makes linkAvatar use false for selected.
            linkAvatar(link, state, 48.0f, null, false, composer, (dirty & 896) | ((dirty & 14) | 64 | (dirty & 112)), 24);
            if (encrypted) {
                // badge in the corner marking the link as encrypted
                composer.startReplaceGroup(640474524);
				Alignment alignment = LayoutConstants.CENTER;
				// The badge circle is 20.16 across, aligned to the bottom end of the outer box,
				// and holds an icon of about 13.44.
				Modifier clippedCircle = ComposeExtras.clip(Sizes.size(Layouts.align(LayoutConstants.BOTTOM_END), 20.16f), Shapes.CIRCLE);
				 ThemeColors colors = (ThemeColors) composer.current(ThemeLocals.COLORS);
				 Modifier h = Backgrounds.background(clippedCircle, colors.scheme.accentColor, Closeables.DEFAULT_SHAPE);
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
				IconViews.icon(Icons.LINK, StringResources.get(R.string.encrypted_by_link, composer), Sizes.size(empty, 13.440001f), ((ThemeColors) composer.consume(ThemeLocals.COLORS)).scheme.onAccentColor, composer, 0, 0);
				composer.endGroup(true);
				composer.endGroup(false);
            } else {
				// With no badge an empty replace group under its own key still runs, so each
				// branch leaves exactly one group.
				composer.startReplaceGroup(641072576);
				composer.endGroup(false);
			}
			// Closes the outer box node, which holds both the avatar and the badge.
			composer.endGroup(true);
			result = empty;
        } else {
			composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
		if (scope != null) {
            scope.block = new EncryptedByLinkBlock(link, state, encrypted, result, changed);
		}
	}


	/**
	 * NFD splits accented letters into base letters and marks, the pattern removes every run of
	 * marks, and lowercasing uses the root locale, so "Café" becomes "cafe"; content.getClass()
	 * throws on a null content.
	 */
	public static final String normalizeForSearch(String content) {
		content.getClass();
		String n = Normalizer.normalize(content, Normalizer.Form.NFD);
		n.getClass();
		String replaceAll = diacriticPattern.pattern.matcher(n).replaceAll("");
		replaceAll.getClass();
		String lowerCase = replaceAll.toLowerCase(Locale.ROOT);
		lowerCase.getClass();
		return lowerCase;
	}

}
