/*
 * Lists four prompt parts, each bound to a lowercase string key that getKey returns; getEntries
 * hands out one EnumEntries, built from values() when the class loads.
 */
package app.prompt;

import kotlin.enums.EnumEntries;

import app.options.KeyedOption;

import app.ui6.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

public enum PromptSection implements KeyedOption {
   BACKGROUND("background"),
   INSTRUCTION("instruction"),
   NAME("name"),
   TIPS("tips");

   @NotNull
   private final String key;

   private static final EnumEntries $ENTRIES = EnumEntriesFactory.enumEntries((Enum[])values());

   PromptSection(String key) {
      this.key = key;
   }

   @NotNull
   public static EnumEntries getEntries() {
      return $ENTRIES;
   }

   @Override
   @NotNull
   public String getKey() {
      return this.key;
   }
}
