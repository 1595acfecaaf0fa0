package app.notifications;

/**
 * Continuation for NotificationInitializer.initialize. It holds the owner and the resumed value.
 */
public final class ResumableAction extends rj.c_2 {
    public final NotificationInitializer owner;
    public int flags;
    public Object input;

    public ResumableAction(NotificationInitializer notificationInitializer, rj.c_2 continuation) {
        super(continuation);
        owner = notificationInitializer;
    }

    @Override
    public final Object s(Object obj) {
        // Keeps the resumed value and sets the sign bit of flags, leaving the other bits, then
        // re-enters initialize with itself.
        this.input = obj;
        this.flags |= Integer.MIN_VALUE;
        return owner.initialize(this);
    }
}
