/*
 * Function that copies a QuizState so it shows the question at a fixed index of the Quiz. The
 * loading flag is kept, and isFirst, the index and the last index are passed into the copy.
 */
package app.quiz;

import app.answer.Question;
import app.answer.Quiz;
import app.quiz2.QuizState;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemStateMapper implements Function1 {
    public final Quiz items;
    public final int index;
    public final boolean isFirst;

    public ItemStateMapper(Quiz items, int index, boolean isFirst) {
        super();
        this.items = items;
        this.index = index;
        this.isFirst = isFirst;
    }

    @Override
    public final Object invoke(Object value) {
        QuizState state = (QuizState) value;
        List questions = items.getQuestions();
        int index = this.index;
        // The question list is read on every invoke. An index outside it throws
        // IndexOutOfBoundsException. Example: with 5 questions and index 2, the copy gets question
        // 2, index 2 and 4.
        Question question = (Question) questions.get(index);
        int size = questions.size();
        // The state keeps the last question's index (the top bar and EventHandlerLambda read it so).
        return state.copy(state.getLoading(), question, isFirst, index, size - 1);
    }
}
