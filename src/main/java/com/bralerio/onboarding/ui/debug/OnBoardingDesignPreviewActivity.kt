/*
 * Shows the DesignPreviews content inside ThemedContent, with nothing else on the screen.
 */
package com.bralerio.onboarding.ui.debug

import androidx.compose.runtime.Composable
import app.base.BaseActivity
import app.debug.DesignPreviews
import app.ui.navigation.ThemedContent

class OnBoardingDesignPreviewActivity : BaseActivity() {

    @Composable
    override fun Content() = ThemedContent(DesignPreviews.content)
}
