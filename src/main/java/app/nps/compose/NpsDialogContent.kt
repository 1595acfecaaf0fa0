package app.nps.compose

import F.N0_2
import F.s0_2
import K0.x0_2
import Y.r0_2
import app.ui6.D4_2
import app.ui6.R4_2
import app.ui6.u3_2
import app.feature2.Error
import app.feature2.SeriesScreenState
import profile.ProfileFieldUpdater
import app.onboarding2.CompositionFlags

/**
 * Content of the NPS dialog, laid out inside a `BoxWithConstraints` scope.
 *
 * Sizes and paddings are larger when [CompositionFlags.isWideLayout] is set. The bottom content
 * is shown only while the state's header is not an [Error].
 */
class NpsDialogContent(
    val colors: G.D_2,
    val viewModel: SeriesScreenState,
    val onAction: ProfileFieldUpdater,
    val onDismiss: r0_2,
) : yj.c_2 {

    /**
     * Renders the NPS dialog content.
     *
     * @param scopeArg The `BoxWithConstraints` scope
     * @param composerArg The Compose runtime composer
     * @param changedArg Internal Compose change tracking flags
     */
    override fun e(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        // The scope argument is cast here and later handed to NpsLayoutCallback, so it must be the
        // scope this lambda is called with.
        val content = scopeArg as F.x_2
        val composer = composerArg as Y.o_2
        var changed = changedArg as Int
        if (changed and 0xE == 0) {
            // When the low bits say nothing about the scope argument, they are set to 4 if h
            // reports a change and to 2 otherwise.
            changed = changed or if ((composer as Y.p_2).h(content)) 4 else 2
        }
        val composerImpl = composer as Y.p_2
        // The body is skipped only when the masked flags equal 18 and F() returns true; otherwise
        // T() is called instead.
        if (changed and 0x5B != 18 || !composerImpl.F()) {
            // Each inset is converted after reading the local density
            val insets = N0_2.a_2.c(composer)
            val density = composerImpl.m(x0_2.f) as f1.c_2
            val statusBarHeight = D4_2.e(composerImpl, insets.f.e().b)
            val bottomInsets = N0_2.a_2.c(composerImpl)
            val bottomDensity = composerImpl.m(x0_2.f) as f1.c_2
            val bottomInset = D4_2.e(composerImpl, bottomInsets.e.e().d)
            // For example, a bottom inset of 24 gives 114.
            val bottomPadding = 90 + bottomInset
            // With a status bar height of 24, this gives 464 on a wide layout and 324 otherwise.
            val topPadding = (if (CompositionFlags.isWideLayout(composerImpl)) 440 else 300) + statusBarHeight
            // With the same status bar height of 24, the dialog height is 80.
            val dialogHeight = 56 + statusBarHeight
            val horizontalPadding = if (CompositionFlags.isWideLayout(composerImpl)) 40f else 16f
            // The horizontal padding is used on both sides and the top padding is zero, so only
            // the bottom padding includes the inset.
            val paddingValues: s0_2 = androidx.compose.foundation.layout.b_2.e(horizontalPadding, 0.0f, horizontalPadding, bottomPadding, 2)

            val sheetContent = g0.c_2.c(515991940, NpsDialogBody(viewModel, onAction), composerImpl)
            composerImpl.Z(1544877727)
            val buttonActionItem = composerImpl.h(viewModel)
            // This is true only when the bits set above recorded a changed scope.
            val receiverChanged = (changed and 0xE) == 4
            val heightChanged = composerImpl.e(topPadding)
            val bottomChanged = composerImpl.e(bottomPadding)
            val actionChanged = composerImpl.h(onAction)
            var listActionItem = composerImpl.P()
            // A new callback is built only when one of these inputs changed or nothing is stored
            // yet. Otherwise the stored callback is reused.
            if (buttonActionItem or receiverChanged or heightChanged or bottomChanged or actionChanged or (listActionItem == Y.n_2.a)) {
                listActionItem = NpsLayoutCallback(viewModel, content, topPadding, bottomPadding, onAction, onDismiss)
                composerImpl.j0(listActionItem)
            }
            val onLayout = listActionItem as Function1<*, *>
            composerImpl.t(false)

            u3_2.a(
                dialogHeight, topPadding, null, false, colors, paddingValues, null, null, sheetContent, onLayout, composerImpl, 100663296, 204,
            )

            // Show the bottom content unless the header is an error
            val isContentVisible = viewModel.header !is Error
            // The bottom bar receives the same horizontal padding as the sheet content, so both
            // stay aligned.
            val animContent = g0.c_2.c(-2134369244, NpsBottomBar(viewModel, horizontalPadding, onAction), composerImpl)
            R4_2.a(isContentVisible, androidx.compose.foundation.layout.c_2.a.b(k0.m_2.a, k0.b_2.i), 0, animContent, composerImpl, 3072, 4)
        } else {
            composerImpl.T()
        }
        return Unit
    }
}
