/*
 * An enum of three marketing show types, each tied to the string key that getKey returns for the
 * KeyedOption contract.
 */
package app.marketing;

import app.options.KeyedOption;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

public enum ShowType implements KeyedOption {
    FIRST_SHOW("first_show"),
    NEXT_SHOW("next_show"),
    CRM("crm");

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String key;

    private ShowType(String str) {
        this.key = str;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @Override // app.options.KeyedOption
    @NotNull
    public String getKey() {
        return this.key;
    }
}
