package observers;

public final class SheetComposables {

    public static final SheetComposables INSTANCE = new SheetComposables();

    public static final g0.b_2 contentLambda = new g0.b_2(
            728462515,
            false,
            PolicyConsentScreen.INSTANCE
    );

    static {
        // Created at class load but held in no field, unlike contentLambda.
        new g0.b_2(
                1774627267,
                false,
                ContentLambda.INSTANCE
        );
    }
}
