/*
 * Captures the arguments of a showDefaultLabel call so the call can be run again later. invoke
 * uses the composer it is given, checks only that the incoming changed value is non-null, and
 * replays the call with the stored fields. The stored changed flags are passed through Y.w_2.N
 * with bit 1 set.
 */
package app.compose2;

import F.r0_2;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeTextCallback implements Function2
{
    public ComposeTextCallback(k0.p_2 modifier, String title, TextStyle textStyle, long color, r0_2 contentPadding, int changed, int defaultFlags)
    {
        super();
        this.modifier = modifier;
        this.title = title;
        this.textStyle = textStyle;
        this.color = color;
        this.contentPadding = contentPadding;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg)
    {
        Y.o_2 composer = (Y.o_2) composerArg;
        ((Integer) changedArg).getClass();
        // Sets bit 1 before calling N. For example, a stored changed of 4 becomes 4 | 1 = 5, and 5
        // is what N receives.
        int updatedChanged = Y.w_2.N(this.changed | 1);
        r0_2 padding = this.contentPadding;
        int defaults = this.defaultFlags;
        LabelComponents.showDefaultLabel(modifier, title, this.textStyle, color, padding, composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }

    public final k0.p_2 modifier;
    public final String title;
    public final TextStyle textStyle;
    public final long color;
    public final r0_2 contentPadding;
    public final int changed;
    public final int defaultFlags;

}
