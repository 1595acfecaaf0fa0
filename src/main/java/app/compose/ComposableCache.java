package app.compose;

import app.runtime.ComposableLambda;

public final class ComposableCache {
   public static final ComposableCache INSTANCE = new ComposableCache();
   public static final ComposableLambda composable;

   static {
      FlexibilityScreen screen = FlexibilityScreen.INSTANCE;
      // Created once in the static initializer and shared by every caller.
      composable = new ComposableLambda(-749424502, false, screen);
      NotVeryComposable notVery = NotVeryComposable.INSTANCE;
      new ComposableLambda(-1708806251, false, notVery);
   }
}
