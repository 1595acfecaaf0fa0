/*
 * Stand-in for Reteno (the app's push/CRM service), whose server can't be reached here: it answers
 * the paths of app.api.RetenoApi under /reteno/api/v1/ of the stand-in server (RetenoClientImpl's
 * default base URL) and keeps what the app sends, in order, for tests and the start command to read.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubs.server.StandInServer.Request;
import stubs.server.StandInServer.Response;

public final class Reteno {

    static final String PREFIX = "reteno/api/v1/";
    private static final Pattern STATUS = Pattern.compile("interactions/([^/]+)/status");

    /** Customers saved (POST contact), events (POST event) and push statuses (POST interactions/{id}/status). */
    public static final List<JsonElement> CONTACTS = new CopyOnWriteArrayList<>();
    public static final List<JsonElement> EVENTS = new CopyOnWriteArrayList<>();
    public static final List<String> STATUSES = new CopyOnWriteArrayList<>();

    private final AtomicLong contactIds = new AtomicLong(1000);

    Response answer(Request request) {
        String path = request.path.substring(PREFIX.length());
        if (!request.method.equals("POST")) throw new Api.Failure(404, "no route " + request.method + " /" + request.path);
        if (path.equals("contact")) {
            CONTACTS.add(request.json());
            // The contact id of the customer (RetenoClientImpl stores it as the Reteno user id).
            return Response.ok(new JsonPrimitive(contactIds.incrementAndGet()));
        }
        if (path.equals("event")) {
            EVENTS.add(request.json());
            return Response.empty();
        }
        Matcher status = STATUS.matcher(path);
        if (status.matches()) {
            STATUSES.add(status.group(1) + " " + request.json());
            return Response.empty();
        }
        throw new Api.Failure(404, "no route " + request.method + " /" + request.path);
    }
}
