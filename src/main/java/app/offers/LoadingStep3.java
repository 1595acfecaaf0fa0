/*
 * Composes the content of a constraint layout: an animation built from a raw resource and two
 * caption texts, each placed through ConstraintScope.constrainAs with its own constraint function.
 * The caption constraint objects capture the animation's LayoutReference, so they are rebuilt when
 * h(loaderRef) returns true, while the animation uses the LoaderConstraints singleton. After
 * composing, the scope's changeCount is compared with a snapshot taken before reset(), and
 * $onChanged runs when the two differ.
 */
package app.offers;

import app.ui6.ComposeComponents;
import app.ui6.LottieFontKt;
import app.ui6.SessionRegistry;

import constraint.ConstraintScope;
import constraint.LayoutReference;

import functional.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lottie.LottieComposition;

import lottiespec.RawResSpec;

import app.ui4.TextComponent;

import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.ComposerImpl;
import runtime.ProvidedLocal;

import text.TextStyle2;

import app.onboarding9.OnBoardingTypography;
import theme.ThemeLocals;

import app.effects.TextStyles;

import ui.BaseModifier;

public final class LoadingStep3 extends LambdaBase implements Function2 {
    /**
     * Scope whose owner creates the three layout references and whose changeCount is checked
     * around each pass.
     */
    public final ConstraintScope $scope;
    public final Function0 $onChanged;

    public LoadingStep3(ConstraintScope scope, int flags, Function0 onChanged) {
        super(2);
        this.$scope = scope;
        this.$onChanged = onChanged;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ComposerImpl skippingComposer;
        // `changed & 11 ^ 2` parses as `(changed & 11) ^ 2`, so it is zero only when the masked
        // bits equal 2; with changed = 2 and F() true, T() runs instead of the body, while changed
        // = 3 gives 1 and composes.
        if ((((Number) changedArg).intValue() & 11 ^ 2) == 0 && (skippingComposer = (ComposerImpl) composer).F()) {
            skippingComposer.T();
        } else {
            ConstraintScope scope = this.$scope;
            // The snapshot is taken before reset() so that the later comparison sees only changes
            // made while this body runs.
            int changeCount = scope.changeCount;
            scope.reset();
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.Z(1845625468);
            // All three references come from the owner's this$0, created in the order animation,
            // first caption, second caption.
            ConstraintScope owner = scope.scopeOwner().this$0;
            LayoutReference loaderRef = owner.createRef();
            LayoutReference firstCaptionRef = owner.createRef();
            LayoutReference secondCaptionRef = owner.createRef();
            LottieComposition composition = LottieFontKt.rememberFontAssets(new RawResSpec(2131820548), composerImpl).getValue();
            BaseModifier modifier = BaseModifier.INSTANCE;
            composerImpl.Z(1860661160);
            // A new LoaderConstraints is chosen only when P() returns ComposerDefaults.EMPTY; it
            // takes no inputs, so no h(...) check is needed before j0.
            Object rememberedLoaderConstraints = composerImpl.P();
            if (rememberedLoaderConstraints == ComposerDefaults.EMPTY) {
                rememberedLoaderConstraints = LoaderConstraints.INSTANCE;
                composerImpl.j0(rememberedLoaderConstraints);
            }
            Function1 loaderConstraints = (Function1) rememberedLoaderConstraints;
            // Each Z(...) opened around a remembered value is matched by t(false) right after the
            // value is read.
            composerImpl.t(false);
            SessionRegistry.animation(composition, androidx.compose.foundation.layout.b_2.f(ConstraintScope.constrainAs(modifier, loaderRef, loaderConstraints), 1.8974359f, false), false, false, null, 0.0f, 0, false, false, false, null, false, false, null, null, null, false, false, null, null, composerImpl, 8, 0, 1048572);
            String firstCaption = ComposeComponents.stringResource(composerImpl, 2131886800);
            ProvidedLocal localTypography = ThemeLocals.LOCAL_TYPOGRAPHY;
            // Both captions use caption2 from the OnBoardingTypography provided under
            // LOCAL_TYPOGRAPHY, passed through withFontStyleNormal.
            TextStyle2 firstCaptionStyle = TextStyles.withFontStyleNormal(((OnBoardingTypography) composerImpl.m(localTypography)).caption2);
            composerImpl.Z(1860675845);
            // The constraint object holds loaderRef, so a true result from h(loaderRef) forces a
            // new FirstCaptionConstraints even when P() returns a stored value.
            boolean changed = composerImpl.h(loaderRef);
            Object rememberedFirstConstraints = composerImpl.P();
            if (changed || rememberedFirstConstraints == ComposerDefaults.EMPTY) {
                rememberedFirstConstraints = new FirstCaptionConstraints(loaderRef);
                composerImpl.j0(rememberedFirstConstraints);
            }
            Function1 firstConstraints = (Function1) rememberedFirstConstraints;
            composerImpl.t(false);
            TextComponent.text(firstCaption, ConstraintScope.constrainAs(modifier, firstCaptionRef, firstConstraints), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, firstCaptionStyle, composerImpl, 0, 0, 65532);
            String secondCaption = ComposeComponents.stringResource(composerImpl, 2131886801);
            TextStyle2 secondCaptionStyle = TextStyles.withFontStyleNormal(((OnBoardingTypography) composerImpl.m(localTypography)).caption2);
            composerImpl.Z(1860689029);
            // The same rule as the first caption applies: the second caption depends on loaderRef
            // and is rebuilt whenever h(loaderRef) is true.
            boolean changed2 = composerImpl.h(loaderRef);
            Object rememberedSecondConstraints = composerImpl.P();
            if (changed2 || rememberedSecondConstraints == ComposerDefaults.EMPTY) {
                rememberedSecondConstraints = new SecondCaptionConstraints(loaderRef);
                composerImpl.j0(rememberedSecondConstraints);
            }
            Function1 secondConstraints = (Function1) rememberedSecondConstraints;
            composerImpl.t(false);
            TextComponent.text(secondCaption, ConstraintScope.constrainAs(modifier, secondCaptionRef, secondConstraints), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, secondCaptionStyle, composerImpl, 0, 0, 65532);
            composerImpl.t(false);
            // Notifies the owner when the constraint helpers changed during this composition.
            if (scope.changeCount != changeCount) {
                this.$onChanged.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
