/*
 * Enumerates eleven possible reasons for weight gain. Each constant holds a KeyedOption key, a
 * title string resource and a drawable resource returned by getEmojiRes. The constants are fixed
 * at construction, and getEntries returns them in declared order, with MY_WEIGHT_IS_NORMAL and
 * NONE_OF_THE_ABOVE last.
 */
package onboarding4;

import app.R;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.options.KeyedOption;

public enum WeightGainReason implements KeyedOption {
    /**
     * The arguments go key, title, drawable, and each key is the lowercase form of the constant
     * name. Changing a key changes what getKey reports for that reason.
     */
    MARRIAGE_OR_RELATIONSHIP("marriage_or_relationship", R.string.marriage, R.drawable.ic_ring),
    PREGNANCY("pregnancy", R.string.pregnancy, R.drawable.ic_pregnant),
    BUSY_WORK_OR_FAMILY_LIFE("busy_work_or_family_life", R.string.busy_life, R.drawable.ic_briefcase),
    STRESS_OR_MENTAL_HEALTH("stress_or_mental_health", R.string.stress, R.drawable.ic_mental_illness),
    MEDICINE_OR_HORMONAL_DISORDER("medicine_or_hormonal_disorder", R.string.medicine, R.drawable.ic_medical),
    NEW_BAD_HABITS("new_bad_habits", R.string.bad_habits, R.drawable.ic_weightlifting),
    BROKEN_DIET_OR_OVEREATING("broken_diet_or_overeating", R.string.overeating, R.drawable.ic_burger),
    CHANGING_JOBS("changing_jobs", R.string.changing_jobs, R.drawable.ic_exchange),
    DIVORCE_OR_BREAKUP("divorce_or_breakup", R.string.divorce, R.drawable.ic_divorce),
    MY_WEIGHT_IS_NORMAL("my_weight_is_normal", R.string.normal_weight, R.drawable.ic_weight),
    NONE_OF_THE_ABOVE("none_of_the_above", R.string.none_of_above, R.drawable.ic_questionmark);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Holds a drawable resource id, since each constant passes an R.drawable value here. It is an
     * int id, not a text string.
     */
    private final int emojiRes;
    @NotNull
    private final String key;
    private final int titleRes;

    /**
     * Each parameter is copied to the field of the same name, so the constant lists above must
     * keep the key, title, drawable order.
     */
    private WeightGainReason(String key, int titleRes, int emojiRes) {
        this.key = key;
        this.titleRes = titleRes;
        this.emojiRes = emojiRes;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getEmojiRes() {
        return this.emojiRes;
    }

    @Override
    @NotNull
    public String getKey() {
        return this.key;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }
}
