package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The lessons' media: the content names its videos on a CDN that can't be reached here, so a course's details
 * point them at this server (/media/...), which answers every media path with one second of silence (a WAV
 * file; the player reads it as the lesson and plays it to its end), or as many seconds as its query's seconds
 * ask. A guide's PDF on the CDN is moved here too and answered with one blank page, and so are the exercises'
 * videos (each lasting its exercise: intro and activity) and audio prompts in every answer.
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

    /** [guides] (GET user/extra_purchases) with each bought guide's download_url on the CDN moved to this server's media path. */
    static JsonObject localGuides(JsonObject guides, StandInServer.Request request) {
        String host = request.headers.getFirst("Host");
        if (host == null) return guides;
        for (JsonElement element : guides.getAsJsonArray("data")) {
            JsonObject guide = element.getAsJsonObject();
            String url = State.string(guide, "download_url", null);
            if (url != null && url.startsWith(CDN)) {
                guide.addProperty("download_url", "http://" + host + "/" + PREFIX + url.substring(CDN.length()));
            }
        }
        return guides;
    }

    /**
     * Each exercise (an object with exercise_id and media_url) anywhere in [body], as the workout endpoints hand
     * them to the player, with its media_url and its audio prompts' urls on the CDN moved to this server's media path.
     */
    static void localExercises(JsonElement body, StandInServer.Request request) {
        String host = request.headers.getFirst("Host");
        if (host == null || body == null) return;
        if (body.isJsonArray()) {
            for (JsonElement element : body.getAsJsonArray()) localExercises(element, request);
        } else if (body.isJsonObject()) {
            JsonObject object = body.getAsJsonObject();
            if (object.has("exercise_id") && object.has("media_url")) {
                String base = "http://" + host + "/" + PREFIX;
                String url = State.string(object, "media_url", null);
                // The exercise's video lasts its intro and activity (the query tells this server its length).
                String seconds = object.has("time") && object.has("intro_duration")
                        ? "?seconds=" + (object.get("intro_duration").getAsInt() + object.get("time").getAsInt()) : "";
                if (url != null && url.startsWith(CDN)) object.addProperty("media_url", base + url.substring(CDN.length()) + seconds);
                if (object.has("audio") && object.get("audio").isJsonArray()) {
                    // A copy: the array may be the content data's own.
                    JsonArray audio = object.getAsJsonArray("audio").deepCopy();
                    for (JsonElement prompt : audio) {
                        String promptUrl = prompt.isJsonObject() ? State.string(prompt.getAsJsonObject(), "url", null) : null;
                        if (promptUrl != null && promptUrl.startsWith(CDN)) {
                            prompt.getAsJsonObject().addProperty("url", base + promptUrl.substring(CDN.length()));
                        }
                    }
                    object.add("audio", audio);
                }
                return;
            }
            for (java.util.Map.Entry<String, JsonElement> entry : object.entrySet()) localExercises(entry.getValue(), request);
        }
    }

    /** A PDF of one blank A4 page. */
    static byte[] pdf() {
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >>",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    /** [seconds] of silence: 8 kHz, mono, 16-bit PCM in a WAV file. */
    static byte[] silence(int seconds) {
        int rate = 8000;
        int dataSize = rate * 2 * seconds;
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
