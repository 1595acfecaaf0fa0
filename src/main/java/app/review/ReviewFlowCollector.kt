package app.review

import android.content.Context
import android.content.Intent
import app.nps2.NpsViewModel
import app.util.awaitReviewTask
import app.util.findActivity
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class ReviewFlowCollector(
    private val context: Context,
    private val reviewManager: i7.c_2,
    private val viewModel: NpsViewModel
) : FlowCollector<i7.b_2> {

    override suspend fun emit(value: i7.b_2) {
        // If the collecting coroutine was cancelled, this stops before the activity is touched, so
        // no dialog opens after the screen has left composition.
        currentCoroutineContext().ensureActive()
        val activity = context.findActivity()
        // launchReviewFlow(activity, value), spelled out
        val reviewManagerImpl = reviewManager as i7.f_2
        val reviewTask =
            if (value.b()) {
                t6.n_2.e(null)
            } else {
                val resultTaskSource = t6.l()
                Intent(activity, PlayCoreDialogWrapperActivity::class.java).apply {
                    putExtra("confirmation_intent", value.a())
                    putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)

                    putExtra(
                        "result_receiver",
                        i7.e_2(reviewManagerImpl.b, resultTaskSource),
                    )
                    activity.startActivity(this)
                }

                resultTaskSource.a
            }

        awaitReviewTask(reviewTask)
        // This runs once per emitted value, and only after awaitReviewTask returns.
        viewModel.onReviewFlowFinished()
    }
}
