/*
 * Draws one UI row or toggle for the current state, picked by switchingField: link status, network
 * route, relay count, fingerprint, or one of three toggles. Every branch reads from the shared
 * StateUpdater and is called with a Composer and an int of change flags. When shouldRun says the
 * content can be skipped, the branch calls skipToGroupEnd instead of drawing. The row branches end
 * in LogUtil.infoRow with an icon, title and subtitle, and the toggle branches pass one boolean to
 * Switch.Toggle.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.alriria.messages.R;

import java.util.List;

public final class LinkPeerContent implements Function2 {
    public final StateUpdater peer;
    public final byte switchingField;

    public LinkPeerContent(StateUpdater stateUpdater, byte switchingField) {
        this.switchingField = switchingField;
        this.peer = stateUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.switchingField;
        Unit unit = Unit.INSTANCE;
        StateUpdater stateUpdater = this.peer;
        switch (b) {
            case 0: {
                boolean enabled = stateUpdater.linkEnabled;
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // shouldRun gets the low flag bit and whether the two low bits equal 2; every
                // branch uses this same test.
                if (composer.shouldRun(1 & intValue, (intValue & 3) != 2)) {
                    ImageVector icon = AppIcons.link;
                    // The title depends on linkEnabled alone.
                    String title = StringResources.getString(enabled ? R.string.link_enabled : R.string.link_disabled, composer);
                    String subtitle;
                    // When enabled with a fingerprint, the subtitle shows the fingerprint
                    // formatted; when enabled without one, the subtitle is null; when disabled, it
                    // shows the enable-in-settings text. Each branch opens and closes its own
                    // groups so the start and end calls stay balanced.
                    if (enabled) {
                        composer.startGroup(1835371945);
                        String fingerprint = stateUpdater.fingerprint;
                        // An empty group still marks the null branch, so the two branches keep
                        // distinct group keys.
                        if (fingerprint == null) {
                            composer.startGroup(1835371944);
                            composer.endGroup(false);
                            subtitle = null;
                        } else {
                            composer.startGroup(1835371945);
                            subtitle = StringResources.getFormattedString(R.string.fingerprint_named, new Object[]{fingerprint}, composer);
                            composer.endGroup(false);
                        }
                        composer.endGroup(false);
                    } else {
                        subtitle = ComposerSteps.stringResourceGroup(composer, 1835458652, R.string.enable_in_settings, composer, false);
                    }
                    LogUtil.infoRow(0, 20, null, composer, icon, null, title, subtitle);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    ImageVector icon = AppIcons.network;
                    String title = StringResources.getString(R.string.network, composer);
                    boolean blocked = stateUpdater.networkBlocked;
                    boolean torEnabled = stateUpdater.torEnabled;
                    int groupKey;
                    int textRes;
                    // The first match wins: blocked overrides any Tor state. Tor counts as not
                    // responding only when torResponding is exactly FALSE, so a null value falls
                    // through to through_tor. Example: blocked false, Tor on and torResponding
                    // null give through_tor.
                    if (blocked) {
                        groupKey = -1009875894;
                        textRes = R.string.network_blocked;
                    } else if (torEnabled && ObjectsEq.areEqual(stateUpdater.torResponding, Boolean.FALSE)) {
                        groupKey = -1009872243;
                        textRes = R.string.tor_not_responding;
                    } else if (torEnabled) {
                        groupKey = -1009869466;
                        textRes = R.string.through_tor;
                    } else {
                        groupKey = -1009867124;
                        textRes = R.string.direct_connection;
                    }
                    // Each outcome reads its string under the group key picked above.
                    LogUtil.infoRow(0, 20, null, composer, icon, null, title,
                            ComposerSteps.stringResourceGroup(composer, groupKey, textRes, composer, false));
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                List relays = stateUpdater.relays;
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    // The relay count serves as both the plural quantity and the format argument,
                    // so an empty list passes 0 for both.
                    LogUtil.infoRow(0, 20, null, composer, AppIcons.network, null,
                            StringResources.getString(R.string.relays, composer),
                            StringResources.getQuantityString(R.plurals.relays_count, relays.size(), new Object[]{relays.size()}, composer));
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    ImageVector icon = AppIcons.fingerprint;
                    String title = StringResources.getString(R.string.fingerprint, composer);
                    String str = stateUpdater.fingerprint;
                    // A missing fingerprint shows the creating-keys text instead. The empty group
                    // in the other branch keeps a group present on both paths.
                    if (str == null) {
                        str = ComposerSteps.stringResourceGroup(composer, -1853795761, R.string.creating_keys, composer, false);
                    } else {
                        composer.startGroup(-1853796381);
                        composer.endGroup(false);
                    }
                    LogUtil.infoRow(0, 20, null, composer, icon, null, title, str);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    // Kinds 4 and 5 and the default differ only in which state boolean the toggle
                    // shows.
                    Switch.Toggle(stateUpdater.primaryToggle, null, false, null, composer, 48, 124);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    Switch.Toggle(stateUpdater.secondaryToggle, null, false, null, composer, 48, 124);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Any switchingField above 5 shows linkEnabled.
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    Switch.Toggle(stateUpdater.linkEnabled, null, false, null, composer, 48, 124);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
