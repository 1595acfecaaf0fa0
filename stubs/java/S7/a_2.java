// Stand-in for an encoder library's encoder configuration under the short name the app's HandlerRegistry implements.
package S7;

import R7.d_2;

/** An encoder configuration: registers the encoder of a type and returns itself for chaining. */
public interface a_2 {
    a_2 a(Class type, d_2 handler);
}
