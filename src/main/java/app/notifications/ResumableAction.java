/*
 * Holds the progress of a suspended NotificationInitializer.initialize call. On resume it stores
 * the result in input, sets the top bit of flags and calls initialize again with itself.
 */
package app.notifications;

public final class ResumableAction extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final NotificationInitializer owner;
    public int flags;
    public Object input;

    public ResumableAction(NotificationInitializer notificationInitializer, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        owner = notificationInitializer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.flags |= Integer.MIN_VALUE;
        return owner.initialize(this);
    }
}
