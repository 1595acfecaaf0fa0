package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The lessons' media: the content names its videos on a CDN that can't be reached here, so a course's details
 * point them at this server (/media/...), which answers every media path with one second of silence (a WAV
 * file; the player reads it as the lesson and plays it to its end).
 */
final class Media {
    static final String CDN = "https://cdn.example/";
    static final String PREFIX = "media/";

    private Media() {
    }

    /** [details] with each lesson's video_url on the CDN moved to this server's media path. */
    static JsonObject local(JsonObject details, StandInServer.Request request) {
        String host = request.headers.getFirst("Host");
        if (host == null || !details.has("lessons")) return details;
        for (JsonElement element : details.getAsJsonArray("lessons")) {
            JsonObject lesson = element.getAsJsonObject();
            String url = State.string(lesson, "video_url", null);
            if (url != null && url.startsWith(CDN)) {
                lesson.addProperty("video_url", "http://" + host + "/" + PREFIX + url.substring(CDN.length()));
            }
        }
        return details;
    }

    /** One second of silence: 8 kHz, mono, 16-bit PCM in a WAV file. */
    static byte[] silence() {
        int rate = 8000;
        int dataSize = rate * 2;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVE".getBytes());
        header.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16);
        header.put("data".getBytes()).putInt(dataSize);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(header.array());
        out.writeBytes(new byte[dataSize]);
        return out.toByteArray();
    }
}
