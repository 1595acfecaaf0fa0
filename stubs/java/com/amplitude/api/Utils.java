// Stand-in for the Amplitude SDK's helpers that the app calls.
package com.amplitude.api;

import java.util.Locale;

public final class Utils {
    private Utils() {
    }

    public static boolean isEmptyString(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A missing name is "$default_instance"; names are not case-sensitive. */
    public static String normalizeInstanceName(String instance) {
        if (isEmptyString(instance)) instance = "$default_instance";
        return instance.toLowerCase(Locale.ROOT);
    }
}
