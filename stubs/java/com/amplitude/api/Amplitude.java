// Stand-in for the Amplitude SDK (it uploads to its server): the clients by instance name.
package com.amplitude.api;

import java.util.HashMap;
import java.util.Map;

public final class Amplitude {
    public static final Map<String, AmplitudeClient> instances = new HashMap<>();

    private Amplitude() {
    }
}
