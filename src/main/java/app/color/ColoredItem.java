/*
 * Contract for items that supply a color resource id through getColorRes.
 */
package app.color;

public interface ColoredItem {
    int getColorRes();
}
