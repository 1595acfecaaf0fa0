package app.consent;

import app.compose.measure.ContentScales;
import app.compose.measure.ContentScaling;
import app.compose.measure.ScaleMode;

import app.compose.text.TextStyle2;

import app.ui4.ChipTheme;
import app.ui4.ChipTypography;
import app.ui4.ColorScheme;
import app.ui4.LocalContentColor;
import app.ui4.TextComponent;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposerEmpty;
import app.compose.runtime.ComposerImpl;
import app.compose.runtime.DynamicLocal;
import app.compose.runtime.EmptyMarker;
import app.compose.runtime.LocalMarker;
import app.compose.runtime.LocalMarkers;
import app.compose.runtime.StaticLocal;

import com.google.android.gms.internal.measurement.D3_2;

import app.ui6.TextFieldHelpersKt;

import app.ui.strings.ResourceString;
import app.ui.strings.UiText;

import app.dialog.YogaColors;

import app.button.ButtonComponents;

import app.effects.TextStyles;

import app.util4.ArrayHelpers;

import app.graphics.geometry.Brush3;
import app.graphics.geometry.ColorValue;

import app.compose.ui.Modifier;
import app.compose.ui.ModifierCompanion;

import app.compose.constraint.ConstrainedReference;
import app.compose.constraint.ConstraintHelperScope;
import app.compose.constraint.ConstraintScope;

import app.compose.res.PainterResources;
import app.compose.painter.Painter;

import app.compose.layout.BoxLayout;
import app.compose.layout.SpacerComposable;

import app.compose.text.style.ColorDefaults;

import app.collections.ListFactory;

import app.lang.ClassRefs;
import app.lang.LambdaBase;

import app.util.StringUtils;

import app.theme.ExtendedThemeLocals;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Content lambda for a constraint layout. It places a background, a gradient, three images, a
 * title, a subtitle, a note and a button. If composing them changed the constraint helpers, it
 * calls onChanged.
 */
public final class SettingsContentLambda extends LambdaBase implements Function2 {
    public final int flags;

    public final ConstraintScope state;

    public final Function0 onChanged;

    public final Function0 onBack;

