// Stand-in for ffmpeg-kit's MediaInformationSession (see FFprobeKit): holds the probed information, if any.
package com.arthenica.ffmpegkit;

public final class MediaInformationSession {
    private final MediaInformation mediaInformation;

    MediaInformationSession(MediaInformation mediaInformation) {
        this.mediaInformation = mediaInformation;
    }

    public MediaInformation getMediaInformation() {
        return mediaInformation;
    }
}
