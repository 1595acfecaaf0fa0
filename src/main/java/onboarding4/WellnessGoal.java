/*
 * Fixed set of sixteen goals, each pairing a lowercase snake-case string with an integer name
 * value. Unlike the other option enums it does not implement KeyedOption, so its string is read
 * through getServiceName instead of getKey.
 */
package onboarding4;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum WellnessGoal {
    BACK_PAIN_REDUCTION("back_pain_reduction", 2131887738),
    LIBIDO_BOOSTING("libido_boosting", 2131887749),
    FACE_LIFTING("face_lifting", 2131887745),
    FLEXIBILITY("flexibility", 2131887747),
    FAT_BURN("fat_burn", 2131887746),
    WEIGHT_LOSS("weight_loss", 2131887752),
    STRESS_REDUCTION("stress_reduction", 2131887751),
    STRENGTH("strength", 2131887750),
    BODY_SCULPTING("body_sculpting", 2131887740),
    ENERGIZING("energizing", 2131887744),
    FOCUS("focus", 2131887748),
    AGILITY("agility", 2131887737),
    BETTER_SLEEP("better_sleep", 2131887739),
    CONCENTRATION("concentration", 2131887741),
    DETOX("detox", 2131887742),
    ENDURANCE("endurance", 2131887743);

    /**
     * Built once from values(), so it lists all sixteen goals in declaration order,
     * BACK_PAIN_REDUCTION first and ENDURANCE last.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String serviceName;
    private final int nameRes;

    WellnessGoal(String serviceName, int nameRes) {
        this.serviceName = serviceName;
        this.nameRes = nameRes;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getNameRes() {
        return this.nameRes;
    }

    @NotNull
    public final String getServiceName() {
        return this.serviceName;
    }
}
