/*
 * Two scale modes, Wrap and Fill; getEntries returns an entries list built once from values().
 */
package app.compose3;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ScaleMode {
  Wrap,
  Fill;

  private static final kotlin.enums.EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

  @NotNull
  public static kotlin.enums.EnumEntries getEntries() {
    return ENTRIES;
  }
}
