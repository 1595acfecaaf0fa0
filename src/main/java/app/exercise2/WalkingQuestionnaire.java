/*
 * Provides the WALK_DAILY quiz question: a fixed title id plus three options, ordered WALK_LESS_1,
 * WALK_1_2, WALK_MORE_2, each carrying an integer id.
 */
package app.exercise2;

import onboarding4.QuizAnswer;
import onboarding4.QuizQuestion;

import app.onboarding.fitness.FitnessLevelAnswerModel;
import app.onboarding.fitness.QuestionProvider;

import java.util.List;


public final class WalkingQuestionnaire implements QuestionProvider {
    public final QuizQuestion category = QuizQuestion.WALK_DAILY;
    /**
     * The list is built once per instance, and getOptions hands back this same list object on each
     * call, so all callers share it.
     */
    public final List options = kotlin.collections.CollectionsKt.listOf(new FitnessLevelAnswerModel[]{
            new FitnessLevelAnswerModel(QuizAnswer.WALK_LESS_1, 2131886745),
            new FitnessLevelAnswerModel(QuizAnswer.WALK_1_2, 2131886746),
            new FitnessLevelAnswerModel(QuizAnswer.WALK_MORE_2, 2131886747)
    });

    @Override
    public final int getTitleResId() {
        return 2131886748;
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
