/*
 * Stand-in for the console side of Firebase Remote Config, whose servers can't be reached here: it
 * answers GET /firebase/remoteconfig of the stand-in server with the parameters the console would
 * publish (stubs/server/data/remote_config.json: key -> value, e.g. the localized NPS survey
 * categories "nps_survey"), which the remote-config stand-in of stubs/java fetches on fetchAndActivate.
 */
package stubs.server;

import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.UncheckedIOException;
import stubs.server.StandInServer.Request;
import stubs.server.StandInServer.Response;

final class RemoteConfig {

    static final String PREFIX = "firebase/remoteconfig";

    private final JsonObject values;

    RemoteConfig() {
        try {
            values = Content.read("remote_config").getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    Response answer(Request request) {
        if (!request.method.equals("GET") || !request.path.equals(PREFIX)) {
            throw new Api.Failure(404, "no route " + request.method + " /" + request.path);
        }
        return Response.ok(values.deepCopy());
    }
}
