package app.onboarding15

import U.Y3_2
import Y.o_2
import Y.p_2
import Y.w_2
import app.R
import app.onboarding6.ExplanationScreenConfig
import app.onboarding9.LocalOnBoardingColors
import app.onboarding9.LocalOnBoardingTypography
import app.onboarding9.OnBoardingColors
import app.onboarding9.OnBoardingTypography
import app.stack.StackColumnScope
import app.text.annotatedStringResource
import app.text.withFontStyleNormal
import app.ui6.stackItem
import app.ui6.string
import k0.m_2

class OnboardingStepsContent(
    val state: ExplanationScreenConfig,
) : yj.c_2<Any?, Any?, Any?, Any?> {

    override fun e(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val scope = arg1 as StackColumnScope
        val composer = arg2 as o_2
        val modifier = m_2.a
        val fullWidth = androidx.compose.foundation.layout.r_2.f(modifier, 1.0F)
        val iconModifier = StackColumnScope.order(stackItem(scope, fullWidth, 180f, 0.0F, 2), -1)
        val title = state.title
        val icon = O0.c_2.a(title.iconRes, composer, 0)
        // The icon comes from the title config and sits before the column, ordered first by order
        // -1.
        d4.a_2.a(icon, null, iconModifier, k0.b_2.f, null, 0.0F, null, composer, 3120, 112)

        // Column node emitted inline: measure policy, locals, modifier and key hash
        val measurePolicy = F.y_2.a(F.i_2.c, k0.b_2.n, composer, 0)
        val compositeKeyHash = w_2.w(composer)
        val composerImpl = composer as p_2
        val localMap = composerImpl.o()
        val columnModifier = k0.r_2.d(composer, modifier)
        val nodeFactory = J0.k_2.b
        // Emitting the column needs composerImpl.a; when it is null, composition stops with a
        // NullPointerException.
        if (composerImpl.a == null) {
            w_2.y()
            throw NullPointerException()
        }
        composerImpl.d0()
        // While inserting, a new node is made from the factory; otherwise the existing node is
        // reused.
        if (composerImpl.O) {
            composerImpl.n(nodeFactory)
        } else {
            composerImpl.m0()
        }
        w_2.J(composer, measurePolicy, J0.k_2.g)
        w_2.J(composer, localMap, J0.k_2.f)
        val setCompositeKeyHash = J0.k_2.j
        // The key hash is written only on insert or when it differs from the stored value.
        if (composerImpl.O || composerImpl.P() != compositeKeyHash) {
            u9.c_2.k(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        w_2.J(composer, columnModifier, J0.k_2.d)

        val titleText = string(composer, title.titleRes)
        val h0 = (composerImpl.m(LocalOnBoardingTypography) as OnBoardingTypography).h0
        // 20 is the gap above the title, the note and an unaccompanied subtitle; the subtitle uses
        // 8 when the note precedes it.
        val topPadding = 20f
        Y3_2.b(
            titleText,
            androidx.compose.foundation.layout.r_2.f(
                androidx.compose.foundation.layout.b_2.r(modifier, 0.0F, topPadding, 0.0F, 0.0F, 13),
                1.0F
            ),
            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, h0, composer, 48, 0, 65532
        )

        // Each conditional text sits in its own group, closed by t(false) on both paths, so slots
        // line up whether or not it is shown.
        composerImpl.Z(-1177839654)
        val button = state.button
        if (button != ExplanationScreenConfig.Button.OFF) {
            val buttonText = string(composer, button.textRes)
            val style = (composerImpl.m(LocalOnBoardingTypography) as OnBoardingTypography).body1.withFontStyleNormal()
            Y3_2.b(
                buttonText,
                androidx.compose.foundation.layout.b_2.r(modifier, 0.0F, 12f, 0.0F, 0.0F, 13),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532
            )
        }
        composerImpl.t(false)

        composerImpl.Z(-1177827098)
        val subtitle = state.subtitle
        if (subtitle != ExplanationScreenConfig.Subtitle.OFF) {
            // The note text is fixed; only its presence depends on the subtitle setting.
            val noteText = string(composer, R.string.text_please_be_assured_of_following_measures_base_a)
            val body2 = (composerImpl.m(LocalOnBoardingTypography) as OnBoardingTypography).body2
            val textGrayLight = (composerImpl.m(LocalOnBoardingColors) as OnBoardingColors).textGrayLight
            Y3_2.b(
                noteText,
                androidx.compose.foundation.layout.b_2.r(modifier, 0.0F, topPadding, 0.0F, 0.0F, 13),
                textGrayLight,
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body2, composer, 48, 0, 65528
            )
        }
        composerImpl.t(false)

        // The subtitle is always shown, even when OFF; then it takes the full 20 padding because
        // no note is above it.
        val subtitleText = annotatedStringResource(subtitle.textRes, arrayOf<Any>(), composer)
        val body2 = (composerImpl.m(LocalOnBoardingTypography) as OnBoardingTypography).body2
        val textGrayLight = (composerImpl.m(LocalOnBoardingColors) as OnBoardingColors).textGrayLight
        Y3_2.c(
            subtitleText,
            androidx.compose.foundation.layout.b_2.r(
                modifier,
                0.0F,
                if (subtitle == ExplanationScreenConfig.Subtitle.OFF) topPadding else 8f,
                0.0F,
                0.0F,
                13
            ),
            textGrayLight,
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, body2, composer, 0, 0, 131064
        )
        // Closes the column node opened by d0 above.
        composerImpl.t(true)
        return Unit
    }
}
