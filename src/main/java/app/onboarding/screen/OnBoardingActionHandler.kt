package app.onboarding.screen

import app.listitem.OnBoardingBackHandlerState
import onboarding4.ExperienceLevel
import onboarding4.FitnessGoal
import onboarding4.Gender
import onboarding4.LastActivityTime
import onboarding4.SleepDuration

/**
 * The click of one option row of a list screen, kept with the row's [owner] and [item]: [kind] says
 * what the click does. The list screens' own answers (gender, happy weight, motivation, sleep, yoga
 * level) go into the onboarding profile; the others hand the item to the screen's callback.
 */
class OnBoardingActionHandler(
    private val owner: Any?,
    private val kind: Int,
    private val item: Any?,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            // Gender row (app.onboarding.screen.ItemRowContent).
            0 -> {
                val vm = (owner as OnBoardingBackHandlerState).onBoardingViewModel
                vm.setProfile(vm.getProfile().copy(gender = item as Gender))
            }
            // Happy weight tab (ui.onboarding.TabItemContent).
            1 -> {
                val vm = (owner as OnBoardingBackHandlerState).onBoardingViewModel
                vm.setProfile(vm.getProfile().copy(happyWeight = item as LastActivityTime))
            }
            // Motivation row (app.navigation3.NavItemContent).
            3 -> {
                val vm = (owner as OnBoardingBackHandlerState).onBoardingViewModel
                vm.setProfile(vm.getProfile().copy(motivation = item as FitnessGoal))
            }
            // The row's item goes to the screen's one-argument callback: sensitive zones duration
            // (5), sensitive zone toggle (6), branch type (11), yoga type (16).
            5, 6, 11, 16 -> {
                @Suppress("UNCHECKED_CAST")
                (owner as (Any?) -> Any?).invoke(item)
            }
            // Yoga level page (app.onboarding16.PageItemContent).
            14 -> {
                val vm = (owner as OnBoardingBackHandlerState).onBoardingViewModel
                vm.setProfile(vm.getProfile().copy(yogaLevel = item as ExperienceLevel))
            }
            // Sleep tab (ui.onboarding2.TabItemContent).
            7 -> {
                val vm = (owner as OnBoardingBackHandlerState).onBoardingViewModel
                vm.setProfile(vm.getProfile().copy(sleep = item as SleepDuration))
            }
            // NPS category check box: the category and the new checked state.
            13 -> {
                @Suppress("UNCHECKED_CAST")
                (owner as (Any?, Any?) -> Any?).invoke(item, value as Boolean)
            }
        }
    }
}
