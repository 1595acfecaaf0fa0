/*
 * Defers one of fifteen composable calls that each take a modifier and a no-argument callback, and
 * picks the target by an integer selector when invoked with a Composer. Every branch passes the
 * same arguments in the same order: the stored changed value with bit 0 set and run through
 * updateChangedFlags, then the composer, the modifier and the callback. The Int passed to invoke
 * is never read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.activity2.MainScreenScaffold
import app.billing.purchase.renderTextButton
import app.onboarding.pages.showGetStartedVideo
import app.onboarding.screen2.OnboardingContent
import app.onboarding8.FunnelRoute
import app.ui.status.InProgressButton
import app.ui6.ActionSection
import app.ui6.ClickableInfoRow
import app.ui6.ErrorRetryButton
import app.ui6.ExploreEmptyState
import app.ui6.RetryScreen
import app.ui6.StatusAnimation
import app.ui6.TimeoutButton
import otp.ui.ResendCodeRow
import otp.ui.ResendCodeRowVariant

/**
 * The primary constructor takes the modifier first. All four fields are read-only and are read
 * again on every invoke.
 */
class ScreenRouter(
    val modifier: Modifier,
    val callback: () -> Unit,
    val changed: Int,
    val selector: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Takes the callback before the modifier and forwards both to the primary constructor swapped
     * back, so either argument order builds an identical object.
     */
    constructor(
        callback: () -> Unit,
        modifier: Modifier,
        changed: Int,
        selector: Int
    ) : this(modifier, callback, changed, selector)

    override fun invoke(composer: Composer, unused: Int) {
        // Selectors 0 through 13 each map to one named target. Any other value, such as -1 or 20,
        // falls through to ResendCodeRowVariant.
        when (selector) {
            0 -> RetryScreen(
                updateChangedFlags(changed or 1),
                composer,
                modifier,
                callback
            )

            1 -> renderTextButton(
                updateChangedFlags(changed or 1),
                composer,
                modifier,
                callback
            )

            2 -> ActionSection(
                updateChangedFlags(changed or 1),
                composer,
                modifier,
                callback
            )

            3 -> TimeoutButton(
                updateChangedFlags(changed or 1),
                composer,
                modifier,
                callback
            )

            4 -> ErrorRetryButton(
                updateChangedFlags(changed or 1),
                composer,
                modifier,
                callback
            )

            5 -> MainScreenScaffold(
                updateChangedFlags(changed or 1),
                composer,
                modifier,
                callback
            )

            6 -> ClickableInfoRow(
                updateChangedFlags(changed or 1),
                composer,
                modifier,
                callback
            )

            7 -> ExploreEmptyState(
                updateChangedFlags(changed or 1),
                composer,
                modifier,
                callback
            )

            // Selectors 8, 9 and 10 call into onboarding packages. Reordering or renumbering
            // branches here would change what an existing selector value renders.
            8 -> FunnelRoute(
                updateChangedFlags(changed or 1),
                composer,
                modifier,
                callback
            )

            9 -> showGetStartedVideo(
                updateChangedFlags(changed or 1),
                composer,
                modifier,
                callback
            )

            10 -> OnboardingContent(
                updateChangedFlags(changed or 1),
                composer,
                modifier,
                callback
            )

            11 -> InProgressButton(
                updateChangedFlags(changed or 1),
                composer,
                modifier,
                callback
            )

            12 -> StatusAnimation(
                updateChangedFlags(changed or 1),
                composer,
                modifier,
                callback
            )

            // 13 and the fallback both render a resend-code row, split between ResendCodeRow and
            // ResendCodeRowVariant.
            13 -> ResendCodeRow(
                updateChangedFlags(changed or 1),
                composer,
                modifier,
                callback
            )

            else -> ResendCodeRowVariant(
                updateChangedFlags(changed or 1),
                composer,
                modifier,
                callback
            )
        }
    }
}
