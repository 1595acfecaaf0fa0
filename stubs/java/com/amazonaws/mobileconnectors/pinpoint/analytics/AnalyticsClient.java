// Stand-in for AWS Pinpoint's analytics client: keeps the recorded events, and moves them to submitted on submit.
package com.amazonaws.mobileconnectors.pinpoint.analytics;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsClient {
    public final List<AnalyticsEvent> recorded = new ArrayList<>();
    public final List<AnalyticsEvent> submitted = new ArrayList<>();

    public AnalyticsEvent createEvent(String eventType) {
        return new AnalyticsEvent(eventType, System.currentTimeMillis());
    }

    public synchronized void recordEvent(AnalyticsEvent event) {
        recorded.add(event);
    }

    public synchronized void submitEvents() {
        submitted.addAll(recorded);
        recorded.clear();
    }
}
