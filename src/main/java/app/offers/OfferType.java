/*
 * Enum of the two offer kinds, FULL and DISCOUNT, whose constants are also exposed as a Kotlin
 * EnumEntries list.
 */
package app.offers;

import app.ui6.EnumEntriesFactory;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum OfferType {
    FULL,
    DISCOUNT;

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries $ENTRIES;

    static {
        OfferType[] $values = new OfferType[]{ FULL, DISCOUNT };
        // The list is built once at class load, so every getEntries call returns the same object.
        $ENTRIES = EnumEntriesFactory.enumEntries($values);
    }
}
