/*
 * Holds a shared composable lambda, itemLambda, that wraps OnBoardingContent.instance; loading the
 * class also builds a second wrapper around OnBoardingContentFooter.instance.
 */
package app.compose.list;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ListComposables {
    public static final ListComposables INSTANCE = new ListComposables();
    public static final ComposableLambdaImpl itemLambda = new ComposableLambdaImpl(-1600825439, false, OnBoardingContent.instance);

    static {
        OnBoardingContentFooter footer = OnBoardingContentFooter.instance;
        new ComposableLambdaImpl(1028139029, false, footer);
    }
}
