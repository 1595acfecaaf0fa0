/*
 * Single lambda class whose kind picks one of four lookups over the enter and exit holders. Kind 0
 * returns the fade spec for a segment, 1 the fade alpha for a state, 2 the scale spec for a
 * segment, and any other kind the scale value for a state. AnimatedTransitionNode creates kinds 0
 * and 1 for enterSlide and kinds 2 and 3 for exitSlide. Spec lookups fall back to i_2.b and value
 * lookups to 1.0f whenever the holder lacks that effect.
 */
package app.animation.transition;

import kotlin.jvm.functions.Function1;

import app.ui.animation.z0_2;

import kotlin.jvm.internal.Lambda;

public final class TransitionSpecLookup extends Lambda implements Function1 {
    /**
     * Values 0 to 2 reach their own case; every other value, 3 included, runs the default
     * scale-value branch.
     */
    public final int kind;
    public final androidx.compose.animation.j_2 enter;
    public final androidx.compose.animation.k_2 exit;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                z0_2 segment = (z0_2) obj;

                TransitionState preEnter = TransitionState.PreEnter;
                TransitionState targetState = TransitionState.Visible;
                app.ui.animation.F_2 defaultSpec = androidx.compose.animation.i_2.b;
                // PreEnter to Visible reads enter's fade and Visible to PostExit reads exit's; a
                // missing fade, a null spec, or any other segment yields i_2.b.
                if (segment.d(preEnter, targetState)) {
                    ScreenContentInner fade = enter.a().fade;
                    if (fade != null) {
                        app.ui.animation.F_2 spec = fade.animationSpec;
                        if (spec != null) {
                            return spec;
                        }
                    }
                    return defaultSpec;
                }
                if (segment.d(TransitionState.Visible, TransitionState.PostExit)) {
                    ScreenContentInner fade = exit.a().fade;
                    if (fade != null) {
                        app.ui.animation.F_2 spec = fade.animationSpec;
                        if (spec != null) {
                            return spec;
                        }
                    }
                    return defaultSpec;
                }
                return defaultSpec;
            case 1:
                TransitionState transitionState = (TransitionState) obj;
                float defaultAlpha = 1.0f;
                // Visible stays at 1.0f; e.g. PreEnter with an enter fade alpha of 0.3 returns
                // 0.3, boxed as a Float. A null state throws NullPointerException from the enum
                // switch.
                switch (transitionState) {
                    case Visible:
                        return defaultAlpha;
                    case PreEnter:
                        ScreenContentInner enterFade = enter.a().fade;
                        if (enterFade != null) {
                            return enterFade.alpha;
                        }
                        return defaultAlpha;
                    case PostExit:
                        ScreenContentInner exitFade = exit.a().fade;
                        if (exitFade != null) {
                            return exitFade.alpha;
                        }
                        return defaultAlpha;
                    default:
                        throw new lj.p_2();
                }
            case 2:
                z0_2 segment2 = (z0_2) obj;

                TransitionState preEnter2 = TransitionState.PreEnter;
                TransitionState targetState2 = TransitionState.Visible;
                app.ui.animation.F_2 defaultSpec2 = androidx.compose.animation.i_2.b;
                // Same segment rule and i_2.b fallback as kind 0, but reading the scale effect's
                // animationSpec.
                if (segment2.d(preEnter2, targetState2)) {
                    SeventhScreen scale = enter.a().scale;
                    if (scale != null) {
                        app.ui.animation.F_2 spec = scale.animationSpec;
                        if (spec != null) {
                            return spec;
                        }
                    }
                    return defaultSpec2;
                }
                if (segment2.d(TransitionState.Visible, TransitionState.PostExit)) {
                    SeventhScreen scale = exit.a().scale;
                    if (scale != null) {
                        app.ui.animation.F_2 spec = scale.animationSpec;
                        if (spec != null) {
                            return spec;
                        }
                    }
                    return defaultSpec2;
                }
                return defaultSpec2;
            default:
                TransitionState transitionState2 = (TransitionState) obj;
                float defaultScale = 1.0f;
                // Scale per state is 1.0f when Visible or when the matching holder has no scale;
                // e.g. PostExit with an exit scale of 0.5 returns 0.5.
                switch (transitionState2) {
                    case Visible:
                        return defaultScale;
                    case PreEnter:
                        SeventhScreen enterScale = enter.a().scale;
                        if (enterScale != null) {
                            return enterScale.scale;
                        }
                        return defaultScale;
                    case PostExit:
                        SeventhScreen exitScale = exit.a().scale;
                        if (exitScale != null) {
                            return exitScale.scale;
                        }
                        return defaultScale;
                    default:
                        throw new lj.p_2();
                }
        }
    }

    public TransitionSpecLookup(androidx.compose.animation.j_2 argEnter, androidx.compose.animation.k_2 argExit, int argKind) {
        super(1);
        this.kind = argKind;
        this.enter = argEnter;
        this.exit = argExit;
    }
}
