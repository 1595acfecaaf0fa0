/*
 * Composable helpers that create and keep transition objects across recompositions. They build a
 * top-level y0_2 from a target state or from an M0_2 holder, child animations of type y0_2.c_2,
 * and deferred animations of type y0_2.a_2. Each follows the same pattern. The value from P() is
 * compared with Y.n_2.a. A new object is built and handed to j0 when they match or when a key
 * changed. The object is then passed to Y.S_2.b together with an effect object such as
 * RegisterTransitionFunction or DeferredAnimationEffect.
 */
package app.ui.animation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.animation.I0_2;
import app.ui.animation.M0_2;
import app.ui.animation.O0_2;
import app.ui.animation.P0_2;
import app.ui.animation.d0_2;
import app.ui.animation.s_2;
import app.ui.animation.w0_2;
import app.ui.animation.y0_2;

public abstract class AnimationUtils {
    public static final w0_2 DEFAULT_SPEC = w0_2.v;
    public static final Object lazyStateFactory = lj.n_2.b(lj.o_2.NONE, DefaultAnimationStateFactory.INSTANCE);

    public static final y0_2.a_2 rememberDeferredAnimation(y0_2 transition, P0_2 converter, String label, Y.o_2 composer, int changed, int defaults) {
        // Bit 2 of defaults means the caller left label unset, so "DeferredAnimation" is used
        // instead.
        if ((defaults & 2) != 0) {
            label = "DeferredAnimation";
        }
        Y.t0_2 marker = Y.r_2.a;
        // (changed & 14) ^ 6 decides whether the composer must be asked about transition. Change
        // bits 0 give 6 > 4, so h(transition) decides. Bits 2 give 4, so there is no recreate.
        // Bits 4 give 2, but (changed & 6) == 4 then forces recreate.
        int transitionFlags = changed & 14 ^ 6;
        boolean alwaysTrue = true;
        int recreate = transitionFlags > 4 && ((Y.p_2) composer).h(transition) || (changed & 6) == 4 ? 1 : 0;
        Y.p_2 composerImpl = (Y.p_2) composer;
        Object remembered = composerImpl.P();
        Y.h0_2 empty = Y.n_2.a;
        // A new deferred animation is made when the slot is empty or the transition counts as
        // changed.
        if (recreate != 0 || remembered == empty) {
            remembered = transition.new a_2(converter, label);
            composerImpl.j0(remembered);
        }
        y0_2.a_2 deferred = (y0_2.a_2) remembered;
        // This repeats the recreate test. It is then combined with j(deferred), so the effect is
        // rebuilt when either the transition or the deferred object differs.
        boolean transitionChanged = (transitionFlags <= 4 || !composerImpl.h(transition)) && (changed & 6) != 4 ? false : alwaysTrue;
        boolean keysChanged = composerImpl.j(deferred) | transitionChanged;
        Object effect = composerImpl.P();
        if (keysChanged || effect == empty) {
            effect = new DeferredAnimationEffect(transition, deferred);
            composerImpl.j0(effect);
        }
        Y.S_2.b(deferred, (Function1) effect, composerImpl);
        // While seeking, sync the deferred animation with the current segment.
        if (transition.g()) {
            // With no data yet, nothing is updated this pass.
            y0_2.a_2.a_3 data = (y0_2.a_2.a_3) deferred.c.getValue();
            if (data != null) {
                Function1 targetValueByState = data.i;
                y0_2 owner = deferred.this$0;
                // Maps the segment's c() and e() states through the stored function i to get start
                // and end values. It asks e for the spec of the current segment and passes all
                // three to d.g.
                Object initialValue = targetValueByState.invoke(owner.f().c());
                Object targetValue = data.i.invoke(owner.f().e());
                TransitionSpec spec = (TransitionSpec) data.e.invoke(owner.f());
                data.d.g(initialValue, targetValue, spec);
            }
        }
        return deferred;
    }

