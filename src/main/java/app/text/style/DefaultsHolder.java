/*
 * Stores the main coroutine dispatcher in a static field, read once when the class is first
 * initialized and shared from then on.
 */
package app.text.style;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class DefaultsHolder {

    public static final MainCoroutineDispatcher defaultValue;

    static {
        CoroutineDispatcher dispatchers = Dispatchers.getDefault();
        defaultValue = Dispatchers.getMain();
    }
}
