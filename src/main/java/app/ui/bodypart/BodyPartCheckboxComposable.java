/*
 * Renders one row of a lazy list of body areas as a checkbox option. invoke takes the item scope,
 * the row index, the Composer and the changed mask. It either skips the row, or it looks up the
 * PainArea at that index, resolves the area's title, checks whether selectedParts holds it, picks
 * an icon from the screen model and builds a toggle callback. Both the icon and the callback are
 * cached in the composition, so later recompositions reuse them.
 */
package app.ui.bodypart;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function4;
import app.onboarding.ui.GoalOptionKt;
import app.onboarding.ui.GoalType;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import onboarding4.PainArea;
import kotlinx.collections.immutable.PersistentSet;
import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.onboarding.screen.OnBoardingActionHandler;
import app.onboarding6.SensitiveZonesScreenConfig;

public final class BodyPartCheckboxComposable extends Lambda implements Function4 {
    /**
     * Indexed by the row index. Every element must be a PainArea, or the cast in invoke throws
     * ClassCastException.
     */
    public final Object[] items;

    /**
     * A row shows as checked exactly when this set contains its area.
     */
    public final PersistentSet selectedParts;
    /**
     * Chooses between the two drawables of a pair: true takes the first, false the second.
     */
    public final boolean useAltIcon;
    /**
     * Its model field selects the GENERAL or CHAIR icon set.
     */
    public final SensitiveZonesScreenConfig config;
    /**
     * Wrapped together with the row's area in an OnBoardingActionHandler, which is passed to the
     * option as its callback.
     */
    public final Function1 onToggle;

