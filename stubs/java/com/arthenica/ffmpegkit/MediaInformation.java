// Stand-in for ffmpeg-kit's MediaInformation (see FFprobeKit): the probe's JSON output.
package com.arthenica.ffmpegkit;

import org.json.JSONObject;

public final class MediaInformation {
    private final JSONObject allProperties;

    public MediaInformation(JSONObject allProperties) {
        this.allProperties = allProperties;
    }

    public JSONObject getAllProperties() {
        return allProperties;
    }
}
