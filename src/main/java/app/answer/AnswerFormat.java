package app.answer;

import app.common.KeyedOption;

import app.ui6.u3_2;

import org.jetbrains.annotations.NotNull;

/**
 * Single constant TEXT whose key is "text". entries is built once from values().
 */
public enum AnswerFormat implements KeyedOption {
    TEXT("text");

    private static final sj.a_2 entries = u3_2.d(values());

    @NotNull
    private final String key;

    private AnswerFormat(String str) {
        this.key = str;
    }

    @NotNull
    public static sj.a_2 getEntries() {
        return entries;
    }

    @Override
    @NotNull
    public String getKey() {
        return key;
    }
}
