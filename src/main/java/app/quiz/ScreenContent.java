/*
 * Composable content block for the quiz screen. Unless it is skipped, it remembers two
 * ScreenCallbacks functions, variants 4 and 5, inside one replaceable group. It then wraps an
 * AnimatedContentLambda, built from the callbacks, the max height and the context, as a composable
 * lambda. State, modifier, both functions, an empty string and that content all go to
 * JsonErrors.AnimatedContent.
 */
package app.quiz;

import app.compose.ScreenCallbacks;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerEmpty;
import app.compose.runtime.ComposerImpl;
import app.compose.runtime.EmptyMarker;
import app.modifier.Modifier;
import app.quiz2.QuizState;
import app.runtime.ComposableLambda;
import app.runtime.ComposableLambdas;
import app.ui.ReferenceCallback;
import app.ui6.JsonErrors;

import android.content.Context;

import com.google.android.gms.internal.measurement.D3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final Context context;
    public final ReferenceCallback callbacks;
    public final float maxHeight;
    public final QuizState state;
    public final Modifier modifier;

    public ScreenContent(QuizState state, Modifier modifier, ReferenceCallback callbacks, float maxHeight, Context context) {
        this.state = state;
        this.modifier = modifier;
        this.callbacks = callbacks;
        this.maxHeight = maxHeight;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ComposerImpl skipping;
        // The body is skipped only when the flag bits under mask 0xb equal exactly 2 and the
        // composer reports skipping. Any other value, such as 3, runs the body.
        if ((((Number)p2).intValue() & 0xb) == 2 && (skipping = (ComposerImpl)composer).isSkipping()) {
            skipping.skipToGroupEnd();
        } else {
            ComposerImpl composerImpl = (ComposerImpl)composer;
            composerImpl.startReplaceableGroup(1425554083);
            Object firstRemembered = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerEmpty.Empty;
            // The function is created only when the slot still holds the Empty marker, which
            // happens on first composition. Later recompositions reuse the same object.
            if (firstRemembered == empty) {
                firstRemembered = new ScreenCallbacks(4);
                composerImpl.updateRememberedValue(firstRemembered);
            }

            Function1 firstCallback = (Function1)firstRemembered;
            Object secondRemembered = D3_2.i(1425567969, composerImpl, false);
            // The second remembered value is checked against the same Empty marker, so it is also
            // created only once.
            if (secondRemembered == empty) {
                secondRemembered = new ScreenCallbacks(5);
                composerImpl.updateRememberedValue(secondRemembered);
            }

            Function1 secondCallback = (Function1)secondRemembered;
            // Closes the group opened with key 1425554083, which keeps the two remembered slots in
            // a fixed position.
            composerImpl.endReplaceableGroup(false);
            ComposableLambda content = ComposableLambdas.composableLambdaInstance(-769895407, new AnimatedContentLambda(this.callbacks, this.maxHeight, this.context), composerImpl);
            JsonErrors.AnimatedContent(this.state, this.modifier, firstCallback, null, "", secondCallback, content, composerImpl, 1794432, 8);
        }

        return Unit.INSTANCE;
    }
}