    public BodyPartCheckboxComposable(Object[] items, PersistentSet selectedParts, boolean useAltIcon, SensitiveZonesScreenConfig config, Function1 onToggle) {
        super(4);
        this.items = items;
        this.selectedParts = selectedParts;
        this.useAltIcon = useAltIcon;
        this.config = config;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(Object lazyItemScope, Object obj, Object obj2, Object obj3) {
        LazyItemScope scope = (LazyItemScope) lazyItemScope;
        final int intValue = ((Number) obj).intValue();
        Composer composer2 = (Composer) obj2;
        final int intValue2 = ((Number) obj3).intValue();
        int i7;
        // Bits 1 and 2 hold the state of the scope argument. When the caller left them 0, the
        // composer is asked and fills in 4 (changed) or 2 (same). The index is handled the same
        // way in bits 4 and 5, with 32 or 16.
        if ((intValue2 & 6) == 0) {
            i7 = (((ComposerImpl) composer2).changed(scope) ? 4 : 2) | intValue2;
        } else {
            i7 = intValue2;
        }
        // Worked example for the skip test: an incoming mask of 128 with scope and index unchanged
        // gives 128|2|16 = 146, and 146 & 0x93 = 146, so the row is skipped if the composer allows
        // skipping. If the index changed, 32 replaces 16, the masked value is 130 and the row is
        // drawn. A set bit 0 gives 147 and also forces drawing.
        ComposerImpl skippingComposer;
        // Skip the item when nothing it reads has changed
        if ((((intValue2 & 0x30) == 0 ? i7 | (((ComposerImpl) composer2).changed(intValue) ? 32 : 16) : i7) & 0x93) == 146
                && (skippingComposer = (ComposerImpl) composer2).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            // The index is used directly as an array index; a value outside items throws
            // ArrayIndexOutOfBoundsException.
            PainArea localPainArea = (PainArea) this.items[intValue];
            ComposerImpl composer1 = (ComposerImpl) composer2;
            // Each startReplaceGroup must be paired with an endReplaceGroup in reverse order. The
            // fixed keys keep these groups apart from the others in the same composition.
            composer1.startReplaceGroup(-48285556);
            String str = StringResources_androidKt.stringResource(localPainArea.getTitleRes(), composer1, 0);
            boolean isSelected = this.selectedParts.contains(localPainArea);
            GoalType type = GoalType.CHECKBOX;
            SensitiveZonesScreenConfig.Model model = this.config.model;
            composer1.startReplaceGroup(-636642807);
            composer1.startReplaceGroup(135714781);
            // The icon is remembered with no keys. It is computed the first time this slot is
            // composed and reused afterwards, even if model, area or useAltIcon later differ.
            Object remembered = composer1.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                // Drawable pair for this area, picked by the screen model
                Pair pair;
                // Every model and area pair needs an entry. Any other pair throws
                // NoWhenBranchMatchedException instead of falling back to a default icon.
                switch (model) {
                    case GENERAL:
                        switch (localPainArea) {
                            case BACK:
                                {
                                    Integer param1 = 2131231499;
                                    Integer param2 = 2131231497;
                                    pair = new Pair<>(param1, param2);
                                    break;
                                }
                            case KNEES:
                                {
                                    Integer param1 = 2131231503;
                                    Integer param2 = 2131231501;
                                    pair = new Pair<>(param1, param2);
                                    break;
                                }
                            case SHOULDERS:
                                {
                                    Integer param1 = 2131231515;
                                    Integer param2 = 2131231513;
                                    pair = new Pair<>(param1, param2);
                                    break;
                                }
                            case OTHER:
                                {
                                    Integer param1 = 2131231511;
                                    Integer param2 = 2131231509;
                                    pair = new Pair<>(param1, param2);
                                    break;
                                }
                            case NONE:
                                {
                                    Integer param1 = 2131231507;
                                    Integer param2 = 2131231505;
                                    pair = new Pair<>(param1, param2);
                                    break;
                                }
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        break;
                    case CHAIR:
                        switch (localPainArea) {
                            case BACK:
                                {
                                    Integer param1 = 2131231500;
                                    Integer param2 = 2131231498;
                                    pair = new Pair<>(param1, param2);
                                    break;
                                }
                            case KNEES:
                                {
                                    Integer param1 = 2131231504;
                                    Integer param2 = 2131231502;
                                    pair = new Pair<>(param1, param2);
                                    break;
                                }
                            case SHOULDERS:
                                {
                                    Integer param1 = 2131231516;
                                    Integer param2 = 2131231514;
                                    pair = new Pair<>(param1, param2);
                                    break;
                                }
                            case OTHER:
                                {
                                    Integer param1 = 2131231512;
                                    Integer param2 = 2131231510;
                                    pair = new Pair<>(param1, param2);
                                    break;
                                }
                            case NONE:
                                {
                                    Integer param1 = 2131231508;
                                    Integer param2 = 2131231506;
                                    pair = new Pair<>(param1, param2);
                                    break;
                                }
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // Example: model CHAIR with area KNEES gives the pair (2131231504, 2131231502).
                // With useAltIcon false, the second value, 2131231502, is stored.
                int firstIcon = ((Number) pair.getFirst()).intValue();
                int secondIcon = ((Number) pair.getSecond()).intValue();
                remembered = !this.useAltIcon ? secondIcon : firstIcon;
                composer1.updateRememberedValue(remembered);
            }
            // On later compositions remembered already holds the Integer, so the switch is
            // skipped.
            int rememberedIcon = ((Number) remembered).intValue();
            composer1.endReplaceGroup();
            // The painter is resolved from the remembered ID on every composition of the row; only
            // the ID is cached.
            Painter icon = PainterResources_androidKt.painterResource(rememberedIcon, composer1, 6);
            composer1.endReplaceGroup();

            composer1.startReplaceGroup(1799563045);
            Function1 onToggle = this.onToggle;
            // The bitwise OR makes both changed calls run, so the composer records both values
            // every time and their slots stay in step.
            boolean toggleChanged = composer1.changed(onToggle) | composer1.changed(localPainArea);
            Object rememberedCallback = composer1.rememberedValue();
            // The callback is rebuilt when onToggle or the area differs from the last composition,
            // so it never pairs a stale handler with a stale area.
            if (toggleChanged || rememberedCallback == empty) {
                rememberedCallback = new OnBoardingActionHandler(onToggle, 6, localPainArea);
                composer1.updateRememberedValue(rememberedCallback);
            }
            Function1 newCallback = (Function1) rememberedCallback;
            composer1.endReplaceGroup();
            // GoalType.CHECKBOX is the same for every row; the title, checked state, icon and
            // cached callback are the per-row inputs.
            GoalOptionKt.EmojiSelectableOption(str, isSelected, null, null, type, icon, newCallback, composer1, 24576, 12);
            composer1.endReplaceGroup();
        }
        // Unit is returned whether the row was skipped or drawn.
        return Unit.INSTANCE;
    }
}
