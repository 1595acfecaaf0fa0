/*
 * Carries UserIdTracker.start across its suspension points. Its fields hold an AnalyticsManager, a
 * UserProfileProvider, a CoroutineScope and two tracker references between steps. invokeSuspend
 * stores the incoming result, marks the resumption in label and re-enters start with null
 * arguments and this object.
 */
package analytics2;

import analytics.AnalyticsManager;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.user2.UserProfileProvider;

public final class SharedFlowContinuation extends ContinuationImpl {
    public AnalyticsManager analyticsManager;
    public UserProfileProvider profileProvider;
    public UserIdTracker trackerRef;
    public final UserIdTracker this$0;
    public CoroutineScope scope;
    public Object result;
    public int label;
    public UserIdTracker tracker;

    public SharedFlowContinuation(UserIdTracker owner, ContinuationImpl completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of the suspended method
        this.label |= 0x80000000;
        return this.this$0.start(null, null, this);
    }
}
