package app.compose3;

import app.ui6.u3_2;

import org.jetbrains.annotations.NotNull;

public enum ScaleMode {
  Wrap,
  Fill;

  /**
   * Built once from values(), so entries keep declaration order.
   */
  private static final kotlin.enums.EnumEntries ENTRIES = u3_2.d(values());

  @NotNull
  public static kotlin.enums.EnumEntries getEntries() {
    return ENTRIES;
  }
}
