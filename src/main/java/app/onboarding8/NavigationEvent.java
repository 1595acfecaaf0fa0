package app.onboarding8;

import app.ui6.u3_2;

import org.jetbrains.annotations.NotNull;

public enum NavigationEvent {
  ToOnBoardingFromGetStarted,
  ToGetStartedFromOnBoarding,
  ToGetStartedFromVideo,
  Close;

  /**
   * Built once from values(), so entries keep declaration order.
   */
  private static final sj.a_2 ENTRIES = u3_2.d(values());

  @NotNull
  public static sj.a_2 getEntries() {
    return ENTRIES;
  }
}
