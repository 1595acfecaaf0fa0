/*
 * Draws one row of a selectable lazy list, reading the item at the given index as an int value.
 * Value 0 draws an icon option followed by a description text. Any other value draws an option
 * whose leading content is a time label built from that value. A row is checked when the stored
 * selected value equals its item value, and taps go through a remembered SelectionCallback that
 * hands the item value to onSelect.
 */
package app.booking.ui;

import app.alignment.Alignment;
import app.alignment.Alignments;
import app.runtime.ComposableLambda;
import app.runtime.ComposableLambdas;
import app.dialog.YogaColors;
import app.lambdas.Lambda;
import app.lambdas.Reflection;
import app.ui4.ColorScheme;
import app.material.ColorSchemeLocals;
import app.ui4.TextComponent;
import app.material.Typography;
import app.material.TypographyLocals;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.painter.EmojiIcon;
import app.resources.PainterResources;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerImpl;
import app.runtime.CompositionLocalKey;
import app.runtime.CompositionLocals;
import app.runtime.EmptyMarker;
import functions.ItemComposeSlot;
import app.strings.StringConcat;
import app.text.TextStyle2;
import app.theme.ExtendedThemeLocals;
import app.ui.strings.ResourceString;
import app.ui.strings.UiText;
import app.ui6.SelectableItemKt;

import com.google.android.gms.internal.measurement.D3_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemListContent extends Lambda implements ItemComposeSlot {
    public final List $items;
    /**
     * Compared with each item's value, not its list position, to decide which row is checked.
     */
    public final int $selectedIndex;
    /**
     * Receives the item value through SelectionCallback when a row is tapped.
     */
    public final Function1 $onSelect;

    public ItemListContent(List list, int i, Function1 function1) {
        // Arity 4: item scope, index, composer and changed flags, in that order.
        super(4);
        this.$items = list;
        this.$selectedIndex = i;
        this.$onSelect = function1;
    }

    @Override
    public final Object renderFour(Object obj, Object obj2, Object obj3, Object obj4) {
        boolean z = true;
        androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changedFlags = ((Number) obj4).intValue();
        int dirtyFlags;
        // When the 2 and 4 bits are both clear, the scope's state is unknown, so it is checked
        // here: 4 marks changed and 2 marks unchanged. With flags 0 and an unchanged scope, the
        // dirty value becomes 2.
        if ((changedFlags & 6) == 0) {
            dirtyFlags = (((ComposerImpl) composer).changed(itemScope) ? 4 : 2) | changedFlags;
        } else {
            dirtyFlags = changedFlags;
        }
        // The index is handled the same way in the 16 and 32 bits: 32 marks changed and 16 marks
        // unchanged.
        if ((changedFlags & 48) == 0) {
            dirtyFlags |= ((ComposerImpl) composer).changedInt(index) ? 32 : 16;
        }
        // The row is skipped only when the masked value is exactly 146 and the composer allows
        // skipping. Flags 128 with both inputs unchanged give 128|2|16 = 146 and skip, while flags
        // 0 give 18 and redraw.
        if ((dirtyFlags & 147) == 146 && ((ComposerImpl) composer).isSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            CompositionLocalKey compositionLocalKey = CompositionLocals.LocalKey;
            // An index outside the list throws before any group is started.
            int itemValue = ((Number) this.$items.get(index)).intValue();
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Each startReplaceableGroup below is paired with exactly one endGroup on every path,
            // and the composer matches groups by this pairing.
            composerImpl.startReplaceableGroup(-1744414422);
            EmptyMarker empty = ComposerEmpty.Empty;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            int i = this.$selectedIndex;
            Function1 function1 = this.$onSelect;
            if (itemValue == 0) {
                composerImpl.startReplaceableGroup(-1744492574);
                Modifier fillModifier = androidx.compose.foundation.layout.r_2.f(modifierCompanion, 1.0f);
                EmojiIcon icon = PainterResources.painterResource(2131231243, composerImpl, 0);
                ResourceString title = D3_2.e(UiText.Companion, 2131887602);
                // The value-0 row is checked only when the selected value is also 0.
                if (i != 0) {
                    z = false;
                }
                composerImpl.startReplaceableGroup(-2134473099);
                boolean invalid = composerImpl.changed(function1) | composerImpl.changedInt(itemValue);
                Object rememberedValue = composerImpl.rememberedValue();
                // A new callback is made only when onSelect or the item value has changed, or when
                // nothing is remembered yet. Otherwise the stored callback is reused across
                // recompositions.
                if (invalid || rememberedValue == empty) {
                    rememberedValue = new SelectionCallback(function1, itemValue, 0);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                Function1 callback = (Function1) rememberedValue;
                composerImpl.endGroup(false);
                SelectableItemKt.PainterSelectableItem(icon, title, z, callback, fillModifier, null, false, composerImpl, 24576, 96);
                Alignment alignment = Alignments.Center;
                Modifier paddingModifier = androidx.compose.foundation.layout.b_2.r(modifierCompanion, 0.0f, 16, 0.0f, 0.0f, 13);
                String description = D3_2.k(2131887603, 0, composerImpl);
                TextStyle2 style = ((Typography) composerImpl.consume(TypographyLocals.LocalTypography)).label;
                ColorScheme colorScheme = (ColorScheme) composerImpl.consume(ColorSchemeLocals.LocalColorScheme);
                Object colors = composerImpl.consume(ExtendedThemeLocals.LocalExtendedColors);
                // The extended colors must be YogaColors; any other value, or none, throws
                // IllegalStateException naming the class. This row therefore needs that theme
                // provided above it.
                YogaColors yogaColors = (YogaColors) (!(colors instanceof YogaColors) ? null : colors);
                if (yogaColors == null) {
                    throw new IllegalStateException(StringConcat.concat("No instance of ", Reflection.getOrCreateKotlinClass(YogaColors.class).getSimpleName(), " provided. Check your ExtendedMaterialTheme declaration"));
                }
                // The description uses the theme's label style and the secondary text color.
                TextComponent.Text(description, paddingModifier, yogaColors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composerImpl, 48, 0, 65528);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(-1743639857);
                // selected feeds the time label and checked feeds the row. Both compare the
                // selected value with this item's value, so selected 5 with item 5 makes both
                // true.
                boolean selected = i == itemValue;
                Modifier fillModifier = androidx.compose.foundation.layout.r_2.f(modifierCompanion, 1.0f);
                ResourceString title = D3_2.e(UiText.Companion, 2131887601);
                boolean checked = i == itemValue;
                ComposableLambda leadingContent = ComposableLambdas.rememberComposableLambda(-1773484437, new SessionTimeLabel(selected, itemValue), composerImpl);
                composerImpl.startReplaceableGroup(-2134448523);
                boolean invalid = composerImpl.changed(function1) | composerImpl.changedInt(itemValue);
                Object rememberedValue = composerImpl.rememberedValue();
                if (invalid || rememberedValue == empty) {
                    // Mode 1 of SelectionCallback forwards the item value just as mode 0 does for
                    // the first row.
                    rememberedValue = new SelectionCallback(function1, itemValue, 1);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                Function1 callback = (Function1) rememberedValue;
                composerImpl.endGroup(false);
                SelectableItemKt.SelectableItem(leadingContent, title, checked, callback, fillModifier, null, false, composerImpl, 24582, 96);
                composerImpl.endGroup(false);
            }
            composerImpl.endGroup(false);
        }
        return Unit.INSTANCE;
    }
}
