/*
 * Three independent weak-keyed maps; an entry can be dropped once its key is no longer strongly
 * reachable.
 */
package app.text.style;

import java.util.WeakHashMap;

public final class WeakCaches {

    public final WeakHashMap first = new WeakHashMap();

    public final WeakHashMap second = new WeakHashMap();

    public final WeakHashMap third = new WeakHashMap();
}
