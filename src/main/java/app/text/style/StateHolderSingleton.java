/*
 * Exposes one process-wide StateHolder, created when this class is first initialized.
 */
package app.text.style;

public final class StateHolderSingleton {

    public static final StateHolder instance = new StateHolder();
}
