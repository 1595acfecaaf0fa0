package app.compose.screen

import androidx.annotation.DrawableRes
import androidx.navigation.NavController
import app.mellera.BackEvent
import app.mellera.MelleRaEvent
import app.mellera.ScreenDataModel
import app.navigation.compose.Destination
import app.navigation2.ImageData
import app.ui.strings.UiText

/** The back of the plan description (BackPressedEvent): the screen below it. */
object OnBackPressEffect : Destination {
    override fun navigate(navController: NavController) {
        navController.popBackStack()
    }
}

/** The end of the intro flow that the plan description closes: the screen below it. */
object NavigationOnComplete : Destination {
    override fun navigate(navController: NavController) {
        navController.popBackStack()
    }
}

/**
 * Where a somatic plan goes on for a male user. The first commit names no screen for it, so the
 * flow ends as [NavigationOnComplete] does.
 */
object NavigateToTypePlanMale : Destination {
    override fun navigate(navController: NavController) {
        navController.popBackStack()
    }
}

/** The plan description's events under the names its screen sends them. */
object PlanDescriptionEvent {
    /** The top bar's icon and the system back: the view model's close. */
    val BackClicked: MelleRaEvent get() = BackEvent
}

/** The text under a plan's title in its header: the plan's description. */
val ScreenDataModel.subtitle: UiText get() = description

/** The plan's feeling cards. */
val ScreenDataModel.cards get() = feelingsData

/** The image's drawable, if it has one. */
val ImageData.drawableRes: Int? get() = res

/**
 * An image of the drawable [image], described by [textDescription]: ImageData(image, null, textDescription), under
 * the names the plan description's headers pass.
 */
fun ImageData(@DrawableRes image: Int, textDescription: String): ImageData = ImageData(image, null, textDescription)
