/*
 * Provides the LIFESTYLE quiz question with a fixed title id and a two-item option list,
 * LIFESTYLE_YES followed by LIFESTYLE_NO, each paired with an integer id. The list is built once
 * per instance, and every getter returns the same stored value.
 */
package app.exercise2;

import onboarding4.QuizAnswer;
import onboarding4.QuizQuestion;

import app.onboarding.fitness.FitnessLevelAnswerModel;
import app.onboarding.fitness.QuestionProvider;

import java.util.List;


public final class LifestyleQuestionnaire implements QuestionProvider {
    public final QuizQuestion category = QuizQuestion.LIFESTYLE;
    public final List options = kotlin.collections.CollectionsKt.listOf(new FitnessLevelAnswerModel[]{
            new FitnessLevelAnswerModel(QuizAnswer.LIFESTYLE_YES, 2131886737),
            new FitnessLevelAnswerModel(QuizAnswer.LIFESTYLE_NO, 2131886736)
    });

    @Override
    public final int getTitleResId() {
        return 2131886738;
    }

    @Override
    public final QuizQuestion getCategory() {
        return category;
    }

    @Override
    public final List getOptions() {
        return options;
    }
}
