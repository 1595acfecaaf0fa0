package app.ui8;

public final class ComposableSingletons {

    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    /**
     * Fixed integer keys paired with shared content, all created once at class load.
     */
    public static final g0.b_2 lambda1 = new g0.b_2(-523758579, false, ActionButtonContent.SAVE);

    public static final g0.b_2 lambda2 = new g0.b_2(661312180, false, ActionButtonContent.DELETE_ITEM);

    public static final g0.b_2 lambda3 = new g0.b_2(815468568, false, ActionButtonContent.DELETE_MENU_ITEM);

    public static final g0.b_2 lambda4 = new g0.b_2(698542149, false, ActionButtonContent.ADD);

    public static final g0.b_2 lambda5 = new g0.b_2(1856074439, false, ActionButtonContent.CANCEL);

    /**
     * lambda6 and lambda7 are the field labels that NameValueEditor uses for the name and value.
     */
    public static final g0.b_2 lambda6 = new g0.b_2(-1612468730, false, TypeLabelContent.typeKey);

    public static final g0.b_2 lambda7 = new g0.b_2(1312515709, false, TypeLabelContent.typeValue);

    static {
        new g0.b_2(-1148054276, false, PreviewContent.INSTANCE);
    }
}
