/*
 * A callback that receives each ProviderResult change through onChanged.
 */
package app.observer;

public interface Observer {
    void onChanged(ProviderResult result);
}
