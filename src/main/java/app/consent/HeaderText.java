package app.consent;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposerImpl;
import app.compose.runtime.LocalMarker;
import app.compose.runtime.LocalMarkers;
import app.compose.runtime.StaticLocal;

import app.ui.strings.UiText;

import app.ui4.ColorScheme;
import app.ui4.LocalContentColor;
import app.ui4.TextComponent;

import app.dialog.YogaColors;

import app.lang.ClassRefs;
import app.theme.ExtendedThemeLocals;
import app.util.StringUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stateless composable that shows a header string in the theme's header color. It is shared
 * through a single instance.
 */
public final class HeaderText implements Function2 {
    public static final HeaderText INSTANCE = new HeaderText();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ComposerImpl skipComposer;
        // The text is skipped only when the changed bits under mask 0xb equal 2 and the composer
        // is skipping. Any other value composes the text.
        if ((((Number) p2).intValue() & 0xb) == 2 && (skipComposer = (ComposerImpl) $composer).getSkipping()) {
            skipComposer.skipToGroupEnd();
        } else {
            String key = StringUtils.stringResource(UiText.Companion, 2131887650, $composer, 0);
            LocalMarker localMarker = LocalMarkers.current;
            StaticLocal contentColorLocal = LocalContentColor.local;
            ComposerImpl composer = (ComposerImpl) $composer;
            ColorScheme colorScheme = (ColorScheme) composer.consume(contentColorLocal);
            Object colorsValue = composer.consume(ExtendedThemeLocals.colors);
            // A value that is not a YogaColors counts as missing.
            YogaColors colors = (YogaColors) (!(colorsValue instanceof YogaColors) ? null : colorsValue);
            // Without extended colors from the theme there is no header color, so composition
            // fails with an explicit message.
            if (colors == null) {
                throw new IllegalStateException(StringUtils.concat("No instance of ", ClassRefs.of(YogaColors.class).getQualifiedName(),
                        " provided. Check your ExtendedMaterialTheme declaration"));
            }
            TextComponent.text(key,
                            null,
                            colors.headerColor,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            0, 0, 131066);
        }
        return Unit.INSTANCE;
    }
}
