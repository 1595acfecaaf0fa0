/*
 * Four navigation event constants, ToOnBoardingFromGetStarted through Close; getEntries returns an
 * entries list built once from values().
 */
package app.onboarding8;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum NavigationEvent {
  ToOnBoardingFromGetStarted,
  ToGetStartedFromOnBoarding,
  ToGetStartedFromVideo,
  Close;

  private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

  @NotNull
  public static EnumEntries getEntries() {
    return ENTRIES;
  }
}
