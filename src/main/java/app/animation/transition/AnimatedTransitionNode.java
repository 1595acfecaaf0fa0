/*
 * Layout node that measures one child and, while isVisible reports true, animates the child's
 * reported size and placement over the y0_2 transition. Each i() call first refreshes the cached
 * alignment. It then takes one of three paths. On a measureScope.u() pass it records the child's
 * size into measuredSize and lays the child out unanimated. When visible it runs the size, offset
 * and alpha deferred animations from its fields, plus the fade, scale and change-size animations
 * from TransitionData, and places the child through OffsetPlacement. Otherwise it places the child
 * at the origin. ExpandSpecSelector and ShrinkSpecSelector read enterData and exitData through
 * their owner reference, so replacing those fields changes the specs they pick.
 */
package app.animation.transition;

import H0.p0_2;

import app.ui6.N3_2;
import app.ui6.T3_2;

import kotlin.jvm.functions.Function0;

import app.graphics.geometry.G0;

import app.ui.animation.y0_2;

public final class AnimatedTransitionNode extends TwelfthScreen {
    public y0_2 transition;
    public y0_2.a_2 sizeAnimation;
    public y0_2.a_2 offsetAnimation;
    public y0_2.a_2 alphaAnimation;
    /**
     * Must be a TransitionData, because i() casts it on the visible path and throws
     * ClassCastException for any other FeedbackContent.
     */
    public FeedbackContent transitionData;
    public androidx.compose.animation.j_2 enterData;
    public androidx.compose.animation.k_2 exitData;
    public Function0 isVisible;
    /**
     * Alignment cached for the running transition; it is cleared once target and current state
     * match, so the next transition computes it afresh.
     */
    public k0.e_2 alignment;
    /**
     * Child size recorded on the measureScope.u() pass; the value h_2.a means none is recorded,
     * and the visible path then uses the fresh measurement instead.
     */
    public long measuredSize;
    /**
     * Both selectors are built once here and reused on every visible pass, as the spec choosers
     * for sizeAnimation and alphaAnimation respectively.
     */
    public final ExpandSpecSelector enterSpecSelector;
    public final ShrinkSpecSelector exitSpecSelector;

    public AnimatedTransitionNode(y0_2 transition, y0_2.a_2 sizeAnimation, y0_2.a_2 offsetAnimation, y0_2.a_2 alphaAnimation, androidx.compose.animation.j_2 enterData, androidx.compose.animation.k_2 exitData, Function0<Boolean> isVisible, FeedbackContent transitionData) {
        this.transition = transition;
        this.sizeAnimation = sizeAnimation;
        this.offsetAnimation = offsetAnimation;
        this.alphaAnimation = alphaAnimation;
        this.enterData = enterData;
        this.exitData = exitData;
        this.isVisible = isVisible;
        this.transitionData = transitionData;
        this.measuredSize = androidx.compose.animation.h_2.a;

        N3_2.b(0, 0, 15);

        this.enterSpecSelector = new ExpandSpecSelector(this);
        this.exitSpecSelector = new ShrinkSpecSelector(this);
    }

    /**
     * Resets measuredSize to h_2.a, so later visible passes use the fresh child measurement until
     * a u() pass records a size again.
     */
    @Override
    public final void N0() {
        this.measuredSize = androidx.compose.animation.h_2.a;
    }

    // Prefers the alignment of the transition currently running, falling back to the other one
    public final k0.e_2 computeAlignment() {
        // The enter holder is consulted first for the PreEnter-to-Visible segment and the exit
        // holder first otherwise; e.g. while entering with no enter changeSize but an exit
        // changeSize with alignment A, the result is A.
        boolean isExpanding = this.transition.f().d(TransitionState.PreEnter, TransitionState.Visible);
        k0.e_2 result = null;
        k0.e_2 companion;
        if (isExpanding) {
            SpecHolder changeSize = this.enterData.a().changeSize;
            if (changeSize == null || (companion = changeSize.alignment) == null) {
                SpecHolder fallback = this.exitData.a().changeSize;
                if (fallback != null) {
                    result = fallback.alignment;
                }
                // Neither holder supplied an alignment, so null is returned and i() substitutes
                // k0.b_2.b.
                return result;
            }
        } else {
            SpecHolder changeSize = this.exitData.a().changeSize;
            if (changeSize == null || (companion = changeSize.alignment) == null) {
                SpecHolder fallback = this.enterData.a().changeSize;
                if (fallback != null) {
                    result = fallback.alignment;
                }
                return result;
            }
        }
        result = companion;
        return result;
    }

