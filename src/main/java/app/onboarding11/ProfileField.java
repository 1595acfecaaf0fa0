/*
 * Lists sixteen profile attributes, each holding a fixed lowercase string key that mirrors its
 * constant name. It does not implement KeyedOption, and its getKey is final. The entries list is
 * cached once when the class loads.
 */
package app.onboarding11;

import kotlin.enums.EnumEntries;
import app.ui6.EnumEntriesFactory;

import org.jetbrains.annotations.NotNull;

public enum ProfileField {
    FIRST_NAME("first_name"),
    GENDER("gender"),
    UNITS("units"),
    DATE_OF_BIRTH("date_of_birth"),
    HEIGHT("height"),
    WEIGHT("weight"),
    TARGET_WEIGHT("target_weight"),
    FITNESS_LEVEL("fitness_level"),
    EMAIL("email"),
    PROBLEM_ZONES("problem_zones"),
    CONSENT_MARKETING("consent_marketing"),
    CONSENT_NPS("consent_nps"),
    FIREBASE_TOKEN("firebase_token"),
    HAS_EXTRA_PURCHASES("has_extra_purchases"),
    NPS_GROUP("nps_group"),
    INITIAL_SETUP("initial_setup");

    private static final EnumEntries $ENTRIES;

    @NotNull
    private final String key;

    static {
        ProfileField[] fields = values();
        $ENTRIES = EnumEntriesFactory.entriesOf(fields);
    }

    ProfileField(String key) {
        this.key = key;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getKey() {
        // Returns the key given at construction, so DATE_OF_BIRTH gives date_of_birth and
        // HAS_EXTRA_PURCHASES gives has_extra_purchases.
        return this.key;
    }
}
