package app.exercise4;

public final class ComposeSingletons {
    public static final ComposeSingletons INSTANCE;
    public static final g0.b_2 animatedMinutesContent;

    static {
        // animatedMinutesContent is built once at class load and shared by every caller.
        INSTANCE = new ComposeSingletons();
        AnimatedMinutesContent content = AnimatedMinutesContent.instance;
        animatedMinutesContent = new g0.b_2(836524490, false, content);
        PracticeTimerContent content2 = PracticeTimerContent.instance;
        new g0.b_2(593444650, false, content2);
    }
}
