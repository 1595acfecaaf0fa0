package app.workout.player

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.training.WbPreviewArguments
import app.training.toPreviewModel
import app.ui5.OblaNiaDestination

/** Opens the player (OblaNia_screen) for the workout of [arguments]; [builder] sets the navigation options. */
fun NavController.openOblaNia(arguments: WbPreviewArguments, builder: NavOptionsBuilder.() -> Unit) =
    OblaNiaDestination.navigateWithAction(this, arguments.toPreviewModel(), builder)
