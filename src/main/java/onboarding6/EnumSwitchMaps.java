/*
 * Lookup tables that turn enum ordinals into small case numbers: IMPERIAL maps to 1, METRIC to 2
 * and MALE to 1, and every other Gender ordinal stays 0. Each store is wrapped so that a
 * NoSuchFieldError for a missing constant leaves that slot at 0 and class initialisation does not
 * fail.
 */
package onboarding6;

import onboarding4.Gender;

import units2.MeasurementSystem;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$units2$MeasurementSystem;
    public static final int[] $SwitchMap$onboarding4$Gender;

    static {
        int[] measurementMap = new int[MeasurementSystem.values().length];
        try {
            measurementMap[MeasurementSystem.IMPERIAL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            measurementMap[MeasurementSystem.METRIC.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$units2$MeasurementSystem = measurementMap;
        int[] genderMap = new int[Gender.values().length];
        try {
            genderMap[Gender.MALE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$onboarding4$Gender = genderMap;
    }
}
