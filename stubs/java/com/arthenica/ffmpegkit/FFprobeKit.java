// Stand-in for ffmpeg-kit's FFprobeKit (not served; its native FFmpeg libraries aren't here): probing a file runs the native bridge, which fails with an exception.
package com.arthenica.ffmpegkit;

public final class FFprobeKit {
    private FFprobeKit() {
    }

    public static MediaInformationSession getMediaInformation(String path) {
        String[] arguments = {"-v", "error", "-hide_banner", "-print_format", "json", "-show_format", "-show_streams", "-show_chapters", "-i", path};
        FFmpegKitConfig.nativeFFprobeExecute(0L, arguments);
        return new MediaInformationSession(null);
    }
}
