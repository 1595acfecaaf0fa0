/*
 * Enum for whether the paywall dialog is shown, VISIBLE or HIDE, whose constants are also exposed
 * as a Kotlin EnumEntries list.
 */
package app.offers;

import app.ui6.EnumEntriesFactory;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum Visibility {
    VISIBLE,
    HIDE;

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries $ENTRIES;

    static {
        Visibility[] $values = new Visibility[]{ VISIBLE, HIDE };
        // The list is built once at class load, so every getEntries call returns the same object.
        $ENTRIES = EnumEntriesFactory.enumEntries($values);
    }
}
