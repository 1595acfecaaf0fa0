/*
 * Wraps one navigation outcome as a no-argument callback chosen by caseIndex. Some cases post a
 * result event through setResult on QuizQuitDestination or CyvoFenTutorialDialog; the rest pop the
 * back stack. The controller is read only when the callback runs, so a null controller throws only
 * there, in the cases that use !!.
 */
package app.plan.hidden

import androidx.navigation.NavController
import app.popup.CyvoFenTutorialDialog
import app.quiz2.OnContinueClick
import app.quiz2.OnQuizQuitClick
import tutorial.action.OnAddTutorialDialogClick
import tutorial.action.OnDialogDismiss
import tutorial.action.OnNoThanksDialogClick

class NavigateAction(
    private val navController: NavController?,
    private val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        // Only cases 11 and 12 accept a missing controller; all others require one.
        when (caseIndex) {
            // Cases 0 and 1 post the same OnContinueClick result; case 2 differs only by posting
            // OnQuizQuitClick.
            0 -> QuizQuitDestination.instance.setResult(navController!!, OnContinueClick.INSTANCE, true)
            1 -> QuizQuitDestination.instance.setResult(navController!!, OnContinueClick.INSTANCE, true)
            2 -> QuizQuitDestination.instance.setResult(navController!!, OnQuizQuitClick.INSTANCE, true)
            3 -> navController!!.popBackStack()
            4 -> navController!!.popBackStack()
            // Cases 5 to 7 hand their result to CyvoFenTutorialDialog, not the quiz quit
            // route. Every other case only calls q.
            5 -> CyvoFenTutorialDialog.setResult(navController!!, OnDialogDismiss, true)
            6 -> CyvoFenTutorialDialog.setResult(navController!!, OnAddTutorialDialogClick, true)
            7 -> CyvoFenTutorialDialog.setResult(navController!!, OnNoThanksDialogClick, true)
            8 -> navController!!.popBackStack()
            9 -> navController!!.popBackStack()
            10 -> navController!!.popBackStack()
            11 -> navController?.popBackStack()
            12 -> navController?.popBackStack()
            else -> navController!!.popBackStack()
        }
    }
}
