/*
 * Gives Java callers Kotlin's enumEntries under five names. Each one passes the array unchanged to
 * EnumEntriesKt.enumEntries.
 */
package app.ui6;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** The enums' {@code $ENTRIES}: each name builds the same EnumEntries as kotlin's enumEntries(values()). */
public final class EnumEntriesFactory {
    /**
     * Private, because the class holds only static helpers.
     */
    private EnumEntriesFactory() {
    }

    public static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }

    public static <E extends Enum<E>> EnumEntries<E> create(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }

    public static <E extends Enum<E>> EnumEntries<E> createEntries(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }

    public static <E extends Enum<E>> EnumEntries<E> entriesOf(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }

    public static <E extends Enum<E>> EnumEntries<E> of(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }
}
