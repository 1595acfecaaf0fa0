package app.ui6;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The numeric field tag of an encoded field descriptor, built by {@link FieldDescriptorBuilder}. */
@Retention(RetentionPolicy.RUNTIME)
public @interface LogEvent {
    int tag();
}
