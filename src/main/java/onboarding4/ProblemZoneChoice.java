/*
 * Wraps each BodyArea that can be chosen as a problem zone. The thirteen constants map one-to-one
 * onto BodyArea values of the same name.
 */
package onboarding4;

import app.gender.BodyArea;


import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.options.KeyedOption;

public enum ProblemZoneChoice implements KeyedOption {
    ARMS(BodyArea.ARMS),
    BELLY(BodyArea.BELLY),
    LEGS(BodyArea.LEGS),
    CHEST(BodyArea.CHEST),
    SHOULDERS(BodyArea.SHOULDERS),
    BUTTOCKS(BodyArea.BUTTOCKS),
    BACK(BodyArea.BACK),
    FACE(BodyArea.FACE),
    CORE(BodyArea.CORE),
    NECK(BodyArea.NECK),
    ELBOWS(BodyArea.ELBOWS),
    WRISTS(BodyArea.WRISTS),
    FEET(BodyArea.FEET);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final BodyArea problemZone;

    ProblemZoneChoice(BodyArea problemZone) {
        this.problemZone = problemZone;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @Override
    @NotNull
    public String getKey() {
        // No key is stored here. Each call reads BodyArea.getKey, so the key for a choice always
        // follows whatever the wrapped area returns.
        return this.problemZone.getKey();
    }

    @NotNull
    public final BodyArea getProblemZone() {
        return this.problemZone;
    }
}
