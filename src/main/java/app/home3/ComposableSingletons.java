package app.home3;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE;
    /**
     * Only the first lambda is kept. It wraps the shared title singleton, so all readers see one
     * instance.
     */
    public static final g0.b_2 lambda1;

    static {
        ComposableSingletons composableSingletons = new ComposableSingletons();
        INSTANCE = composableSingletons;

        BlockTitle blockTitle = BlockTitle.INSTANCE;
        lambda1 = new g0.b_2(831664218, false, blockTitle);

        // The second lambda is created but not kept.
        QuizCardPreview quizCardPreview = QuizCardPreview.INSTANCE;
        new g0.b_2(-983318955, false, quizCardPreview);
    }
}
