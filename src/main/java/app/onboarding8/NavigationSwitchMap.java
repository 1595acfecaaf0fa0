/*
 * Maps each NavigationEvent ordinal to a switch case number in declaration order, from
 * ToOnBoardingFromGetStarted 1 through Close 4. Each store is wrapped so that a constant missing
 * at run time throws NoSuchFieldError, which is caught and leaves that slot 0.
 */
package app.onboarding8;

public abstract class NavigationSwitchMap {
    public static final int[] $SwitchMap$app$onboarding$NavigationEvent;

    static {
        int[] is = new int[NavigationEvent.values().length];
        try {
            is[NavigationEvent.ToOnBoardingFromGetStarted.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[NavigationEvent.ToGetStartedFromOnBoarding.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[NavigationEvent.ToGetStartedFromVideo.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[NavigationEvent.Close.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$onboarding$NavigationEvent = is;
    }
}
