/*
 * Training logic of the stand-in for the app's server: builds workouts from the exercise data,
 * makes and keeps the personal plan, joined series, courses and quizzes of each user of State.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Workouts {

    private static final double DEFAULT_WEIGHT_KG = 70;
    private static final String[] BLOCK_ORDER = {"warm_up", "training", "cool_down", "relax"};

    private final State state;
    private final Content content;

    Workouts(State state) {
        this.state = state;
        this.content = state.content;
    }

    // ---- workouts

    /** An exercise in the app's ExerciseApiModel form, lasting the given seconds. */
    private static JsonObject exercise(JsonObject data, int seconds) {
        JsonObject activityData = new JsonObject();
        activityData.addProperty("type", "seconds");
        activityData.addProperty("value", (double) seconds);
        JsonObject exercise = new JsonObject();
        exercise.add("activity_data", activityData);
        exercise.addProperty("activity_type", "yoga");
        exercise.add("audio", data.get("audio"));
        exercise.add("exercise_id", data.get("exercise_id"));
        exercise.add("intro_duration", data.get("intro_duration"));
        exercise.add("media_url", data.get("media_url"));
        exercise.add("mets", data.get("mets"));
        exercise.add("name", data.get("name"));
        exercise.add("pace", data.get("pace"));
        exercise.add("preview", data.get("preview"));
        exercise.addProperty("time", seconds);
        return exercise;
    }

    /** Blocks, duration, calories and exercise count of a workout, in the app's WorkoutApiModel form. */
    private static JsonObject workoutModel(Long workoutId, List<JsonObject> exercises, double weightKg) {
        Map<String, JsonArray> blocks = new LinkedHashMap<>();
        for (String type : BLOCK_ORDER) blocks.put(type, new JsonArray());
        double seconds = 0;
        double calories = 0;
        for (JsonObject exercise : exercises) {
            int time = exercise.get("time").getAsInt();
            seconds += time;
            // MET formula: kcal per minute = MET * 3.5 * kg / 200
            calories += exercise.get("mets").getAsDouble() * 3.5 * weightKg / 200 * time / 60.0;
            blocks.get(exercise.remove("block_type").getAsString()).add(exercise);
        }
        JsonArray blockList = new JsonArray();
        int blockId = 1;
        for (Map.Entry<String, JsonArray> block : blocks.entrySet()) {
            if (block.getValue().isEmpty()) continue;
            JsonObject model = new JsonObject();
            model.addProperty("block_id", blockId++);
            model.addProperty("block_type", block.getKey());
            model.add("exercises", block.getValue());
            model.addProperty("loop_count", 1);
            blockList.add(model);
        }
        JsonObject workout = new JsonObject();
        workout.addProperty("workout_id", workoutId);
        workout.addProperty("duration", (float) seconds);
        workout.addProperty("calories", Math.round(calories * 10) / 10.0);
        workout.addProperty("exercise_count", exercises.size());
        workout.add("blocks", blockList);
        return workout;
    }

    private JsonObject withBlockType(JsonObject data, int seconds) {
        JsonObject exercise = exercise(data, seconds);
        exercise.add("block_type", data.get("block_type"));
        return exercise;
    }

    /** A workout of the data files in WorkoutApiModel form. */
    JsonObject workout(long workoutId) {
        JsonObject data = content.workout(workoutId);
        if (data == null) throw new Api.Failure(404, "no workout " + workoutId);
        List<JsonObject> exercises = new ArrayList<>();
        for (JsonElement id : data.getAsJsonArray("exercise_ids")) {
            JsonObject exercise = content.exercise(id.getAsLong());
            exercises.add(withBlockType(exercise, exercise.get("time").getAsInt()));
        }
        return workoutModel(workoutId, exercises, DEFAULT_WEIGHT_KG);
    }

    /**
     * The workout builder: warm-up (when asked), training poses of the level, the asked body parts
     * first, until the duration is filled, a cool-down and savasana of the asked length.
     */
    JsonObject buildWorkout(int durationSeconds, String level, boolean warmUp, int savasanaSeconds, String bodyParts, Float bmi) {
        boolean known = false;
        for (JsonElement element : content.exercises) {
            known |= contains(element.getAsJsonObject().getAsJsonArray("levels"), level);
        }
        // A level the data doesn't know takes exercises of every level.
        if (!known) level = null;
        Set<String> parts = new HashSet<>();
        for (String part : bodyParts == null ? new String[0] : bodyParts.split("[^a-z_]+")) {
            if (!part.isEmpty()) parts.add(part);
        }
        List<JsonObject> training = new ArrayList<>();
        List<JsonObject> other = new ArrayList<>();
        JsonObject relax = null;
        for (JsonElement element : content.exercises) {
            JsonObject data = element.getAsJsonObject();
            if (!contains(data.getAsJsonArray("levels"), level)) continue;
            String type = data.get("block_type").getAsString();
            if (type.equals("relax")) relax = data;
            else if (type.equals("training")) {
                if (overlaps(data.getAsJsonArray("body_parts"), parts)) training.add(0, data);
                else training.add(data);
            } else other.add(data);
        }
        List<JsonObject> exercises = new ArrayList<>();
        int used = 0;
        for (JsonObject data : other) {
            if (data.get("block_type").getAsString().equals("warm_up") && warmUp || data.get("block_type").getAsString().equals("cool_down")) {
                exercises.add(withBlockType(data, data.get("time").getAsInt()));
                used += data.get("time").getAsInt();
            }
        }
        for (int i = 0; !training.isEmpty() && used < durationSeconds; i++) {
            JsonObject data = training.get(i % training.size());
            int time = Math.min(data.get("time").getAsInt(), Math.max(durationSeconds - used, 10));
            exercises.add(withBlockType(data, time));
            used += time;
        }
        if (relax != null && savasanaSeconds > 0) exercises.add(withBlockType(relax, savasanaSeconds));
        exercises.sort((a, b) -> order(a) - order(b));
        double weight = bmi == null ? DEFAULT_WEIGHT_KG : bmi * 1.7 * 1.7;
        JsonObject result = new JsonObject();
        result.add("data", workoutModel(null, exercises, weight));
        return result;
    }

    private static int order(JsonObject exercise) {
        String type = exercise.get("block_type").getAsString();
        for (int i = 0; i < BLOCK_ORDER.length; i++) if (BLOCK_ORDER[i].equals(type)) return i;
        return BLOCK_ORDER.length;
    }

    private static boolean contains(JsonArray array, String value) {
        if (array == null || value == null) return value == null;
        for (JsonElement element : array) if (element.getAsString().equals(value)) return true;
        return false;
    }

    private static boolean overlaps(JsonArray array, Set<String> values) {
        if (array == null) return false;
        for (JsonElement element : array) if (values.contains(element.getAsString())) return true;
        return false;
    }

    // ---- personal plan

    /** The plan settings, as SolteBexSettingsApiModel; defaults follow the user's profile. */
    JsonObject planSettings(State.Account account) {
        synchronized (state) {
            if (account.planSettings == null) {
                JsonObject settings = new JsonObject();
                settings.addProperty("level", State.string(account.user, "fitness_level", "beginner"));
                JsonElement zones = account.user.get("problem_zones");
                settings.add("problem_zones", zones != null && zones.isJsonArray() ? zones : new JsonArray());
                settings.addProperty("plan_duration", 28);
                settings.addProperty("workout_duration", 900);
                settings.addProperty("savasana_state", true);
                settings.addProperty("is_active_plan", true);
                settings.addProperty("yoga_type", State.string(account.user, "yoga_type", "classic")); // the funnel's plan type, if it gave one
                settings.add("instructor", null);
                account.planSettings = settings;
            }
            return account.planSettings.deepCopy();
        }
    }

    JsonObject plan(State.Account account) {
        synchronized (state) {
            if (account.plan == null) throw new Api.Failure(404, "no plan");
            return account.plan.deepCopy();
        }
    }

    /** Makes a new plan of the type ("standard" or "short_workout_plan") from the settings. */
    JsonObject createPlan(State.Account account, String planType) {
        synchronized (state) {
            JsonObject settings = planSettings(account);
            String type = planType == null ? "standard" : planType;
            JsonObject plan = new JsonObject();
            plan.addProperty("id", state.nextPlanId());
            plan.addProperty("current_day", 1);
            plan.add("yoga_type", settings.get("yoga_type"));
            plan.add("instructor", settings.get("instructor"));
            plan.addProperty("plan_type", type);
            JsonArray days = new JsonArray();
            int count = settings.get("plan_duration").getAsInt();
            for (int day = 1; day <= count; day++) days.add(planDay(settings, type, day));
            plan.add("days", days);
            account.plan = plan;
            return plan.deepCopy();
        }
    }

    private JsonObject planDay(JsonObject settings, String planType, int dayNumber) {
        // Workouts of the level, those for the problem zones first.
        List<JsonObject> fitting = new ArrayList<>();
        Set<String> zones = new HashSet<>();
        for (JsonElement zone : settings.getAsJsonArray("problem_zones")) zones.add(zone.getAsString());
        for (JsonElement element : content.workouts) {
            JsonObject data = element.getAsJsonObject();
            if (data.get("level").getAsString().equals(settings.get("level").getAsString())) {
                if (overlaps(data.getAsJsonArray("focus_zones"), zones)) fitting.add(0, data);
                else fitting.add(data);
            }
        }
        if (fitting.isEmpty()) {
            for (JsonElement element : content.workouts) fitting.add(element.getAsJsonObject());
        }
        JsonObject data = fitting.get((dayNumber - 1) % fitting.size());
        int minutes = settings.get("workout_duration").getAsInt() / 60;
        if (planType.equals("short_workout_plan")) minutes = Math.min(minutes, 7);
        JsonObject workout = new JsonObject();
        workout.addProperty("type", "general");
        workout.add("workout_id", data.get("workout_id"));
        workout.add("name", data.get("name"));
        workout.add("preview", data.get("preview"));
        workout.addProperty("duration", (float) minutes * 60);
        workout.add("completion_date", null);
        workout.add("fact_duration", null);
        workout.add("fact_kcal", null);
        workout.add("focus_zones", data.get("focus_zones"));
        workout.add("level", data.get("level"));
        workout.add("focus", data.get("focus"));
        workout.addProperty("savasana_duration", settings.get("savasana_state").getAsBoolean() ? 120f : 0f);
        workout.addProperty("warm_up_enabled", true);
        JsonObject day = new JsonObject();
        day.addProperty("day_number", dayNumber);
        JsonArray workouts = new JsonArray();
        workouts.add(workout);
        day.add("workouts", workouts);
        day.addProperty("complete_workout_type", "general");
        return day;
    }

    /**
     * The body (blocks and exercises) of a workout of the plan's day: the one of the id, else the
     * day's workout of the type.
     */
    JsonObject planWorkout(State.Account account, int dayNumber, Long workoutId, String workoutType) {
        long id;
        synchronized (state) {
            JsonObject plan = account.plan;
            if (plan == null) throw new Api.Failure(404, "no plan");
            JsonObject found = null;
            for (JsonElement day : plan.getAsJsonArray("days")) {
                if (day.getAsJsonObject().get("day_number").getAsInt() != dayNumber) continue;
                for (JsonElement element : day.getAsJsonObject().getAsJsonArray("workouts")) {
                    JsonObject workout = element.getAsJsonObject();
                    boolean match = workoutId != null ? workout.get("workout_id").getAsLong() == workoutId
                            : workoutType.equals(State.string(workout, "type", null));
                    if (match && found == null) found = workout;
                }
            }
            if (found == null) throw new Api.Failure(404, "no such workout on day " + dayNumber);
            id = found.get("workout_id").getAsLong();
        }
        return workout(id);
    }

    /** Sets the length of the yoga practice (short, medium, long) of the days still to come. */
    void adjustPlan(State.Account account, String action) {
        synchronized (state) {
            JsonObject plan = account.plan;
            if (plan == null) throw new Api.Failure(404, "no plan");
            int minutes;
            switch (action == null ? "" : action) {
                case "short_yoga_practice": minutes = 10; break;
                case "medium_yoga_practice": minutes = 20; break;
                case "long_yoga_practice": minutes = 30; break;
                default: throw new Api.Failure(400, "unknown action " + action);
            }
            int current = plan.get("current_day").getAsInt();
            for (JsonElement element : plan.getAsJsonArray("days")) {
                JsonObject day = element.getAsJsonObject();
                if (day.get("day_number").getAsInt() < current) continue;
                for (JsonElement workout : day.getAsJsonArray("workouts")) {
                    JsonObject w = workout.getAsJsonObject();
                    if (w.get("completion_date").isJsonNull() && w.get("type").getAsString().equals("general")) {
                        w.addProperty("duration", (float) minutes * 60);
                    }
                }
                day.addProperty("complete_workout_type", "general");
            }
        }
    }

    /** The plan's totals: days with a workout done, their seconds and kcal. */
    JsonObject planStatistics(State.Account account, long planId) {
        synchronized (state) {
            JsonObject plan = account.plan;
            if (plan == null || plan.get("id").getAsLong() != planId) throw new Api.Failure(404, "no plan " + planId);
            int count = 0;
            double seconds = 0;
            int kcal = 0;
            for (JsonElement day : plan.getAsJsonArray("days")) {
                boolean done = false;
                for (JsonElement element : day.getAsJsonObject().getAsJsonArray("workouts")) {
                    JsonObject workout = element.getAsJsonObject();
                    if (workout.get("completion_date").isJsonNull()) continue;
                    done = true;
                    seconds += workout.get("fact_duration").getAsDouble();
                    kcal += workout.get("fact_kcal").getAsInt();
                }
                if (done) count++;
            }
            JsonObject data = new JsonObject();
            data.addProperty("workouts_count", count);
            data.addProperty("duration", (float) seconds);
            data.addProperty("calories", kcal);
            JsonObject body = new JsonObject();
            body.add("data", data);
            return body;
        }
    }

    /** Marks the day's workout done and moves the plan to the next day. */
    void completePlanWorkout(State.Account account, JsonObject request) {
        synchronized (state) {
            JsonObject plan = account.plan;
            if (plan == null) throw new Api.Failure(404, "no plan");
            int dayNumber = request.get("day_number").getAsInt();
            String type = State.string(request, "workout_type", "general");
            JsonElement workoutId = request.get("workout_id");
            JsonObject done = null;
            for (JsonElement element : plan.getAsJsonArray("days")) {
                JsonObject day = element.getAsJsonObject();
                if (day.get("day_number").getAsInt() != dayNumber) continue;
                for (JsonElement workout : day.getAsJsonArray("workouts")) {
                    JsonObject w = workout.getAsJsonObject();
                    boolean sameId = workoutId == null || workoutId.isJsonNull() || workoutId.equals(w.get("workout_id"));
                    if (done == null && w.get("type").getAsString().equals(type) && sameId) done = w;
                }
            }
            if (done == null) throw new Api.Failure(404, "no such workout in the plan");
            done.addProperty("completion_date", State.now());
            done.addProperty("fact_duration", request.get("fact_duration").getAsFloat());
            done.addProperty("fact_kcal", request.get("fact_kcal").getAsInt());
            int days = plan.getAsJsonArray("days").size();
            if (dayNumber == plan.get("current_day").getAsInt() && dayNumber < days) {
                plan.addProperty("current_day", dayNumber + 1);
            }
            state.record(account, "plan", State.string(done, "name", null), dayNumber,
                    request.get("fact_duration").getAsDouble(), request.get("fact_kcal").getAsDouble(),
                    request.get("exercises_count").getAsInt());
        }
    }

    /** Stores new plan settings and rebuilds the days not yet done. */
    void updatePlanSettings(State.Account account, JsonObject settings) {
        synchronized (state) {
            JsonObject merged = planSettings(account);
            for (Map.Entry<String, JsonElement> entry : settings.entrySet()) merged.add(entry.getKey(), entry.getValue());
            account.planSettings = merged;
            StandInServer.LOG.info("plan settings: " + merged); // planlinks: what a job's plan change left on the server
            account.user.add("is_active_personal_plan", merged.get("is_active_plan"));
            JsonObject plan = account.plan;
            if (plan == null) return;
            plan.add("yoga_type", merged.get("yoga_type"));
            plan.add("instructor", merged.get("instructor"));
            JsonArray days = new JsonArray();
            int current = plan.get("current_day").getAsInt();
            int count = merged.get("plan_duration").getAsInt();
            for (JsonElement element : plan.getAsJsonArray("days")) {
                JsonObject day = element.getAsJsonObject();
                if (day.get("day_number").getAsInt() < current && day.get("day_number").getAsInt() <= count) days.add(day);
            }
            for (int day = days.size() + 1; day <= count; day++) {
                days.add(planDay(merged, plan.get("plan_type").getAsString(), day));
            }
            plan.add("days", days);
            plan.addProperty("current_day", Math.min(current, count));
        }
    }

    // ---- series

    JsonObject seriesData(int seriesId) {
        JsonObject data = Content.find(content.series, "series_id", seriesId);
        if (data == null) throw new Api.Failure(404, "no series " + seriesId);
        return data;
    }

    /** The series objects in SeriesDataApiModel form, with users and completions counted. */
    JsonObject seriesObjects(List<Integer> ids) {
        JsonArray data = new JsonArray();
        synchronized (state) {
            for (int id : ids) {
                JsonObject source = Content.find(content.series, "series_id", id);
                if (source == null) continue;
                JsonObject object = new JsonObject();
                for (String key : new String[]{"series_id", "description", "name", "preview_url", "audio",
                        "fitness_levels", "min_workout_duration", "max_workout_duration", "feature_type"}) {
                    object.add(key, source.get(key));
                }
                int active = 0;
                int completions = 0;
                for (State.Account account : state.accounts()) {
                    for (JsonObject joined : account.series.values()) {
                        if (joined.get("series_id").getAsInt() != id) continue;
                        if (joined.get("completion_date").isJsonNull()) active++;
                        else completions++;
                    }
                }
                object.addProperty("active_users", active);
                object.addProperty("total_completions", completions);
                data.add(object);
            }
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        return result;
    }

    /** Series id with one list field of the series data (workouts or tags), per asked id. */
    JsonObject seriesField(List<Integer> ids, String field) {
        JsonArray data = new JsonArray();
        for (int id : ids) {
            JsonObject source = Content.find(content.series, "series_id", id);
            if (source == null) continue;
            JsonObject entry = new JsonObject();
            entry.addProperty("series_id", id);
            entry.add(field, source.get(field));
            data.add(entry);
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        return result;
    }

    /** The tags of the series meant for the gender (or all series when no gender is given). */
    JsonObject seriesTags(String gender) {
        Set<Integer> used = new HashSet<>();
        for (JsonElement element : content.series) {
            JsonObject series = element.getAsJsonObject();
            String target = State.string(series, "gender", null);
            if (gender != null && target != null && !target.equals(gender)) continue;
            for (JsonElement tag : series.getAsJsonArray("tags")) used.add(tag.getAsInt());
        }
        JsonArray data = new JsonArray();
        for (JsonElement tag : content.seriesTags) {
            if (used.contains(tag.getAsJsonObject().get("id").getAsInt())) data.add(tag);
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        return result;
    }

    /**
     * The series ids of each category the filter (SeriesConfigRequest as JSON) asks for, each
     * narrowed to its feature_types when given.
     */
    JsonObject seriesConfig(State.Account account, JsonObject filter) {
        JsonObject data = new JsonObject();
        synchronized (state) {
            for (Map.Entry<String, JsonElement> category : filter.entrySet()) {
                if (category.getValue().isJsonNull()) continue;
                JsonElement types = category.getValue().isJsonObject()
                        ? category.getValue().getAsJsonObject().get("feature_types") : null;
                List<JsonObject> chosen = new ArrayList<>();
                for (JsonElement element : content.series) {
                    JsonObject series = element.getAsJsonObject();
                    if (types != null && types.isJsonArray() && !contains(types.getAsJsonArray(), series.get("feature_type").getAsString())) continue;
                    if (keep(account, category.getKey(), series)) chosen.add(series);
                }
                if (category.getKey().equals("popular_series") || category.getKey().equals("trending_series")) {
                    chosen.sort((a, b) -> joins(b.get("series_id").getAsInt()) - joins(a.get("series_id").getAsInt()));
                }
                JsonArray ids = new JsonArray();
                for (JsonObject series : chosen) ids.add(series.get("series_id"));
                data.add(category.getKey(), ids);
            }
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        return result;
    }

    private boolean keep(State.Account account, String category, JsonObject series) {
        int id = series.get("series_id").getAsInt();
        switch (category) {
            case "series_in_progress":
                if (account == null) return false;
                for (JsonObject joined : account.series.values()) {
                    if (joined.get("series_id").getAsInt() == id && joined.get("completion_date").isJsonNull()) return true;
                }
                return false;
            case "recommended_series":
                String level = account == null ? null : State.string(account.user, "fitness_level", null);
                return level == null || contains(series.getAsJsonArray("fitness_levels"), level);
            case "special_series":
                return !series.get("feature_type").getAsString().equals("general");
            default:
                return true;
        }
    }

    private int joins(int seriesId) {
        int count = 0;
        for (State.Account account : state.accounts()) {
            for (JsonObject joined : account.series.values()) if (joined.get("series_id").getAsInt() == seriesId) count++;
        }
        return count;
    }

    void joinSeries(State.Account account, int seriesId) {
        JsonObject series = seriesData(seriesId);
        synchronized (state) {
            JsonObject joined = new JsonObject();
            int userSeriesId = state.nextUserSeriesId();
            joined.addProperty("user_series_id", userSeriesId);
            joined.addProperty("series_id", seriesId);
            joined.add("current_workout_id", series.getAsJsonArray("workouts").get(0));
            joined.addProperty("join_date", State.now());
            joined.add("completion_date", null);
            joined.add("done", new JsonArray());
            account.series.put(userSeriesId, joined);
        }
    }

    private JsonObject joined(State.Account account, int userSeriesId) {
        JsonObject joined = account.series.get(userSeriesId);
        if (joined == null) throw new Api.Failure(404, "no user series " + userSeriesId);
        return joined;
    }

    /** Starts the series again: done workouts dropped, the first workout next. */
    void restartSeries(State.Account account, int userSeriesId) {
        synchronized (state) {
            JsonObject joined = joined(account, userSeriesId);
            joined.add("done", new JsonArray());
            joined.add("completion_date", null);
            joined.add("current_workout_id", seriesData(joined.get("series_id").getAsInt()).getAsJsonArray("workouts").get(0));
        }
    }

    void leaveSeries(State.Account account, int userSeriesId) {
        synchronized (state) {
            joined(account, userSeriesId);
            account.series.remove(userSeriesId);
        }
    }

    void completeSeriesWorkout(State.Account account, JsonObject request) {
        synchronized (state) {
            JsonObject joined = joined(account, request.get("user_series_id").getAsInt());
            JsonArray workouts = seriesData(joined.get("series_id").getAsInt()).getAsJsonArray("workouts");
            long workoutId = request.get("workout_id").getAsLong();
            JsonObject done = new JsonObject();
            done.addProperty("workout_id", workoutId);
            done.add("workout_duration", request.get("workout_duration"));
            done.add("exercises_count", request.get("exercises_count"));
            done.add("workout_calories", request.get("workout_calories"));
            joined.getAsJsonArray("done").add(done);
            int index = joined.getAsJsonArray("done").size();
            boolean complete = request.has("is_series_complete") && request.get("is_series_complete").getAsBoolean()
                    || index >= workouts.size();
            if (complete) joined.addProperty("completion_date", State.now());
            else joined.add("current_workout_id", workouts.get(index));
            JsonObject workout = content.workout(workoutId);
            state.record(account, "series", workout == null ? null : State.string(workout, "name", null), null,
                    request.get("workout_duration").getAsDouble(), request.get("workout_calories").getAsDouble(),
                    request.get("exercises_count").getAsInt());
        }
    }

    JsonObject seriesHistory(State.Account account, int userSeriesId) {
        synchronized (state) {
            JsonObject joined = joined(account, userSeriesId);
            double calories = 0;
            double seconds = 0;
            int exercises = 0;
            for (JsonElement element : joined.getAsJsonArray("done")) {
                JsonObject done = element.getAsJsonObject();
                calories += done.get("workout_calories").getAsDouble();
                seconds += done.get("workout_duration").getAsDouble();
                exercises += done.get("exercises_count").getAsInt();
            }
            JsonObject history = new JsonObject();
            history.addProperty("id", userSeriesId);
            history.addProperty("completion_date", State.string(joined, "completion_date", State.now()));
            history.add("join_date", joined.get("join_date"));
            history.addProperty("total_series_calories", (int) Math.round(calories));
            history.addProperty("total_series_duration", (int) Math.round(seconds));
            history.addProperty("total_series_exercises", exercises);
            JsonObject result = new JsonObject();
            result.add("data", history);
            return result;
        }
    }

    JsonObject userSeries(State.Account account) {
        JsonArray data = new JsonArray();
        synchronized (state) {
            for (JsonObject joined : account.series.values()) {
                if (!joined.get("completion_date").isJsonNull()) continue;
                JsonObject entry = new JsonObject();
                entry.add("series_id", joined.get("series_id"));
                entry.add("current_workout_id", joined.get("current_workout_id"));
                entry.add("user_series_id", joined.get("user_series_id"));
                data.add(entry);
            }
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        return result;
    }

    // ---- courses

    private JsonObject course(int id) {
        JsonObject course = Content.find(content.courses, "id", id);
        if (course == null) throw new Api.Failure(404, "no course " + id);
        return course;
    }

    JsonArray courses(State.Account account) {
        JsonArray list = new JsonArray();
        for (JsonElement element : content.courses) {
            JsonObject details = courseDetails(account, element.getAsJsonObject().get("id").getAsInt());
            JsonObject entry = new JsonObject();
            for (String key : new String[]{"id", "name", "duration", "preview", "lessons_number", "completed_lessons_number"}) {
                entry.add(key, details.get(key));
            }
            list.add(entry);
        }
        return list;
    }

    JsonObject courseDetails(State.Account account, int id) {
        JsonObject details = course(id).deepCopy();
        int duration = 0;
        int completed = 0;
        synchronized (state) {
            for (JsonElement element : details.getAsJsonArray("lessons")) {
                JsonObject lesson = element.getAsJsonObject();
                boolean done = account.completedLessons.contains(id + ":" + lesson.get("id").getAsInt());
                lesson.addProperty("completed", done);
                duration += lesson.get("duration").getAsInt();
                if (done) completed++;
            }
        }
        details.addProperty("duration", duration);
        details.addProperty("lessons_number", details.getAsJsonArray("lessons").size());
        details.addProperty("completed_lessons_number", completed);
        return details;
    }

    void completeLesson(State.Account account, int courseId, int lessonId) {
        JsonObject lesson = Content.find(course(courseId).getAsJsonArray("lessons"), "id", lessonId);
        if (lesson == null) throw new Api.Failure(404, "no lesson " + lessonId);
        synchronized (state) {
            if (account.completedLessons.add(courseId + ":" + lessonId)) {
                state.record(account, "beyond_exercise", State.string(lesson, "name", null), null,
                        lesson.get("duration").getAsDouble(), 0, 0);
            }
        }
    }

    // ---- quizzes

    /** The first quiz not yet finished (else the first), with the user's answers so far. */
    JsonObject quiz(State.Account account) {
        synchronized (state) {
            JsonObject chosen = null;
            for (JsonElement element : content.quizzes) {
                JsonObject quiz = element.getAsJsonObject();
                if (chosen == null) chosen = quiz;
                if (!finished(account, quiz)) {
                    chosen = quiz;
                    break;
                }
            }
            if (chosen == null) throw new Api.Failure(404, "no quiz");
            JsonObject quiz = chosen.deepCopy();
            JsonObject progress = account.quizProgress.get(quiz.get("id").getAsInt());
            quiz.add("current_question_id", progress == null ? null : progress.get("current_question_id"));
            for (JsonElement element : quiz.getAsJsonArray("questions")) {
                JsonObject question = element.getAsJsonObject();
                question.add("user_answers", answers(progress, question.get("question_id").getAsInt()));
            }
            return quiz;
        }
    }

    private static JsonElement answers(JsonObject progress, int questionId) {
        if (progress == null || !progress.has("questions")) return null;
        for (JsonElement element : progress.getAsJsonArray("questions")) {
            JsonObject answer = element.getAsJsonObject();
            if (answer.get("question_id").getAsInt() == questionId) return answer.get("user_answers");
        }
        return null;
    }

    private static boolean finished(State.Account account, JsonObject quiz) {
        JsonObject progress = account.quizProgress.get(quiz.get("id").getAsInt());
        for (JsonElement element : quiz.getAsJsonArray("questions")) {
            JsonElement answers = answers(progress, element.getAsJsonObject().get("question_id").getAsInt());
            if (answers == null || answers.isJsonNull() || answers.getAsJsonArray().isEmpty()) return false;
        }
        return true;
    }

    void saveQuiz(State.Account account, JsonObject request) {
        int id = request.get("id").getAsInt();
        if (Content.find(content.quizzes, "id", id) == null) throw new Api.Failure(404, "no quiz " + id);
        synchronized (state) {
            account.quizProgress.put(id, request);
        }
    }

    // ---- guides

    JsonObject guides(State.Account account) {
        JsonArray data = new JsonArray();
        synchronized (state) {
            for (JsonElement element : content.guides) {
                JsonObject guide = element.getAsJsonObject().deepCopy();
                boolean bought = account.extraPurchases.contains(guide.get("internal_name").getAsString())
                        || account.extraPurchases.contains(guide.get("android_product").getAsString());
                guide.addProperty("is_purchased", bought);
                if (!bought) guide.add("download_url", null);
                data.add(guide);
            }
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        return result;
    }

    /** The background tracks as the app's GET music reads them (ui.BackgroundMusicApiModel): {"data": [tracks]}. */
    JsonObject music() {
        JsonObject result = new JsonObject();
        result.add("data", content.music);
        return result;
    }
}