    @Override
    public final H0.X_2 i(H0.Y_2 measureScope, H0.V_2 measurable, long constraints) {
        Object target = this.transition.a.a();
        Object currentState = this.transition.d.getValue();

        // Once the transition settles the cache is dropped; during a transition the alignment is
        // computed only on the first pass and then reused.
        if (target == currentState) {
            this.alignment = null;
        } else if (this.alignment == null) {
            k0.e_2 computed = computeAlignment();
            if (computed == null) {
                computed = k0.b_2.b;
            }
            this.alignment = computed;
        }

        // This pass reports exactly the child's size with no animation, and stores that size so
        // the following visible passes align against it.
        if (measureScope.u()) {
            p0_2 placeable = measurable.b(constraints);
            // The layout call below unpacks the high 32 bits and the low 32 bits of this packed
            // value as its two dimensions.
            long packedSize = T3_2.a(placeable.d, placeable.e);
            this.measuredSize = packedSize;
            f1.p_2 sizeCompanion = f1.q_2.b;
            return H0.Y_2.l(measureScope, (int) (packedSize >> 32), (int) (packedSize & 0xFFFFFFFFL), new PlaceablePlacer(placeable));
        }

        if ((Boolean) this.isVisible.invoke()) {
            TransitionData data = (TransitionData) this.transitionData;

            y0_2.a_2 deferredAnimations = data.enterSlide;

            androidx.compose.animation.j_2 enterData = data.enterAnimation;
            androidx.compose.animation.k_2 exitData = data.exitAnimation;

            // enterSlide runs with lookups of kind 0 and 1, which give the fade spec and fade
            // alpha, and exitSlide with kinds 2 and 3, which give the scale spec and scale value;
            // a null deferred animation leaves its result null.
            y0_2.a_2.a_3 anim = deferredAnimations != null ? deferredAnimations.a(new TransitionSpecLookup(enterData, exitData, 0), new TransitionSpecLookup(enterData, exitData, 1)) : null;

            y0_2.a_2 deferredAnimations2 = data.exitSlide;

            y0_2.a_2.a_3 slideAnim = deferredAnimations2 != null ? deferredAnimations2.a(new TransitionSpecLookup(enterData, exitData, 2), new TransitionSpecLookup(enterData, exitData, 3)) : null;

            G0 origin;

            // transformOrigin comes from the enter scale first when transition.a.a() is PreEnter
            // and from the exit scale first otherwise; origin stays null if neither holder has a
            // scale.
            if (data.transition.a.a() == TransitionState.PreEnter) {
                SeventhScreen scale = enterData.a().scale;
                if (scale != null) {
                    origin = new G0(scale.transformOrigin);
                } else {
                    SeventhScreen scale2 = exitData.a().scale;
                    if (scale2 != null) {
                        origin = new G0(scale2.transformOrigin);
                    } else {
                        origin = null;
                    }
                }
            } else {
                SeventhScreen scale = exitData.a().scale;
                if (scale != null) {
                    origin = new G0(scale.transformOrigin);
                } else {
                    SeventhScreen scale2 = enterData.a().scale;
                    if (scale2 != null) {
                        origin = new G0(scale2.transformOrigin);
                    } else {
                        origin = null;
                    }
                }
            }

            y0_2.a_2 deferredAnimations3 = data.changeSize;
            y0_2.a_2.a_3 changeSizeAnim;

            if (deferredAnimations3 != null) {
                C.l layerBlockFactory = new C.l(origin, enterData, exitData, 18);
                changeSizeAnim = deferredAnimations3.a(AppConstants.transformOriginSpec, layerBlockFactory);
            } else {
                changeSizeAnim = null;
            }

            // Bundles all three animation results, any of which may be null, into the block that
            // OffsetPlacement hands over when placing the child.
            C.l layerBlock = new C.l(anim, slideAnim, changeSizeAnim, 17);

            p0_2 placeable = measurable.b(constraints);
            long measuredSize2 = T3_2.a(placeable.d, placeable.e);

            long effectiveSize;
            // The size recorded on the u() pass wins; only while measuredSize still holds h_2.a is
            // this pass's measurement used.
            if (!f1.q_2.a(this.measuredSize, androidx.compose.animation.h_2.a)) {
                effectiveSize = this.measuredSize;
            } else {
                effectiveSize = measuredSize2;
            }

            y0_2.a_2 deferredAnimations4 = this.sizeAnimation;
            y0_2.a_2.a_3 sizeAnim = deferredAnimations4 != null ? deferredAnimations4.a(this.enterSpecSelector, new FourthScreen(this, effectiveSize, 0)) : null;

            // Reported size is the animated size when sizeAnimation exists, else the child's
            // measurement, in both cases passed through N3_2.h together with the constraints.
            long adjustedSize = N3_2.h(constraints, sizeAnim != null ? ((f1.q_2) sizeAnim.getValue()).a : measuredSize2);

            y0_2.a_2 deferredAnimations5 = this.offsetAnimation;
            long offset;
            if (deferredAnimations5 != null) {
                // offsetAnimation and alphaAnimation each yield 0L when absent; their FourthScreen
                // targets share effectiveSize and differ only by kind 1 or 2.
                offset = ((f1.n_2) deferredAnimations5.a(AppConstants.offsetSpec, new FourthScreen(this, effectiveSize, 1)).getValue()).a;
            } else {
                offset = 0L;
            }

            y0_2.a_2 deferredAnimations6 = this.alphaAnimation;
            long slideOffset;
            if (deferredAnimations6 != null) {
                slideOffset = ((f1.n_2) deferredAnimations6.a(this.exitSpecSelector, new FourthScreen(this, effectiveSize, 2)).getValue()).a;
            } else {
                slideOffset = 0L;
            }

            k0.e_2 alignment = this.alignment;
            long alignedPos;
            if (alignment != null) {
                // Places effectiveSize inside adjustedSize using the cached alignment with the
                // direction fixed to Ltr; with no alignment the position is 0L.
                alignedPos = alignment.a(effectiveSize, adjustedSize, f1.r_2.Ltr);
            } else {
                alignedPos = 0L;
            }

            long finalOffset = f1.n_2.d(alignedPos, slideOffset);

            // finalOffset and offset reach OffsetPlacement separately and are added there
            // component-wise, so both movements apply to the child.
            return H0.Y_2.l(measureScope, (int) (adjustedSize >> 32), (int) (adjustedSize & 0xFFFFFFFFL), new OffsetPlacement(placeable, finalOffset, offset, layerBlock));
        }

        // Not visible: the child keeps its own measured size and sits at the origin with no
        // animation or layer block.
        p0_2 placeable = measurable.b(constraints);
        return H0.Y_2.l(measureScope, placeable.d, placeable.e, new PlaceableOrigin(placeable));
    }
}
