/*
 * Holds the resume state for QuestionnaireLoader.loadQuestionnaire. On resume it keeps the result,
 * sets the sign bit of label, and calls loadQuestionnaire(false, this) again with itself.
 */
package app.data.retry;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final QuestionnaireLoader loader;

    public RetryContinuation(QuestionnaireLoader loader, ContinuationImpl completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadQuestionnaire(false, this);
    }
}
