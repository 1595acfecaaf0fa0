package app.collection.paging;

import app.common.KeyedOption;
import app.ui.strings.ResourceString;
import app.ui.strings.UiText;

import com.google.android.gms.internal.measurement.D3_2;

import app.ui6.u3_2;

import org.jetbrains.annotations.NotNull;

public enum SeriesFilter implements KeyedOption {
    /**
     * tabPosition equals the ordinal here (0, then 1). Reordering constants without updating it
     * makes the two disagree.
     */
    ALL_SERIES("all", 0, D3_2.e(UiText.Companion, 2131887634)),
    IN_PROGRESS("in_progress", 1, new ResourceString(2131887635));

    /**
     * Built once from values(), so entries follow declaration order rather than tabPosition.
     */
    private static final sj.a_2 entries = u3_2.d(values());

    @NotNull
    public static sj.a_2 getEntries() {
        return entries;
    }

    @NotNull
    private final String key;

    /** Позиция таба. */
    private final int tabPosition;

    /** Заголовок таба. */
    @NotNull
    private final UiText title;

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
