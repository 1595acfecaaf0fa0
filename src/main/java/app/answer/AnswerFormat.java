/*
 * Enum with a single constant, TEXT, that exposes the string key "text" through KeyedOption. Its
 * entries list is built once from values() when the class loads, and getEntries returns that same
 * list.
 */
package app.answer;

import app.options.KeyedOption;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AnswerFormat implements KeyedOption {
    TEXT("text");

    private static final kotlin.enums.EnumEntries<AnswerFormat> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String key;

    private AnswerFormat(String str) {
        this.key = str;
    }

    @NotNull
    public static kotlin.enums.EnumEntries<AnswerFormat> getEntries() {
        return entries;
    }

    @Override
    @NotNull
    public String getKey() {
        return key;
    }
}
