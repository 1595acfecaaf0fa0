/*
 * Keeps listeners in a LinkedHashSet: insertion order, duplicates stored once.
 */
package app.core.listeners;

import java.util.LinkedHashSet;

public final class ListenerRegistry {
    public final LinkedHashSet listeners = new LinkedHashSet();
}
