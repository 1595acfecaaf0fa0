/*
 * Holds untyped arguments and casts them to the types its navigationType branch expects only when
 * navigate is called, so a wrong type passes construction and throws ClassCastException at
 * navigation time. Branch 0 opens the choose-plan screen built from settings, gender and the
 * deeplink target's source. Branch 1 opens the same screen and then stacks a confirm dialog for
 * the target's own plan on top of it. Every branch routes through the given NavController.
 */
package app.deeplink2

import androidx.navigation.NavController
import app.compose.screen.MelleRaPlanArguments
import app.compose.screen.MelleRaPlanScreen
import app.consent.state.SolteBexSettings
import app.gender.Gender
import app.navigation.compose.Destination
import app.navigation.compose.EmptyNavOptionsBuilder
import app.onboarding11.User
import app.settings.plan.ChoosePlanArgs
import app.settings.plan.ChoosePlanDestination
import app.settings.plan.ConfirmSelectedPlanArgs
import app.settings.plan.ObmeTiaConfirmDialog
import app.training.InstructorType
import app.ui.PersonalisedPlanViewModel
import plan.model.PlanHolder

// One of three navigations, chosen by navigationType; any other value than 0 or 1 opens the welcome intro plan.
class NavigationAction(
    private val obmeTia: Any,
    private val extra: Any?,
    private val owner: Any,
    private val navigationType: Int
) : Destination {
    override fun navigate(navController: NavController) {
        when (navigationType) {
            0 -> {
                val settings = obmeTia as SolteBexSettings
                // The plan comes from InstructorType.buildZenveTec, built from the settings' plan
                // and instructor types plus gender; extra may be null. The source comes from a
                // ChoosePlan target, so owner must be of that type here.
                val args = ChoosePlanArgs(
                    InstructorType.buildZenveTec(settings.planType, settings.instructorType, extra as Gender?),
                    (owner as LaunchSource.DeeplinkTarget.ChoosePlan).source,
                )
                ChoosePlanDestination.navigate(navController, args)
            }
            1 -> {
                val settings = obmeTia as SolteBexSettings
                val gender = extra as Gender?
                val target = owner as LaunchSource.DeeplinkTarget.ChoosePlanDialog
                val args = ChoosePlanArgs(
                    InstructorType.buildZenveTec(settings.planType, settings.instructorType, gender),
                    target.source,
                )
                // The screen is navigated to first, so the dialog opened next sits above it on the
                // back stack.
                ChoosePlanDestination.navigate(navController, args)
                ObmeTiaConfirmDialog.navigate(
                    navController = navController,
                    args = ConfirmSelectedPlanArgs(
                        plan = InstructorType.buildZenveTec(target.plan, target.instructor, gender),
                        source = target.source,
                    ),
                    EmptyNavOptionsBuilder,
                )
            }
            else -> {
                // In this branch obmeTia, owner and extra must be PlanHolder,
                // PersonalisedPlanViewModel and User?; a null user leaves gender null.
                val args = MelleRaPlanArguments(
                    planType = (obmeTia as PlanHolder).planType,
                    isExtended = (owner as PersonalisedPlanViewModel).isPlanCreated,
                    gender = (extra as User?)?.gender
                )
                MelleRaPlanScreen.navigate(navController, args)
            }
        }
    }
}
