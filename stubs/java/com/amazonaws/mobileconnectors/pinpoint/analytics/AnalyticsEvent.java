// Stand-in for AWS Pinpoint's event: its type, time and attributes.
package com.amazonaws.mobileconnectors.pinpoint.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class AnalyticsEvent {
    public final String eventType;
    public final long timestamp;
    public final Map<String, String> attributes = new LinkedHashMap<>();

    AnalyticsEvent(String eventType, long timestamp) {
        this.eventType = eventType;
        this.timestamp = timestamp;
    }

    public void addAttribute(String name, String value) {
        attributes.put(name, value);
    }
}
