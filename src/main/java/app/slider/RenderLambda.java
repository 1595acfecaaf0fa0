/*
 * Holds the arguments for one of two composable calls and replays that call when invoked with a
 * Composer. The kind field picks the call: the first constructor sets kind 0, which forwards to
 * BasicTextField.BasicText, and the second sets kind 1, which forwards to NavHostKt.NavHost. Both
 * constructors fill the same generic slots, so a slot's meaning depends on kind, and each branch
 * casts the slots back to its own types. The second argument to invoke must be a Number, or the
 * cast fails.
 */
package app.slider;

import app.compose.shape.OutlineShape;
import app.compose.text.TextStyle;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerKt;
import app.navigation.compose.RouteEntry;
import app.ui.navigation.NavHostKt;
import app.compose.ui.AlignmentCompanion;
import app.compose.ui.ColorSpec;
import app.compose.ui.Modifier;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.graphics.geometry.Painter;
import functions.ComposeSlotTriple;
import app.lambda.LambdaBase;

public final class RenderLambda extends LambdaBase implements Function2 {

    /**
     * 0 selects BasicText; any other value falls to the default branch and NavHost.
     */
    public final int kind;

    /**
     * The two constructors fill these slots and the long, float and function fields in different
     * orders, so check the matching branch in invoke before changing either side.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Modifier thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final Object sixthArg;

    public final long startOffset;
    public final long endOffset;
    public final long extent;
    public final float scale;
    public final ComposeSlotTriple contentFn;
    public final Function lambdaArg;
    public final int flagsA;
    public final int flagsB;

    public RenderLambda(ScopeRunner item,
                        TextStyle style,
                        Modifier modifier,
                        OutlineShape shape,
                        long offsetX,
                        long offsetY,
                        long contentPadding,
                        float selectableAlpha,
                        ValuePickerPostfix postfixData,
                        ColorSpec containerColor,
                        ComposeSlotTriple centerSection,
                        ComposeSlotTriple bottomSection,
                        int flagsA,
                        int flagsB) {
        super(2);

        // Kind 0 stores offsetX and offsetY in startOffset and endOffset, contentPadding in extent
        // and selectableAlpha in scale, and BasicText gets them back in that order.
        this.kind = 0;
        firstArg = item;
        secondArg = style;
        thirdArg = modifier;
        fourthArg = shape;
        startOffset = offsetX;
        endOffset = offsetY;
        extent = contentPadding;
        scale = selectableAlpha;
        fifthArg = postfixData;
        sixthArg = containerColor;
        contentFn = centerSection;
        lambdaArg = bottomSection;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    public RenderLambda(String labelText,
                        Modifier modifier,
                        AlignmentCompanion labelTextAlignment,
                        String scaleType,
                        RouteEntry slotIcon,
                        Painter slotPainter,
                        long slotIconWidth,
                        long slotIconHeight,
                        float alpha,
                        long labelTextSize,
                        ComposeSlotTriple slotContent,
                        Function1 content,
                        int u1,
                        int u2) {
        super(2);
        // In this variant labelTextAlignment goes in secondArg and modifier in thirdArg, while
        // scale holds alpha and extent holds labelTextSize.
        this.kind = 1;
        firstArg = labelText;
        thirdArg = modifier;
        secondArg = labelTextAlignment;
        fourthArg = scaleType;
        fifthArg = slotIcon;
        sixthArg = slotPainter;
        startOffset = slotIconWidth;
        endOffset = slotIconHeight;
        scale = alpha;
        extent = labelTextSize;
        contentFn = slotContent;
        lambdaArg = content;
        flagsA = u1;
        flagsB = u2;
    }

    @Override
    public final Object invoke(Object object0, Object object1) {
        int kind = this.kind;
        Composer composer = (Composer) object0;
        switch (kind) {
            case 0: {
                ((Number) object1).intValue();
                // Bit 0 of flagsA is forced on before ComposerKt.changedFlags converts it; flagsB
                // is converted as it is.
                int j = ComposerKt.changedFlags(flagsA | 0x1);
                int k = ComposerKt.changedFlags(flagsB);
                ValuePickerPostfix marker5 = (ValuePickerPostfix) fifthArg;
                ColorSpec containerColor = (ColorSpec) sixthArg;
                BasicTextField.BasicText((ScopeRunner) firstArg, (TextStyle) secondArg, thirdArg, (OutlineShape) fourthArg, startOffset, endOffset, extent, scale, marker5, containerColor, contentFn, (ComposeSlotTriple) lambdaArg, composer, j, k);
                return Unit.INSTANCE;
            }
            default: {
                ((Number) object1).intValue();
                // Same flag handling as kind 0: flagsA with bit 0 forced on, flagsB unchanged.
                int j = ComposerKt.changedFlags(flagsA | 1);
                int k = ComposerKt.changedFlags(flagsB);
                float alpha = this.scale;
                long composeUltra = this.extent;

                // NavHost takes modifier from thirdArg before alignment from secondArg, the
                // reverse of the slot order, which matches how the second constructor stored them.
                NavHostKt.NavHost((String) firstArg, thirdArg, (AlignmentCompanion) secondArg, (String) fourthArg, (RouteEntry) fifthArg, (Painter) sixthArg, startOffset, endOffset, alpha, composeUltra, contentFn, (Function1) lambdaArg, composer, j, k);
                return Unit.INSTANCE;
            }
        }
    }
}
