/*
 * Creates one shared ComposableLambdaImpl around PrimaryCategoryIcon.INSTANCE at class load, which
 * ResponsiveCardContent passes to SeriesListWithHeader as cardLambda.
 */
package categories;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class CardComposables {
    public static final CardComposables instance = new CardComposables();
    public static final ComposableLambdaImpl cardLambda;

    static {
        PrimaryCategoryIcon icon = PrimaryCategoryIcon.INSTANCE;
        cardLambda = new ComposableLambdaImpl(2011821447, false, icon);
    }
}