    public static final y0_2.c_2 rememberTransitionChild(y0_2 transition, Object initialValue, Object targetValue, TransitionSpec spec, O0_2 converter, String label, Y.o_2 composer, int changed) {
        Y.t0_2 marker = Y.r_2.a;
        boolean transitionChanged = ((Y.p_2) composer).h(transition);
        Y.p_2 composerImpl = (Y.p_2) composer;
        Object remembered = composerImpl.P();
        Y.h0_2 empty = Y.n_2.a;
        // On first use or when the transition changed, the velocity vector comes from the
        // converter's a function applied to targetValue. d() is called on it before it is stored,
        // and converter must be a P0_2 or the cast throws.
        if (transitionChanged || remembered == empty) {
            s_2 velocityVector = (s_2) ((P0_2) converter).a.invoke(targetValue);
            velocityVector.d();
            remembered = transition.new c_2(initialValue, velocityVector, converter, label);
            composerImpl.j0(remembered);
        }
        y0_2.c_2 animation = (y0_2.c_2) remembered;
        // While transition.g() holds, both initial and target values are pushed with g; otherwise
        // only the target is updated, through h.
        if (transition.g()) {
            animation.g(initialValue, targetValue, spec);
        } else {
            animation.h(targetValue, spec);
        }
        // The registration effect is rebuilt when either the transition or this animation object
        // changed, so the effect always refers to the current pair.
        boolean keysChanged = composerImpl.h(transition) | composerImpl.h(animation);
        Object effect = composerImpl.P();
        if (keysChanged || effect == empty) {
            effect = new RegisterTransitionFunction(transition, animation);
            composerImpl.j0(effect);
        }
        Y.S_2.b(animation, (Function1) effect, composerImpl);
        return animation;
    }

    public static final y0_2 createTransition(M0_2 transitionState, String label, Y.o_2 composer, int changed) {
        Y.t0_2 marker = Y.r_2.a;
        // Same flag test as in rememberDeferredAnimation, applied to transitionState. For example,
        // change bits 4 give 2, yet (changed & 6) == 4 still forces a new y0_2.
        int stateFlags = changed & 14 ^ 6;
        int recreate = stateFlags > 4 && ((Y.p_2) composer).h(transitionState) || (changed & 6) == 4 ? 1 : 0;
        Y.p_2 composerImpl = (Y.p_2) composer;
        Object remembered = composerImpl.P();
        Y.h0_2 empty = Y.n_2.a;
        if (recreate != 0 || remembered == empty) {
            remembered = new y0_2(transitionState, label);
            composerImpl.j0(remembered);
        }
        y0_2 transition = (y0_2) remembered;
        // A d0_2 state gets an I0_2 effect, passed to Y.S_2.f with its c and b values. Any other
        // state feeds its b() result into transition.a.
        if (transitionState instanceof d0_2) {
            composerImpl.Z(1030413636);
            d0_2 seekableState = (d0_2) transitionState;
            Object currentState = seekableState.c.getValue();
            Object targetState = seekableState.b.getValue();
            int relaunch = stateFlags > 4 && composerImpl.h(transitionState) || (changed & 6) == 4 ? 1 : 0;
            Object effect = composerImpl.P();
            if (relaunch != 0 || effect == empty) {
                effect = new I0_2(transitionState, null);
                composerImpl.j0(effect);
            }
            Y.S_2.f(currentState, targetState, (Function2) effect, composerImpl);
            composerImpl.t(false);
        } else {
            composerImpl.Z(1030875195);
            transition.a(transitionState.b(), composerImpl, 0);
            composerImpl.t(false);
        }
        boolean transitionChanged = composerImpl.h(transition);
        Object disposeEffect = composerImpl.P();
        // B_2 is built with 1 here and with 2 in rememberTransitionState; here it is replaced only
        // when the transition object changes.
        if (transitionChanged || disposeEffect == empty) {
            disposeEffect = new app.animation.transition.B_2(transition, 1);
            composerImpl.j0(disposeEffect);
        }
        Y.S_2.b(transition, (Function1) disposeEffect, composerImpl);
        return transition;
    }

    public static final y0_2 rememberTransitionState(Object targetState, String label, Y.o_2 composer, int changed, int defaults) {
        // Bit 2 of defaults leaves label null.
        if ((defaults & 2) != 0) {
            label = null;
        }
        Y.t0_2 marker = Y.r_2.a;
        Y.p_2 composerImpl = (Y.p_2) composer;
        Object remembered = composerImpl.P();
        Y.h0_2 empty = Y.n_2.a;
        // Built only once per call site. A later targetState does not replace the object; it
        // reaches the transition through a below.
        if (remembered == empty) {
            remembered = new y0_2(targetState, label);
            composerImpl.j0(remembered);
        }
        y0_2 transition = (y0_2) remembered;
        // Passes the target's change bits from changed and adds 48.
        transition.a(targetState, composerImpl, (changed & 14) | 48 | (changed & 8));
        Object disposeEffect = composerImpl.P();
        if (disposeEffect == empty) {
            disposeEffect = new app.animation.transition.B_2(transition, 2);
            composerImpl.j0(disposeEffect);
        }
        Y.S_2.b(transition, (Function1) disposeEffect, composerImpl);
        return transition;
    }
}
