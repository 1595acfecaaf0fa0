/*
 * Provides two Compose pieces and three plain builders: a one-button alert dialog, a row pairing a
 * title label with a text field, a circular reveal animator, and two billing messages. The
 * composables read theme colors and typography from composition locals, so they must run inside a
 * composition that provides them. The animator needs the widget's revealInfo to be set first. The
 * purchase message builder fills a nested details object before wrapping it in the outer message.
 */
package app.ui6

import android.animation.AnimatorSet
import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewAnimationUtils
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.r_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.onboarding9.BadgeTheme
import app.onboarding9.BadgeDefaults
import app.onboarding9.OnBoardingColors
import app.onboarding9.OnBoardingTypography
import app.effects.TextStyles
import com.google.android.gms.internal.play_billing.F0_2
import com.google.android.gms.internal.play_billing.I0_2
import com.google.android.gms.internal.play_billing.K0_2
import com.google.android.gms.internal.play_billing.z_2

/** Compose dialogs and text field rows, reveal animation and billing log message builders. */
object ComposeDialogs {
    @Composable
    fun DismissDialog(onDismissRequest: () -> Unit) {
        // additionalButtonText is null, so only the one button is passed, and onDismissRequest is
        // the only callback handed over.
        AlertDialogWithIcon(
            iconResId = 2131231496,
            titleText = com.google.android.gms.internal.measurement.D3_2.e(UiText.Companion, 2131887600),
            buttonText = ResourceString(2131887599),
            onDismissRequest = onDismissRequest,
            additionalButtonText = null
        )
    }

    @Composable
    fun TitledTextField(
        title: String,
        value: String,
        modifier: Modifier = Modifier,
        onValueChange: (String) -> Unit,
    ) {
        Row(
            modifier = r_2.f(modifier, 1.0f),
            horizontalArrangement = F.i_2.a,
            verticalAlignment = k0.b_2.l
        ) {
            // The colors and typography locals are cast to the onboarding types; a provider of any
            // other type makes these casts throw ClassCastException.
            val state = BadgeTheme.localColors.current
            U.Y3_2.b(
                text = title,
                color = (state as OnBoardingColors).primaryText,
                style = TextStyles.withFontStyleNormal((BadgeDefaults.localTypography.current as OnBoardingTypography).body)
            )
            F.b_2.b(modifier = F.B0_2.a.b(
                Modifier,
                1.0f,
                true
            ))
            // No text state is kept here: value is passed through and edits only go to
            // onValueChange, so the caller must store and supply the new text.
            U.N3_2.a(
                value = value,
                onValueChange = onValueChange,
                modifier = r_2.f(Modifier, 0.5f)
            )
        }
    }

    /**
     * Plays a property animation toward F6.h_2(x, y, f) together with a platform circular reveal
     * centered on (x, y), starting at radius revealInfo.c and ending at f. The center is truncated
     * to ints, so 10.7f becomes 10.
     */
    fun createRevealAnimator(widget: F6.i_2, x: Float, y: Float, f: Float): AnimatorSet {
        val typeEvaluator = F6.e_2.b
        val typeProperty = F6.f_2.a
        val objectAnimator = ObjectAnimator.ofObject(
            widget,
            typeProperty,
            typeEvaluator,
            F6.h_2(x, y, f)
        )
        val revealInfo: F6.h_2? = widget.revealInfo
        // revealInfo is checked only after the ObjectAnimator is built; if it is null that
        // animator is dropped and the method throws.
        if (revealInfo != null) {
            val value = ViewAnimationUtils.createCircularReveal(
                widget as View,
                x.toInt(),
                y.toInt(),
                revealInfo.c,
                f
            )
            val animatorSet = AnimatorSet()
            val animatorArray: Array<Animator> = arrayOf(objectAnimator, value)
            animatorSet.playTogether(*animatorArray)
            return animatorSet
        } else {
            throw IllegalStateException("Caller must set a non-null RevealInfo before calling this.")
        }
    }

    @JvmStatic
    fun buildPurchaseMessage(
        reason: Int,
        type: Int,
        billingResult: e5.h_2
    ): F0_2 {
        val messageBuilder: z_2 = F0_2.n()
        val detailsBuilder: z_2 = K0_2.m()
        val resultCode = billingResult.a
        // Every write through a builder's e is preceded by that builder's d(). The details get the
        // result's a, its b, and then reason, and are finished with b() before being set on the
        // outer message along with type.
        detailsBuilder.d()
        K0_2.n(detailsBuilder.e as K0_2?, resultCode)
        val resultMessage = billingResult.b
        detailsBuilder.d()
        K0_2.o(detailsBuilder.e as K0_2?, resultMessage)
        detailsBuilder.d()
        K0_2.p(
            detailsBuilder.e as K0_2?,
            reason
        )
        messageBuilder.d()
        F0_2.p(messageBuilder.e as F0_2?, detailsBuilder.b() as K0_2?)
        messageBuilder.d()
        F0_2.m(
            messageBuilder.e as F0_2?,
            type
        )
        return messageBuilder.b() as F0_2
    }

    @JvmStatic
    fun buildCodeMessage(code: Int): I0_2 {
        val builder: z_2 = I0_2.m()
        builder.d()
        I0_2.n(
            builder.e as I0_2?,
            code
        )
        return builder.b() as I0_2
    }
}
