/*
 * Holds one ComposableLambdaImpl, built once in the static initializer around
 * LogoVisibilityContent.instance, so every use shares that single lambda object.
 */
package app.onboarding.pages;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableSingletons {
   public static final ComposableLambdaImpl lambda;
   public static final ComposableSingletons instance;

   static {
      instance = new ComposableSingletons();
      lambda = new ComposableLambdaImpl(-2076805185, false, LogoVisibilityContent.instance);
   }
}
