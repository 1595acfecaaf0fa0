package app.settings.plan

import androidx.compose.runtime.Composable
import app.gender.ExperienceLevel
import app.navigation.compose.LocalNavController
import app.ui.navigation.SettingOptionScreen

/**
 * plan4: the plan settings' fitness-level editor (plan_settings_fitness_level): the level picker
 * (SettingOptionScreen); its Save hands the picked level back to the settings page as the route's
 * result (ResultObserver.setResult) and closes, as the other editors of the page do. The page
 * takes it as PlanEvent.NewYogaLevel and saves it with the other settings when it closes.
 */
@Composable
fun FitnessLevelPicker(currentLevel: ExperienceLevel) {
    val navController = LocalNavController.current
    SettingOptionScreen(currentLevel, NavigationActions(navController, 2))
}
