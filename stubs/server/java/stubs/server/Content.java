/*
 * Content of the stand-in for the app's server: the JSON files under stubs/server/data (onboarding
 * flow screens and the screens shown outside the flow (paywalls, guides), workouts and exercises, series and tags, courses, quizzes, music, guides), read from
 * the class path or, failing that, from the folder stubs/server/data. -Dstubs.server.flow=<file name without .json>
 * picks another onboarding flow (flow_wellfunnel: the web funnel's step, then the paywall).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

final class Content {

    final JsonObject flow;
    final JsonArray exercises;
    final JsonArray workouts;
    final JsonArray series;
    final JsonArray seriesTags;
    final JsonArray courses;
    final JsonArray quizzes;
    final JsonArray music;
    final JsonArray guides;
    final JsonArray screens;

    private Content(JsonObject flow, JsonArray exercises, JsonArray workouts, JsonArray series, JsonArray seriesTags,
                    JsonArray courses, JsonArray quizzes, JsonArray music, JsonArray guides, JsonArray screens) {
        this.flow = flow;
        this.exercises = exercises;
        this.workouts = workouts;
        this.series = series;
        this.seriesTags = seriesTags;
        this.courses = courses;
        this.quizzes = quizzes;
        this.music = music;
        this.guides = guides;
        this.screens = screens;
    }

    static Content load() throws IOException {
        return new Content(read(System.getProperty("stubs.server.flow", "flow")).getAsJsonObject(), read("exercises").getAsJsonArray(),
                read("workouts").getAsJsonArray(), read("series").getAsJsonArray(),
                read("series_tags").getAsJsonArray(), read("courses").getAsJsonArray(),
                read("quizzes").getAsJsonArray(), read("music").getAsJsonArray(), read("guides").getAsJsonArray(),
                read("screens").getAsJsonArray());
    }

    static JsonElement read(String name) throws IOException {
        String file = name + ".json";
        InputStream in = Content.class.getResourceAsStream("/stubs/server/data/" + file);
        if (in == null) {
            Path dir = Path.of(System.getProperty("stubs.server.data", "stubs/server/data"));
            in = Files.newInputStream(dir.resolve(file));
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    /** The entry of the array whose field key equals id, or null. */
    static JsonObject find(JsonArray array, String key, long id) {
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(key) && object.get(key).getAsLong() == id) return object;
        }
        return null;
    }

    JsonObject workout(long id) {
        return find(workouts, "workout_id", id);
    }

    JsonObject exercise(long id) {
        return find(exercises, "exercise_id", id);
    }
}
