/*
 * Serves as a one-argument callback whose action depends on branch. Branch 0 adds or removes a
 * weight gain reason and passes the new set on, while any other branch stores a fitness level
 * answer in the onboarding profile. Every branch casts the argument to Boolean.
 */
package app.quiz4

import app.listitem.OnBoardingBackHandlerState
import app.onboarding.fitness.FitnessLevelAnswerModel
import app.onboarding.fitness.QuestionProvider
import onboarding4.WeightGainReason

class SelectionToggleCallback(
    private val target: Any,
    private val answers: Any,
    private val choice: Any,
    private val branch: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                val checked = p1 as Boolean
                val reason = choice as WeightGainReason
                val selected = answers as Set<WeightGainReason>
                @Suppress("UNCHECKED_CAST")
                val combined = if (checked)
                    // Set plus and minus return new sets, so the incoming set is never changed,
                    // and adding a reason that is already present gives an equal set.
                    selected + reason
                else
                    selected - reason
                (target as (Set<WeightGainReason>) -> Unit).invoke(combined)
            }
            else -> {
                // A false argument does nothing, so unchecking never removes a stored answer.
                if (p1 as Boolean) {
                    val host = (target as OnBoardingBackHandlerState).onBoardingViewModel
                    val key = (answers as QuestionProvider).category
                    val model = choice as FitnessLevelAnswerModel
                    // The copy starts empty when the profile has no answers yet. An earlier answer
                    // for the same category is then replaced, while the profile's own map stays
                    // unchanged until setProfile runs.
                    val map = HashMap(
                        host.getProfile().fitnessLevelAnswersA ?: emptyMap()
                    )
                    map[key] = model.answer
                    host.setProfile(
                        host.getProfile().copy(fitnessLevelAnswersA = map)
                    )
                }
            }
        }
    }
}
