package app.perflog;

public final class ConsoleUrls {
    // Builds the Firebase console performance page URL for a project and app.
    public static String renderConsoleUrl(String str, String str2) {
        // Both parts are inserted unescaped, and the second follows an android: prefix.
        return "https://console.firebase.google.com/project/" + str + "/performance/app/android:" + str2;
    }
}
