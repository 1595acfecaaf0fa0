package app.ui6;

import java.lang.annotation.Annotation;

/** The field-tag builder of the chained descriptors: its tag goes into a {@link FieldTag}. */
public class TagBuilder extends FieldDescriptorBuilder {
    @Override
    public Annotation build() {
        final int value = tag;
        return new FieldTag() {
            @Override
            public int tag() {
                return value;
            }

            @Override
            public Class<? extends Annotation> annotationType() {
                return FieldTag.class;
            }
        };
    }
}
