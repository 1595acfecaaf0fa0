/*
 * Builds, once at class load, composable wrappers around the AnimatedMinutesContent and
 * PracticeTimerContent instances; only the first is kept in a field for callers to share.
 */
package app.exercise4;

public final class ComposeSingletons {
    public static final ComposeSingletons INSTANCE;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl animatedMinutesContent;

    static {
        INSTANCE = new ComposeSingletons();
        AnimatedMinutesContent content = AnimatedMinutesContent.instance;
        animatedMinutesContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(836524490, false, content);
        PracticeTimerContent content2 = PracticeTimerContent.instance;
        new androidx.compose.runtime.internal.ComposableLambdaImpl(593444650, false, content2);
    }
}
