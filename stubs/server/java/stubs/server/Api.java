/*
 * Routes of the stand-in for the app's server: the paths and bodies of the app's Retrofit
 * interfaces (api.UserApi, app.auth3.TokenApi, app.api.CourseApi, network.SeriesApi,
 * melroria.ZenlaToApi, subscriptions.SubscriptionApi, app.guides.GuidesApi,
 * app.featureflags.FeatureFlagApi, activity.api.ActivityApi, quiz2.QuizApi,
 * app.api.feedback.FeedbackApi, app.branch.TordaBexContent). The paths under PROPOSED are not
 * written in the app yet (its PlanApi and OblaNiaApi are missing); they are this stand-in's
 * choice. app.flow.network.ScreenApi (the remote onboarding flow) takes its GET flow and
 * screens/{id} from here.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubs.server.StandInServer.Request;
import stubs.server.StandInServer.Response;

final class Api {

    /** An answer other than 2xx, with its message. */
    static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final Pattern USER_SERIES = Pattern.compile("user/series/(\\d+)(/workouts|/history)?");
    private static final Pattern SCREEN = Pattern.compile("screens/([^/]+)");
    private static final Pattern WORKOUT = Pattern.compile("workouts/(\\d+)");

    private final State state;
    private final Workouts workouts;

    Api(State state) {
        this.state = state;
        this.workouts = new Workouts(state);
        // A web buyer known at start (for the start command's "auth" link): -Dstubs.server.webUser=<its link's hash>,
        // -Dstubs.server.webUserFunnel=<its full-funnel/sign-up body> (default {}).
        String webUser = System.getProperty("stubs.server.webUser");
        if (webUser != null && !webUser.isEmpty()) {
            JsonObject body = JsonParser.parseString(System.getProperty("stubs.server.webUserFunnel", "{}")).getAsJsonObject();
            state.createAccount(funnelFields(body), 3, webUser);
        }
    }

    Response answer(Request request) {
        String route = request.method + " " + request.path;
        switch (route) {
            // ---- sign-up, sign-in and tokens (api.UserApi, app.auth3.TokenApi)
            case "POST sign-up":
                return Response.ok(state.authResponse(state.createAccount(request.object(), 2)));
            case "POST full-funnel/sign-up": {
                State.Account account = state.createAccount(funnelFields(request.object()), 3);
                JsonObject response = state.authResponse(account);
                // The web funnel hands its user the app's sign-in link: an AppsFlyer "auth" link whose sub2 is this hash.
                response.addProperty("deeplink_hash", account.deeplinkHash);
                return Response.ok(response);
            }
            case "POST auth/send-temporary-password":
                state.sendTemporaryPassword(State.string(request.object(), "email", null));
                return Response.empty();
            case "POST auth/sign-in": {
                JsonObject body = request.object();
                return Response.ok(state.authResponse(state.signIn(State.string(body, "email", null),
                        State.string(body, "password", null), body.get("reteno_contact_id"))));
            }
            case "POST auth/token/refresh":
                return Response.ok(state.refresh(State.string(request.object(), "refresh", null)));
            case "POST auth/token/deeplink":
                return Response.ok(state.authResponse(state.byDeeplinkHash(State.string(request.object(), "hash", null))));
            case "POST auth/token/migrate": {
                String token = request.headers.getFirst("token");
                if (token == null) token = request.query.get("token");
                return Response.ok(state.authResponse(state.byOldToken(token)));
            }

            // ---- content that needs no user
            case "GET series/config/workouts":
                return Response.ok(workouts.seriesField(ids(request.query.get("ids")), "workouts"));
            case "GET series/config/tags":
                return Response.ok(workouts.seriesField(ids(request.query.get("ids")), "tags"));
            case "GET series/objects":
                return Response.ok(workouts.seriesObjects(ids(request.query.get("ids"))));
            case "GET series/tags":
                return Response.ok(workouts.seriesTags(request.query.get("gender")));
            case "GET series/config": {
                return Response.ok(workouts.seriesConfig(state.accountOrNull(request.token), seriesFilter(request.query.get("filter"))));
            }
            case "GET workout-builder/yoga/workout": {
                Map<String, String> q = request.query;
                // What the builder asked for (its sheets' choices), for a test or the start command to read.
                StandInServer.LOG.info("workout builder request: " + new java.util.TreeMap<>(q));
                String bmi = q.get("bmi");
                return Response.ok(workouts.buildWorkout(Integer.parseInt(q.get("workout_duration")), q.get("level"),
                        Boolean.parseBoolean(q.get("warm_up_enabled")), Integer.parseInt(q.get("savasana_duration")),
                        q.get("body_parts"), bmi == null ? null : Float.valueOf(bmi)));
            }
            // PROPOSED paths (OblaNiaApi is missing; app.flow.network.ScreenApi took its two)
            case "GET flow":
                return Response.ok(state.content.flow);
            case "GET music":
                return Response.ok(workouts.music());
            case "GET workouts": {
                // net.ApiService.fetchWorkouts: ids as the list's text ("[3, 7]"), a WorkoutsResultApiModel back
                JsonArray data = new JsonArray();
                for (int id : ids(request.query.get("ids"))) data.add(workouts.workout(id));
                JsonObject result = new JsonObject();
                result.add("data", data);
                return Response.ok(result);
            }

            // ---- a restore before sign-in (subscriptions.SubscriptionApi): a session of the user holding the purchase
            case "POST subscriptions/v1/user/restore/android": {
                State.Account owner = state.purchaseOwner(request.object());
                if (owner == null) throw new Failure(404, "no purchase to restore");
                return Response.ok(state.issueTokens(owner));
            }

            // ---- feedback may come before sign-up (app.api.feedback.FeedbackApi)
            case "POST v2/user/feedback":
                state.saveFeedback(state.accountOrNull(request.token), request.json());
                return Response.ok(new JsonObject());
            default:
        }
        Matcher screen = SCREEN.matcher(request.path);
        if (request.method.equals("GET") && screen.matches()) return Response.ok(flowScreen(screen.group(1)));
        Matcher workout = WORKOUT.matcher(request.path);
        if (request.method.equals("GET") && workout.matches()) {
            return Response.ok(workouts.workout(Long.parseLong(workout.group(1))));
        }
        return answerForUser(request, route, state.account(request.token));
    }

    private Response answerForUser(Request request, String route, State.Account account) {
        switch (route) {
            // ---- the user (api.UserApi)
            case "GET user":
                return Response.ok(state.user(account));
            case "PATCH user":
                return Response.ok(state.updateUser(account, request.object()));
            case "DELETE user":
                state.deleteUser(account);
                return Response.empty();
            case "POST user/export":
                state.exportUser(account, State.string(request.object(), "email", State.string(account.user, "email", null)));
                return Response.ok(new JsonObject());
            case "GET web-unsubscribe": {
                // No web subscription is ever sold here.
                JsonObject value = new JsonObject();
                value.addProperty("value", false);
                JsonObject body = new JsonObject();
                body.add("data", value);
                return Response.ok(body);
            }
            case "GET user/web-analytics":
                synchronized (state) {
                    return Response.ok(account.analytics.deepCopy());
                }
            case "POST user/reminder":
                state.updateUser(account, reminder(request.object()));
                return Response.empty();
            case "POST join-branch-content":
                synchronized (state) {
                    account.analytics.add("branch", request.object().get("branch"));
                    // The user's initial setup is done (the app refreshes the user after this call and skips the setup then).
                    account.user.addProperty("initial_setup", true);
                }
                return Response.empty();

            // ---- subscriptions (subscriptions.SubscriptionApi): nothing is paid here
            case "GET subscriptions/v1/user/features":
                return Response.ok(features());
            case "POST subscriptions/v1/android/check-products": {
                JsonObject body = request.object();
                if (!body.has("product_ids") || body.getAsJsonArray("product_ids").isEmpty()) {
                    throw new Failure(400, "no products");
                }
                return Response.ok(body);
            }
            case "POST subscriptions/v1/android/subscribe":
                throw new Failure(400, "the purchase could not be verified");
            case "POST subscriptions/v1/user/restore-features/android": {
                // Only purchases restored before (restore-approved) are known; one held by another user is a
                // conflict whose details carry a session of that user.
                State.Account owner = state.purchaseOwner(request.object());
                if (owner == null) throw new Failure(404, "no purchase to restore");
                if (owner != account) return Response.error(409, "the purchase belongs to another user", state.issueTokens(owner));
                return Response.ok(features());
            }
            case "POST subscriptions/v1/user/restore-approved/android":
                state.restorePurchases(account, request.object());
                return Response.ok(features());

            // ---- extra purchases (app.guides.GuidesApi)
            case "GET user/extra_purchases":
                return Response.ok(Media.localGuides(workouts.guides(account), request));
            case "PATCH user/extra_purchases":
            case "POST user/extra_purchases":
                synchronized (state) {
                    for (JsonElement item : request.object().getAsJsonArray("data")) account.extraPurchases.add(item.getAsString());
                }
                return Response.empty();

            // ---- feature flags (app.featureflags.FeatureFlagApi)
            case "GET user/feature-flags":
                synchronized (state) {
                    if (account.featureFlags != null) return Response.ok(account.featureFlags.deepCopy());
                }
                JsonObject flags = new JsonObject();
                flags.add("feature_flags", new JsonArray());
                flags.add("ab_test", null);
                return Response.ok(flags);
            case "POST user/feature-flags":
                synchronized (state) {
                    account.featureFlags = request.object();
                }
                return Response.empty();

            // ---- courses (app.api.CourseApi)
            case "GET courses":
                return Response.ok(workouts.courses(account));
            case "GET courses/details":
                return Response.ok(Media.local(workouts.courseDetails(account, Integer.parseInt(request.query.get("course_id"))), request));
            case "POST lessons/complete": {
                JsonObject body = request.object();
                workouts.completeLesson(account, body.get("course_id").getAsInt(), body.get("lesson_id").getAsInt());
                return Response.empty();
            }

            // ---- series (network.SeriesApi)
            case "POST user/series":
                workouts.joinSeries(account, request.object().get("series_id").getAsInt());
                return Response.empty();
            case "POST user/series/workout/complete":
                workouts.completeSeriesWorkout(account, request.object());
                return Response.empty();
            case "GET series/users":
                return Response.ok(workouts.userSeries(account));

            // ---- workout builder (melroria.ZenlaToApi)
            case "POST user/workout-builder/complete": {
                JsonObject body = request.object();
                state.record(account, "workout_builder", null, null, field(body, "duration"), field(body, "calor"),
                        (int) field(body, "exercise"));
                return Response.empty();
            }

            // ---- activity (activity.api.ActivityApi)
            case "GET user/workout/history": {
                String to = request.query.get("to");
                return Response.ok(state.workoutHistory(account, Long.parseLong(request.query.get("completed_from")),
                        to == null ? null : Long.valueOf(to)));
            }
            case "GET user/activity-statistics":
                return Response.ok(state.statistics(account));
            case "GET user/activity-history":
                return Response.ok(state.history(account, Integer.parseInt(request.query.getOrDefault("offset", "0")),
                        Integer.parseInt(request.query.getOrDefault("limit", "20"))));

            // ---- quizzes (quiz2.QuizApi)
            case "GET quizzes":
                return Response.ok(workouts.quiz(account));
            case "POST quizzes/list":
                workouts.saveQuiz(account, request.object());
                return Response.empty();

            // ---- PROPOSED paths of the personal plan (the app's plan.api.PlanApi is missing)
            case "GET user/plan":
                return Response.ok(workouts.plan(account));
            case "POST user/plan":
                return Response.ok(workouts.createPlan(account, State.string(request.object(), "plan_type", null)));
            case "POST user/plan/adjust":
                workouts.adjustPlan(account, State.string(request.object(), "action", null));
                return Response.empty();
            case "GET user/plan/workout": {
                String workoutId = request.query.get("workout_id");
                return Response.ok(workouts.planWorkout(account, Integer.parseInt(request.query.get("day_number")),
                        workoutId == null ? null : Long.valueOf(workoutId), request.query.getOrDefault("workout_type", "general")));
            }
            case "GET user/plan/statistics":
                return Response.ok(workouts.planStatistics(account, Long.parseLong(request.query.get("plan_id"))));
            case "POST user/plan/workout/complete":
                workouts.completePlanWorkout(account, request.object());
                return Response.empty();
            case "GET user/plan/personalisation":
                return Response.ok(workouts.planSettings(account));
            case "POST user/plan/personalisation":
            case "PATCH user/plan/personalisation":
                workouts.updatePlanSettings(account, request.object());
                return Response.empty();
            default:
        }
        Matcher userSeries = USER_SERIES.matcher(request.path);
        if (userSeries.matches()) {
            int id = Integer.parseInt(userSeries.group(1));
            String rest = userSeries.group(2) == null ? "" : userSeries.group(2);
            switch (request.method + " " + rest) {
                case "DELETE /workouts":
                    workouts.restartSeries(account, id);
                    return Response.empty();
                case "GET /history":
                    return Response.ok(workouts.seriesHistory(account, id));
                case "DELETE ":
                    workouts.leaveSeries(account, id);
                    return Response.empty();
                default:
            }
        }
        throw new Failure(404, "no route " + route);
    }

    private static JsonObject features() {
        JsonObject body = new JsonObject();
        body.add("features", new JsonArray());
        return body;
    }

    /** A full-funnel sign-up: the funnel's answers become the user, the app data its analytics. */
    private static JsonObject funnelFields(JsonObject body) {
        JsonObject fields = new JsonObject();
        if (body.has("funnel_data") && body.get("funnel_data").isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : body.getAsJsonObject("funnel_data").entrySet()) {
                fields.add(entry.getKey(), entry.getValue());
            }
        }
        JsonObject analytics = new JsonObject();
        if (body.has("app_data") && body.get("app_data").isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : body.getAsJsonObject("app_data").entrySet()) {
                if (entry.getKey().equals("reteno_contact_id")) fields.add(entry.getKey(), entry.getValue());
                else analytics.add(entry.getKey(), entry.getValue());
            }
        }
        fields.add("analytics", analytics);
        return fields;
    }

    /** The filter as JSON of SeriesConfigRequest; anything else asks for every category unfiltered. */
    private static JsonObject seriesFilter(String filter) {
        try {
            JsonElement parsed = JsonParser.parseString(filter);
            if (parsed.isJsonObject()) return parsed.getAsJsonObject();
        } catch (RuntimeException notJson) {
            // falls through to every category
        }
        JsonObject all = new JsonObject();
        for (String category : new String[]{"all_series", "special_series", "series_in_progress", "trending_series",
                "popular_series", "recommended_series"}) {
            all.add(category, new JsonObject());
        }
        return all;
    }

    private static JsonObject reminder(JsonObject body) {
        JsonObject fields = new JsonObject();
        fields.add("reminder_date", body.get("date"));
        return fields;
    }

    private JsonObject flowScreen(String id) {
        for (JsonElement element : state.content.flow.getAsJsonArray("data")) {
            if (element.getAsJsonObject().get("identifier").getAsString().equals(id)) return element.getAsJsonObject();
        }
        // The screens the app loads one by one outside the flow (the in-app unlock, the promo).
        for (JsonElement element : state.content.screens) {
            if (element.getAsJsonObject().get("identifier").getAsString().equals(id)) return element.getAsJsonObject();
        }
        throw new Failure(404, "no screen " + id);
    }

    /** The ids of a query value such as "1,2,3" or "[1, 2]". */
    private static List<Integer> ids(String value) {
        List<Integer> ids = new ArrayList<>();
        if (value == null) return ids;
        Matcher number = Pattern.compile("\\d+").matcher(value);
        while (number.find()) ids.add(Integer.parseInt(number.group()));
        return ids;
    }

    /** The first number of the body whose key contains the word (the request's names are not known). */
    private static double field(JsonObject body, String word) {
        for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
            if (entry.getKey().toLowerCase().contains(word) && entry.getValue().isJsonPrimitive()
                    && entry.getValue().getAsJsonPrimitive().isNumber()) {
                return entry.getValue().getAsDouble();
            }
        }
        return 0;
    }
}
