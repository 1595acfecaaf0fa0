package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The sign-in the app's jobs rest on: sign-up, e-mail, temporary password by mail, sign-in, user. */
public class StandInServerTest {

    private final HttpClient http = HttpClient.newHttpClient();
    private StandInServer server;
    private String mail = "";
    private final Handler mailbox = new Handler() {
        @Override public void publish(LogRecord record) { mail += record.getMessage() + "\n"; }
        @Override public void flush() { }
        @Override public void close() { }
    };

    @Before
    public void start() throws Exception {
        server = StandInServer.start(0);
        StandInServer.LOG.addHandler(mailbox);
    }

    @After
    public void stop() {
        StandInServer.LOG.removeHandler(mailbox);
        server.stop();
    }

    private HttpResponse<String> call(String method, String path, String token, String body) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .method(method, HttpRequest.BodyPublishers.ofString(body == null ? "" : body));
        if (token != null) request.header("auth-token", token);
        return http.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static JsonObject json(HttpResponse<String> response) {
        assertEquals(response.body(), 200, response.statusCode());
        return JsonParser.parseString(response.body()).getAsJsonObject();
    }

    @Test
    public void signsInWithTheMailedTemporaryPassword() throws Exception {
        JsonObject signUp = json(call("POST", "sign-up", null, "{\"gender\":\"female\",\"fitness_level\":\"beginner\"}"));
        json(call("PATCH", "user", signUp.get("access").getAsString(), "{\"email\":\"ann@example.org\"}"));

        assertEquals(204, call("POST", "auth/send-temporary-password", null, "{\"email\":\"ann@example.org\"}").statusCode());
        Matcher mailed = Pattern.compile("mail to ann@example.org: .* (\\d{6})").matcher(mail);
        assertEquals(mail, true, mailed.find());

        assertEquals(401, call("POST", "auth/sign-in", null, "{\"email\":\"ann@example.org\",\"password\":\"x\"}").statusCode());
        JsonObject signIn = json(call("POST", "auth/sign-in", null,
                "{\"email\":\"ann@example.org\",\"password\":\"" + mailed.group(1) + "\",\"reteno_contact_id\":null}"));
        assertNotNull(signIn.get("refresh"));

        JsonObject user = json(call("GET", "user", signIn.get("access").getAsString(), null));
        assertEquals(signUp.getAsJsonObject("user").get("id"), user.get("id"));
        assertEquals("ann@example.org", user.get("email").getAsString());
        assertEquals("beginner", user.get("fitness_level").getAsString());
    }
}
