/*
 * Supplies the BENDING_KNESS onboarding quiz question with a fixed title id and three answer
 * options: BENDING_CANT, BENDING_FINGER and BENDING_PALMS, each paired with an integer id. The
 * option list is created once per instance, and getOptions returns it as is on every call.
 */
package app.exercise2;

import onboarding4.QuizAnswer;
import onboarding4.QuizQuestion;

import app.onboarding.fitness.FitnessLevelAnswerModel;
import app.onboarding.fitness.QuestionProvider;

import java.util.List;


public final class BendingQuestionnaire implements QuestionProvider {

    public final QuizQuestion category = QuizQuestion.BENDING_KNESS;
    public final List options = kotlin.collections.CollectionsKt.listOf(new FitnessLevelAnswerModel[]{
            new FitnessLevelAnswerModel(QuizAnswer.BENDING_CANT, 2131886732),
            new FitnessLevelAnswerModel(QuizAnswer.BENDING_FINGER, 2131886733),
            new FitnessLevelAnswerModel(QuizAnswer.BENDING_PALMS, 2131886734)
    });

    @Override
    public final int getTitleResId() {
        return 2131886735;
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