    public SettingsContentLambda(ConstraintScope state,
                                 int key,
                                 Function0 onChanged,
                                 Function0 onBack,
                                 int flags) {
        super(2);
        this.state = state;
        this.onChanged = onChanged;
        this.onBack = onBack;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ComposerImpl skipComposer;
        // Skip when nothing the content depends on has changed.
        if ((((Number) p2).intValue() & 0xb ^ 2) == 0 && (skipComposer = (ComposerImpl) $composer).getSkipping()) {
            skipComposer.skipToGroupEnd();
        } else {
            ConstraintScope scope = this.state;
            // The hash is read before reset, so the check at the end can tell whether composing
            // the children changed the helpers.
            int helpersHashCode = scope.helpersHashCode;
            scope.reset();
            ComposerImpl composer = (ComposerImpl) $composer;
            composer.startReplaceGroup(946540222);
            // There are nine references, one per child. Each is used in exactly one constrainAs
            // call below.
            ConstraintScope refsScope = scope.createRefs().this$0;
            ConstrainedReference backgroundRef = refsScope.createRef();
            ConstrainedReference centerImageRef = refsScope.createRef();
            ConstrainedReference titleRef = refsScope.createRef();
            ConstrainedReference startImageRef = refsScope.createRef();
            ConstrainedReference endImageRef = refsScope.createRef();
            ConstrainedReference subtitleRef = refsScope.createRef();
            ConstrainedReference noteRef = refsScope.createRef();
            ConstrainedReference buttonRef = refsScope.createRef();
            ConstrainedReference gradientRef = refsScope.createRef();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // Constraints that capture no reference are singletons. They are stored in a remember
            // slot once and reused.
            composer.startReplaceGroup(1693103219);
            Object centerValue = composer.rememberedValue();
            EmptyMarker empty = ComposerEmpty.marker;
            // The empty marker means this slot holds nothing yet, so this is the first composition
            // of the group. Later passes reuse the stored object.
            if (centerValue == empty) {
                centerValue = ParentCenterConstraints.INSTANCE;
                composer.updateRememberedValue(centerValue);
            }
            Function1 backgroundConstraints = (Function1) centerValue;
            composer.end(false);
            Modifier backgroundModifier = ConstraintScope.constrainAs(companion, backgroundRef, backgroundConstraints);
            Painter backgroundPainter = PainterResources.painterResource(2131231517, composer, 0);
            ContentScaling.Companion.getClass();
            ScaleMode scale = ContentScales.fillScale;
            ConstraintHelperScope helperScope = scope;
            ArrayHelpers.image(backgroundPainter, null, backgroundModifier, null, scale, 0.0F, null, composer, 24624, 104);
            Brush3.Factory brushes = Brush3.FACTORY;
            ColorValue.Companion.getClass();
            ColorValue[] colors = new ColorValue[2];
            long startColor = ColorValue.gradientStart;
            colors[0] = new ColorValue(startColor);
            long endColor = ColorValue.gradientEnd;
            colors[1] = new ColorValue(endColor);
            // Vertical strip painted with a two-stop gradient from gradientStart to gradientEnd.
            Modifier gradientModifier = androidx.compose.foundation.a_2.a(companion, Brush3.Factory.gradient(brushes, ListFactory.listOf(colors), 0.0F, 0.0F, 14), null, 6);
            composer.startReplaceGroup(1693126557);
            Object endValue = composer.rememberedValue();
            if (endValue == empty) {
                endValue = ParentEndConstraints.INSTANCE;
                composer.updateRememberedValue(endValue);
            }
            Function1 gradientConstraints = (Function1) endValue;
            composer.end(false);
            BoxLayout.box(ConstraintScope.constrainAs(gradientModifier, gradientRef, gradientConstraints), composer, 0);
            Painter centerPainter = PainterResources.painterResource(2131231214, composer, 0);
            composer.startReplaceGroup(1693142225);
            // Plain | rather than || makes every changed() call run on every pass. The constraints
            // are rebuilt when either side reference changes.
            boolean sidesChanged = composer.changed(startImageRef) | composer.changed(endImageRef);
            Object chainedValue = composer.rememberedValue();
            if (sidesChanged || chainedValue == empty) {
                // The center image is placed between the start and end images. Those two are in
                // turn anchored to the center image below.
                chainedValue = new ChainedAnchorConstraints(startImageRef, endImageRef);
                composer.updateRememberedValue(chainedValue);
            }
            Function1 centerConstraints = (Function1) chainedValue;
            composer.end(false);
            ArrayHelpers.image(centerPainter, null, SpacerComposable.sizeToContent(ConstraintScope.constrainAs(companion, centerImageRef, centerConstraints)), null, null, 0.0F, null, composer, 48, 120);
            composer.startReplaceGroup(1693153660);
            boolean centerChanged = composer.changed(centerImageRef);
            Object startValue = composer.rememberedValue();
            if (centerChanged || startValue == empty) {
                startValue = new StartAnchorConstraints(centerImageRef);
                composer.updateRememberedValue(startValue);
            }
            Function1 startConstraints = (Function1) startValue;
            composer.end(false);
            Modifier startModifier = SpacerComposable.sizeToContent(ConstraintScope.constrainAs(companion, startImageRef, startConstraints));
            ArrayHelpers.image(PainterResources.painterResource(2131231216, composer, 0), null, startModifier, null, null, 0.0F, null, composer, 48, 120);
            composer.startReplaceGroup(1693167864);
            boolean centerChanged2 = composer.changed(centerImageRef);
            Object endAnchorValue = composer.rememberedValue();
            if (centerChanged2 || endAnchorValue == empty) {
                endAnchorValue = new EndAnchorConstraints(centerImageRef);
                composer.updateRememberedValue(endAnchorValue);
            }
            Function1 endConstraints = (Function1) endAnchorValue;
            composer.end(false);
            Modifier endModifier = SpacerComposable.sizeToContent(ConstraintScope.constrainAs(companion, endImageRef, endConstraints));
            ArrayHelpers.image(PainterResources.painterResource(2131231217, composer, 0), null, endModifier, null, null, 0.0F, null, composer, 48, 120);
            composer.startReplaceGroup(1693181693);
            // The title depends on all three image references. It is rebuilt if any of them
            // changes.
            boolean anchorsChanged = composer.changed(startImageRef) | composer.changed(endImageRef) | composer.changed(centerImageRef);
            Object titleValue = composer.rememberedValue();
            if (anchorsChanged || titleValue == empty) {
                titleValue = new ThreeAnchorConstraints(startImageRef, endImageRef, centerImageRef);
                composer.updateRememberedValue(titleValue);
            }
            Function1 titleConstraints = (Function1) titleValue;
            composer.end(false);
            Modifier titleModifier = ConstraintScope.constrainAs(companion, titleRef, titleConstraints);
            String title = D3_2.l(UiText.Companion, 2131887706, composer, 0);
            LocalMarker localMarker = LocalMarkers.current;
            StaticLocal typographyLocal = ChipTheme.typographyLocal;
            TextStyle2 titleStyle = TextStyles.applyDefaults(((ChipTypography) composer.consume(typographyLocal)).displayStyle);
            long titleColor = ColorValue.textColor;
            ColorDefaults.Companion.getClass();
            int alignment;
            // The default alignment is kept in savedAlignment so the subtitle and the note reuse
            // the same value.
            int savedAlignment = alignment = ColorDefaults.DEFAULT_VALUE;
            TextFieldHelpersKt.text(title, titleModifier, titleColor, 0L, null, null, null, 0L, null, alignment, 0L, 0, false, 2, null, titleStyle, 0L, false, composer, 384,
                    3072, 220664);
            composer.startReplaceGroup(1693199154);
            // The subtitle is anchored to the button reference, so it is rebuilt only when
            // buttonRef changes.
            boolean buttonChanged = composer.changed(buttonRef);
            Object topValue = composer.rememberedValue();
            if (buttonChanged || topValue == empty) {
                topValue = new TopAnchorConstraints(buttonRef);
                composer.updateRememberedValue(topValue);
            }
            Function1 subtitleConstraints = (Function1) topValue;
            composer.end(false);
            Modifier subtitleModifier = ConstraintScope.constrainAs(companion, subtitleRef, subtitleConstraints);
            String subtitle = D3_2.k(2131887708, 0, composer);
            TextStyle2 subtitleStyle = TextStyles.applyDefaults(((ChipTypography) composer.consume(typographyLocal)).headlineStyle);
            StaticLocal contentColorLocal = LocalContentColor.local;
            ColorScheme colorScheme = (ColorScheme) composer.consume(contentColorLocal);
            DynamicLocal extendedColorsLocal = ExtendedThemeLocals.colors;
            Object subtitleColorsValue = composer.consume(extendedColorsLocal);
            // A value of any other type counts as missing.
            YogaColors subtitleColors = (YogaColors) (!(subtitleColorsValue instanceof YogaColors) ? null : subtitleColorsValue);
            // Missing extended colors are a theme setup error. Composition fails here instead of
            // drawing with some default color.
            if (subtitleColors == null) {
                throw new IllegalStateException(StringUtils.concat("No instance of ", ClassRefs.of(YogaColors.class).getQualifiedName(),
                        " provided. Check your ExtendedMaterialTheme declaration"));
            }
            int noteAlignment;
            ColorDefaults subtitleAlignment = new ColorDefaults(noteAlignment = savedAlignment);
            TextComponent.text(subtitle, subtitleModifier, subtitleColors.subtitleColor, 0L, null, null, null, 0L, null, subtitleAlignment, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65016);
            composer.startReplaceGroup(1693215206);
            boolean buttonChanged2 = composer.changed(buttonRef);
            Object bottomValue = composer.rememberedValue();
            if (buttonChanged2 || bottomValue == empty) {
                bottomValue = new BottomAnchorConstraints(buttonRef);
                composer.updateRememberedValue(bottomValue);
            }
            Function1 noteConstraints = (Function1) bottomValue;
            composer.end(false);
            Modifier noteModifier = ConstraintScope.constrainAs(companion, noteRef, noteConstraints);
            String note = D3_2.k(2131887707, 0, composer);
            // Unlike the title and subtitle styles, the note style is used as-is, without
            // applyDefaults.
            TextStyle2 noteStyle = ((ChipTypography) composer.consume(typographyLocal)).bodyStyle;
            ColorScheme colorScheme2 = (ColorScheme) composer.consume(contentColorLocal);
            Object noteColorsValue = composer.consume(extendedColorsLocal);
            YogaColors noteColors = (YogaColors) (!(noteColorsValue instanceof YogaColors) ? null : noteColorsValue);
            if (noteColors == null) {
                throw new IllegalStateException(StringUtils.concat("No instance of ", ClassRefs.of(YogaColors.class).getQualifiedName(),
                        " provided. Check your ExtendedMaterialTheme declaration"));
            }
            ColorDefaults noteTextAlignment = new ColorDefaults(noteAlignment);
            // The note shares the subtitle color from the extended theme.
            TextComponent.text(note, noteModifier, noteColors.subtitleColor, 0L, null, null, null, 0L, null, noteTextAlignment, 0L, 0, false, 0, 0, null, noteStyle, composer, 0, 0, 65016);
            Modifier fullWidth = SpacerComposable.fillWidth(companion);
            composer.startReplaceGroup(1693235133);
            Object fullWidthValue = composer.rememberedValue();
            if (fullWidthValue == empty) {
                fullWidthValue = FullWidthConstraints.INSTANCE;
                composer.updateRememberedValue(fullWidthValue);
            }
            Function1 buttonConstraints = (Function1) fullWidthValue;
            composer.end(false);
            Modifier buttonModifier = ConstraintScope.constrainAs(fullWidth, buttonRef, buttonConstraints);
            ResourceString buttonText = new ResourceString(2131886138);
            // This moves the change bits of the caller's first argument (mask 0xe) into the slot
            // of the button's second argument (mask 0x70). That argument is onBack, which is the
            // caller's continueAction. Example: flags 0x4 gives 0x20. Bit 0x1 is dropped by the
            // mask.
            int buttonFlags = flags << 3 & 0x70;
            ButtonComponents.IconTextButton(buttonText, this.onBack, buttonModifier, false, 0.0F, composer, buttonFlags, 24);
            // Closes the group opened just after reset.
            composer.end(false);
            // Helpers changed while composing: ask the layout to measure again.
            if (helperScope.helpersHashCode != helpersHashCode) {
                this.onChanged.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
