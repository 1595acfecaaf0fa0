// Stand-in for AWS Pinpoint (it uploads to its server): holds the analytics client.
package com.amazonaws.mobileconnectors.pinpoint;

import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsClient;

public class PinpointManager {
    private final AnalyticsClient analyticsClient = new AnalyticsClient();

    public AnalyticsClient getAnalyticsClient() {
        return analyticsClient;
    }
}
