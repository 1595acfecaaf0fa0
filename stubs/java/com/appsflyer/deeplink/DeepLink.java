// Stand-in for the AppsFlyer SDK's deep link: the click event's parameters.
package com.appsflyer.deeplink;

import org.json.JSONObject;

public final class DeepLink {
    private final JSONObject clickEvent;

    public DeepLink(JSONObject clickEvent) {
        this.clickEvent = clickEvent;
    }

    public JSONObject getClickEvent() {
        return clickEvent;
    }
}
