package app.marketing;

import app.options.KeyedOption;

import app.ui6.u3_2;

import org.jetbrains.annotations.NotNull;

import sj.a_2;

public enum ShowType implements KeyedOption {
    /**
     * getKey returns these strings; changing one changes the key without renaming the constant.
     */
    FIRST_SHOW("first_show"),
    NEXT_SHOW("next_show"),
    CRM("crm");

    /**
     * Built once, when the enum class is initialised, from all constants.
     */
    private static final a_2 entries = u3_2.d(values());

    @NotNull
    private final String key;

    private ShowType(String str) {
        this.key = str;
    }

    @NotNull
    public static a_2 getEntries() {
        return entries;
    }

    @Override // app.options.KeyedOption
    @NotNull
    public String getKey() {
        return this.key;
    }
}
