/*
 * Three ranking levels declared in the order BEST, MIDDLE, WORST; getEntries returns a list of
 * them built once when the enum loads.
 */
package app.ui.products;

import kotlin.enums.EnumEntries;
import app.ui6.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

    public enum Ranking {
        BEST, MIDDLE, WORST;

        @NotNull
        public static EnumEntries getEntries() {
            return $ENTRIES;
        }

        private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());
    }
