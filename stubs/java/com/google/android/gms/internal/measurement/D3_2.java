// Stand-in for the measurement library's descriptor-building helpers under the short name the app's encoder configs call (not served).
package com.google.android.gms.internal.measurement;

import app.ui6.FieldDescriptorBuilder;
import app.ui6.FieldTag;
import app.ui6.TagBuilder;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Shared helpers the app's files call under this name; only the members the callers use:
 * the steps of building encoded field descriptors.
 */
public final class D3_2 {
    private D3_2() {
    }

    /** A field descriptor's properties: the built property under its key type. */
    public static Map<Class<?>, Annotation> u(Class<?> key, Annotation property) {
        HashMap<Class<?>, Annotation> properties = new HashMap<>();
        properties.put(key, property);
        return properties;
    }

    /** Finishes a descriptor: its properties, no longer changeable. */
    public static Map<Class<?>, Annotation> D(Map<Class<?>, Annotation> properties) {
        return Collections.unmodifiableMap(new HashMap<>(properties));
    }

    /** Finishes a descriptor and starts the builder of the next field, of the same kind. */
    @SuppressWarnings("unchecked")
    public static <B extends FieldDescriptorBuilder> B h(Map<Class<?>, Annotation> properties) {
        D(properties);
        if (properties.containsKey(FieldTag.class)) {
            return (B) new TagBuilder();
        }
        return (B) new FieldDescriptorBuilder();
    }
}
