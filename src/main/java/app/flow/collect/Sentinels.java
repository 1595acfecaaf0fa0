/*
 * One Object instance that differs from any other value when compared with ==.
 */
package app.flow.collect;

/**
 * Marker object.
 */
public abstract class Sentinels {
    public static final Object SENTINEL = new Object();
}
