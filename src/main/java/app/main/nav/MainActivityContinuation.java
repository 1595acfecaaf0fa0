/*
 * Suspension frame for MainActivity.syncNotificationState. On resume it stores the result, flags
 * the label and calls that method again with a null argument and itself.
 */
package app.main.nav;

import com.bralerio.ui.main.main.MainActivity;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MainActivityContinuation extends ContinuationImpl {

    /**
     * The activity whose syncNotificationState is re-entered on resume.
     */
    public final MainActivity activity;
    public Object result;
    public int label;
    public MainActivity activity2;

    public MainActivityContinuation(MainActivity activity, ContinuationImpl completion) {

        super(completion);

        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // The sign bit marks that the suspended call is being resumed.
        label |= 0x80000000;
        return activity.syncNotificationState(null, this);
    }
}
