/*
 * Enumerates the five profile field dialogs and exposes them as EnumEntries, built once from
 * values() when the class loads.
 */
package app.ui.profile;

import app.ui6.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

public enum ProfileDialogType {
    DialogAge,
    DialogWeight,
    DialogHeight,
    DialogGender,
    DialogUnits;

    private static final EnumEntries entries = EnumEntriesFactory.of(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
