/*
 * Tab filters for a series list. Each constant pairs a KeyedOption key with a tab position and a
 * UiText title built from a string resource. getEntries returns the list made once from values(),
 * in declaration order, so ALL_SERIES comes first.
 */
package app.collection.paging;

import app.options.KeyedOption;
import app.ui.strings.ResourceString;
import app.ui.strings.UiText;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SeriesFilter implements KeyedOption {
    ALL_SERIES("all", 0, UiText.Companion.resource(2131887634)),
    IN_PROGRESS("in_progress", 1, new ResourceString(2131887635));

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    @NotNull
    private final String key;

    /** Позиция таба. */
    private final int tabPosition;

    /** Заголовок таба. */
    @NotNull
    private final UiText title;

    /**
     * The tab position is stored apart from the ordinal; for both constants the two agree, at 0
     * and 1.
     */
    SeriesFilter(String key, int tabPosition, UiText title) {
        this.key = key;
        this.tabPosition = tabPosition;
        this.title = title;
    }

    @Override
    @NotNull
    public String getKey() {
        return this.key;
    }

    public final int getTabPosition() {
        return this.tabPosition;
    }

    @NotNull
    public final UiText getTitle() {
        return this.title;
    }
}
