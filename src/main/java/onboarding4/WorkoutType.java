/*
 * Lists three workout kinds, each in a male and a female variant, and each constant gives an API
 * key, a title, a subtitle and an image resource. Variants of the same kind share key, title and
 * subtitle and differ only in image. getApiKey therefore cannot tell BALANCE_MALE from
 * BALANCE_FEMALE.
 */
package onboarding4;

import app.R;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WorkoutType {
    BALANCE_MALE("balance", R.string.balance, R.string.balance_subtitle, R.drawable.ic_balance_male),
    STRENGTH_MALE("strength", R.string.strength, R.string.strength_subtitle, R.drawable.ic_strength_male),
    FLEXIBILITY_MALE("flexibility", R.string.flexibility, R.string.flexibility_subtitle, R.drawable.ic_flexibility_male),
    BALANCE_FEMALE("balance", R.string.balance, R.string.balance_subtitle, R.drawable.ic_balance_female),
    STRENGTH_FEMALE("strength", R.string.strength, R.string.strength_subtitle, R.drawable.ic_strength_female),
    FLEXIBILITY_FEMALE("flexibility", R.string.flexibility, R.string.flexibility_subtitle, R.drawable.ic_flexibility_female);

    /**
     * Built once from values(), with the three male constants first and the three female ones
     * after.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String apiKey;
    private final int imgRes;
    private final int subtitleRes;
    private final int titleRes;

    /**
     * descriptionRes is stored as subtitleRes. The arguments go key, title, subtitle, image.
     */
    WorkoutType(String apiKey, int titleRes, int descriptionRes, int imgRes) {
        this.apiKey = apiKey;
        this.titleRes = titleRes;
        this.subtitleRes = descriptionRes;
        this.imgRes = imgRes;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getApiKey() {
        return this.apiKey;
    }

    public final int getImgRes() {
        return this.imgRes;
    }

    public final int getSubtitleRes() {
        return this.subtitleRes;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }
}
