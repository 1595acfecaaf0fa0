package app.ui6;

import java.lang.annotation.Annotation;

/**
 * Builds the tag property of one encoded field: set {@link #tag}, then {@link #build()}.
 */
public class FieldDescriptorBuilder {
    public int tag;

    public Annotation build() {
        final int value = tag;
        return new LogEvent() {
            @Override
            public int tag() {
                return value;
            }

            @Override
            public Class<? extends Annotation> annotationType() {
                return LogEvent.class;
            }
        };
    }
}
