package app.onboarding.fitness

import onboarding4.QuizQuestion

/** One fitness-level question: the quiz question it asks, its title and its answer options. */
interface QuestionProvider {
    val category: QuizQuestion
    val titleResId: Int
    val options: List<FitnessLevelAnswerModel>
}
