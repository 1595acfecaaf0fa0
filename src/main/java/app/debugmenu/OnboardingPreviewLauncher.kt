/*
 * Flow collector that opens the onboarding design preview screen from the given context once for
 * each Unit it receives.
 */
package app.debugmenu

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity as AppContext
import com.bralerio.onboarding.ui.debug.OnBoardingDesignPreviewActivity
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class OnboardingPreviewLauncher(
    private val host: DebugMenuActivity,
    private val context: AppContext
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // A cancelled collecting coroutine throws CancellationException here, so no screen starts
        // after cancellation.
        coroutineContext.ensureActive()
        val intent = Intent(context, OnBoardingDesignPreviewActivity::class.java)
        context.startActivity(intent)
    }
}
