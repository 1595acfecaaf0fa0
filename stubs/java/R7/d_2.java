// Stand-in for an encoder library's object encoder under the short name the app's encoder configs use (the served firebase-encoders has another form).
package R7;

/**
 * An object encoder under its short name: writes one value of its type into the encoding
 * context. Registered per type through {@link S7.a_2}.
 */
public interface d_2 {
    void a(Object value, Object ctx);
}
