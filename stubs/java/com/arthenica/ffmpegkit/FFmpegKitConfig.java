// Stand-in for ffmpeg-kit's native bridge (not served; its native FFmpeg libraries aren't here): a probe can't run, so it fails with an exception.
package com.arthenica.ffmpegkit;

public final class FFmpegKitConfig {
    private FFmpegKitConfig() {
    }

    public static int nativeFFprobeExecute(long sessionId, String[] arguments) {
        throw new UnsupportedOperationException("ffmpeg-kit native libraries are not available");
    }

    public static String argumentsToString(String[] arguments) {
        if (arguments == null) return "null";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < arguments.length; i++) {
            if (i > 0) builder.append(" ");
            builder.append(arguments[i]);
        }
        return builder.toString();
    }
}
