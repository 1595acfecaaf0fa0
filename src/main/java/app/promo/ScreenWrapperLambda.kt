/*
 * Calls one of nine composable functions chosen by id, casting the stored receiver and argument to
 * the types that branch expects. Ids 0 through 7 select fixed targets, and every other id falls to
 * the modal container branch. A receiver or argument that does not match its id fails with
 * ClassCastException at the cast. Every branch forwards the composer and the stored changed mask
 * with its lowest bit set.
 */
package promo

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.bmi.BmiFeedback.FeedbackItem
import app.bmi.BmiScreenKt
import app.legal3.ComposableItem
import app.program.ui.SeriesBranchWelcomeScreen
import share.WorkoutShareDestination
import app.compose.screen.MelleRaPlanScreen
import app.ui6.FilteredTextField
import app.paywall.model.StartDestinationPaywall
import app.ui.compose.ScreenState
import fenvarix.ZoneActionAdapter

/**
 * receiver and argument are typed Any because each id expects different types. Only id decides
 * which casts apply.
 */
class ScreenWrapperLambda(
    private val receiver: Any,
    private val argument: Any,
    private val changed: Int,
    private val id: Int
) : Function2<Composer?, Int, Unit?> {

    override fun invoke(composer: Composer?, force: Int) {
        val id = this.id
        val receiver = this.receiver
        val argument = this.argument
        val changed = this.changed
        when (id) {
            // Example of the mask step used in every branch: a stored changed of 6 becomes 7
            // before updateChangedFlags processes it.
            0 -> {
                (receiver as InAppUnlockRoute).Content(argument as ColumnScope, composer, updateChangedFlags(changed or 1))
            }

            1 -> {
                (receiver as Promo1Screen).Content(argument as ColumnScope, composer, updateChangedFlags(changed or 1))
            }

            2 -> {
                // Here receiver is a String and argument is the paywall start destination, both
                // passed as plain parameters.
                DetailScreen.showDetail(
                    receiver as String,
                    argument as StartDestinationPaywall,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }

            3 -> {
                (receiver as MelleRaPlanScreen).Content(argument as ColumnScope, composer, updateChangedFlags(changed or 1))
            }

            4 -> {
                BmiScreenKt.showResultRow(
                    receiver as FeedbackItem,
                    argument as Modifier,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }

            5 -> {
                (receiver as ComposableItem).Content(argument as ColumnScope, composer, updateChangedFlags(changed or 1))
            }

            6 -> {
                (receiver as SeriesBranchWelcomeScreen)
                    .Content(argument as ColumnScope, composer, updateChangedFlags(changed or 1))
            }

            7 -> {
                (receiver as WorkoutShareDestination)
                    .Content(argument as ColumnScope, composer, updateChangedFlags(changed or 1))
            }

            else -> {
                // Any id outside 0 to 7, including a negative one, lands here and needs a
                // ScreenState receiver and a ZoneActionAdapter argument.
                FilteredTextField.ModalContainer(
                    receiver as ScreenState,
                    argument as ZoneActionAdapter,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }
        }
    }
}
