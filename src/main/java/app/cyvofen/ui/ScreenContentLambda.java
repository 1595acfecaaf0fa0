/*
 * Composable body for a screen. Unless the changed mask and F() let it skip (then it only calls
 * T()), it remembers a text-field state and passes it into a ScrollableContentLambda. That lambda
 * is wrapped by g0.c_2.c under key 1210258016 and given to F.b_2.a.
 */
package app.cyvofen.ui;

import Y.o_2;
import Y.p_2;
import Y.r0_2;

import androidx.compose.foundation.layout.r_2;

import app.ui6.TextFieldStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2
{

    public static final ScreenContentLambda INSTANCE = new ScreenContentLambda();
    @Override
    public final Object invoke(Object composerArg, Object changed)
    {
        o_2 composer = (o_2) composerArg;
        if ((((Number) changed).intValue() & 11) == 2 && ((p_2) composer).F())
        {
            ((p_2) composer).T();
        }
        else
        {
            // The state is remembered with f1.g_2(640) and flag 6, then passed to the child
            // lambda. The child therefore works on the same object across recompositions of this
            // body.
            r0_2 state = TextFieldStateHolder.rememberState(new f1.g_2(640), composer, 6);
            F.b_2.a(r_2.d(k0.m_2.a, 1.0F), null, false, g0.c_2.c(1210258016, new ScrollableContentLambda(state), composer), composer, 3078, 6);
        }

        return Unit.INSTANCE;
    }
}
