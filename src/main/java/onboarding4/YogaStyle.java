/*
 * Lists seven yoga and related styles, each with a KeyedOption key, a title resource, an icon
 * resource and a separate branchKey string. The key and branchKey differ per style; for example,
 * CHAIR uses chair_yoga and chair.
 */
package onboarding4;

import app.R;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.options.KeyedOption;

public enum YogaStyle implements KeyedOption {
    CLASSIC("classic_yoga", R.string.classic_yoga, R.drawable.ic_yoga_classic, null),
    CHAIR("chair_yoga", R.string.chair_yoga, R.drawable.ic_yoga_chair, "chair"),
    WALL_PILATES("wall_pilates", R.string.wall_pilates, R.drawable.ic_wall_pilates, "wallpilates"),
    SOMATIC("somatic", R.string.somatic, R.drawable.ic_somatic, "somatic"),
    PILATES("pilates", R.string.pilates, R.drawable.ic_pilates, "pilates"),
    LAZY("lazy_yoga", R.string.lazy_yoga, R.drawable.ic_lazy_yoga, "lazy"),
    STRETCHING("stretching", R.string.stretching, R.drawable.ic_stretching, "stretching");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String key;
    private final int titleRes;
    private final int iconRes;
    private final String branchKey;

    /**
     * The parameters res and branch fill iconRes and branchKey. The arguments go key, title, icon,
     * branch key.
     */
    YogaStyle(String key, int titleRes, int res, String branch) {
        this.key = key;
        this.titleRes = titleRes;
        this.iconRes = res;
        this.branchKey = branch;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getBranchKey() {
        return this.branchKey;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    @Override // Vl.KeyedOption
    @NotNull
    public String getKey() {
        return this.key;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }
}
