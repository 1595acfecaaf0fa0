/*
 * Holds the arguments of a link-text composable and replays LinkTextComposables.LinkText with them
 * and the given Composer. The arguments are the text, modifier, color, underline flag, line
 * limits, links map, click callback, styles and layout callback. The first changed mask gets bit 0
 * set before updateChangedFlags; the second goes through updateChangedFlags as stored. No default
 * mask is kept, so every parameter is passed explicitly.
 */
package app.ui.internal;

import java.util.Map;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldComposeWrapper extends Lambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final int color;
    public final boolean underline;
    public final int maxLines;
    public final int minLines;
    /**
     * The same Map reference stored at construction is passed on every invoke.
     */
    public final Map links;
    public final Function1 onClick;
    public final TextStyle style;
    public final SpanStyle paragraphStyle;
    public final Function1 onTextLayout;
    public final int $changed;
    public final int $changed1;

    public TextFieldComposeWrapper(String text, Modifier modifier, int color, boolean underline, int maxLines, int minLines, Map links, Function1 onClick, TextStyle style, SpanStyle paragraphStyle, Function1 onTextLayout, int changed, int changed1) {
        super(2);
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.underline = underline;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.links = links;
        this.onClick = onClick;
        this.style = style;
        this.paragraphStyle = paragraphStyle;
        this.onTextLayout = onTextLayout;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object compose, Object i) {
        ((Number) i).intValue();
        // Bit 0 forces the replayed text to recompose; only the first mask carries it.
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed1);
        Function1 function1 = this.onClick;
        TextStyle textStyle2 = this.style;
        // Argument order mirrors the constructor, followed by the composer and both masks.
        LinkTextComposables.LinkText(this.text, this.modifier, this.color, this.underline, this.maxLines, this.minLines, this.links, function1, textStyle2, this.paragraphStyle, this.onTextLayout, (Composer) compose, changed1, changed2);
        return Unit.INSTANCE;
    }
}
