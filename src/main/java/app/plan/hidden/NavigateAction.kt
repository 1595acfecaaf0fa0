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
            0 -> QuizQuitDestination.instance.setResult(navController!!, OnContinueClick, true)
            1 -> QuizQuitDestination.instance.setResult(navController!!, OnContinueClick, true)
            // Case 2 alone reports OnQuizQuitClick. Cases 0 and 1 both report OnContinueClick
            // through the same dialog route.
            2 -> QuizQuitDestination.instance.setResult(navController!!, OnQuizQuitClick, true)
            3 -> navController!!.q()
            4 -> navController!!.q()
            // Cases 5 to 7 hand their result to CyvoFenTutorialDialog, not the quiz quit
            // route. Every other case only calls q.
            5 -> CyvoFenTutorialDialog.instance.setResult(navController!!, OnDialogDismiss, true)
            6 -> CyvoFenTutorialDialog.instance.setResult(navController!!, OnAddTutorialDialogClick, true)
            7 -> CyvoFenTutorialDialog.instance.setResult(navController!!, OnNoThanksDialogClick, true)
            8 -> navController!!.q()
            9 -> navController!!.q()
            10 -> navController!!.q()
            11 -> navController?.q()
            12 -> navController?.q()
            else -> navController!!.q()
        }
    }
}
