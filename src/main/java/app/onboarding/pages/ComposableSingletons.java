package app.onboarding.pages;

import app.runtime.ComposableLambda;

public final class ComposableSingletons {
   public static final ComposableLambda lambda;
   public static final ComposableSingletons instance;

   static {
      instance = new ComposableSingletons();
      // Built once at class load and shared by every caller.
      lambda = new ComposableLambda(-2076805185, false, LogoVisibilityContent.instance);
   }
}
