package app.exercise2

import app.R
import app.onboarding.fitness.FitnessLevelAnswerModel
import app.onboarding.fitness.QuestionProvider
import onboarding4.Gender
import onboarding4.QuizAnswer
import onboarding4.QuizQuestion

/**
 * Provides state for the push-ups question step.
 * The answer set is the same for both genders; only the title differs.
 */
class PushupsOptionsState(gender: Gender) : QuestionProvider {

    /**
     * The getter returns the shared SQUATS_PUSHUPS constant on every read.
     */
    override val category: QuizQuestion
        get() = QuizQuestion.SQUATS_PUSHUPS

    /**
     * Evaluated once at construction. Any gender other than MALE gets the female title.
     */
    override val titleResId: Int = if (gender == Gender.MALE) {
        R.string.male_pushups_question
    } else {
        R.string.female_pushups_question
    }

    override val options: List<FitnessLevelAnswerModel> = listOf(
        FitnessLevelAnswerModel(QuizAnswer.PUSHUPS_20, R.string.pushups_0_20),
        FitnessLevelAnswerModel(QuizAnswer.PUSHUPS_20_35, R.string.pushups_20_35),
        FitnessLevelAnswerModel(QuizAnswer.PUSHUPS_35, R.string.pushups_35),
        FitnessLevelAnswerModel(QuizAnswer.PUSHUPS_DONT_KNOW, R.string.pushups_i_dont_know),
    )
}
