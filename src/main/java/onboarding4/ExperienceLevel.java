/*
 * Describes four strength-experience levels, each tying an API key to a title, an image and a
 * description resource. It does not implement KeyedOption, so its key is read through getApiKey
 * rather than getKey.
 */
package onboarding4;

import app.R;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ExperienceLevel {
    BEGINNER("beginner", R.string.strength_beginner, R.drawable.ic_experience_level_1, R.string.strength_beginner_description),
    EXP_BEGINNER("experienced_beginner", R.string.strength_exp_beginner, R.drawable.ic_experience_level_2, R.string.strength_exp_beginner_description),
    INTERMEDIATE("intermediate", R.string.strength_intermediate, R.drawable.ic_experience_level_3, R.string.strength_intermediate_description),
    ADVANCED("advanced", R.string.strength_advanced, R.drawable.ic_experience_level_4, R.string.strength_advanced_description);

    /**
     * Built once from values(), so BEGINNER through ADVANCED appear in the order declared.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    
    private final int descriptionRes;
    
    @NotNull
    private final String apiKey;
    
    private final int imgRes;
    
    private final int titleRes;

    /**
     * The parameter names differ from the field names: lvlRes fills imgRes and descRes fills
     * descriptionRes. The arguments in each constant go key, title, image, description.
     */
    ExperienceLevel(String apiKey, int titleRes, int lvlRes, int descRes) {
        this.apiKey = apiKey;
        this.titleRes = titleRes;
        this.imgRes = lvlRes;
        this.descriptionRes = descRes;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getApiKey() {
        return this.apiKey;
    }

    public final int getDescriptionRes() {
        return this.descriptionRes;
    }

    public final int getImgRes() {
        return this.imgRes;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }
}
