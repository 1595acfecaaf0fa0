/*
 * Runtime-visible annotation naming a class; when with is omitted it defaults to Codec.
 */
package serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializeWith {
    Class with() default Codec.class;
}
