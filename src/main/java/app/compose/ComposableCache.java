/*
 * Builds, once at class load, a singleton and a static ComposableLambdaImpl that wraps
 * FlexibilityScreen's singleton, untracked as its false argument states.
 */
package app.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableCache {
   public static final ComposableCache INSTANCE = new ComposableCache();
   public static final ComposableLambdaImpl composable;

   static {
      FlexibilityScreen screen = FlexibilityScreen.INSTANCE;
      composable = new ComposableLambdaImpl(-749424502, false, screen);
      NotVeryComposable notVery = NotVeryComposable.INSTANCE;
      new ComposableLambdaImpl(-1708806251, false, notVery);
   }
}
