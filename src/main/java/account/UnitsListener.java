/*
 * Marker interface with no members of its own; its implementers count as StateEffect values.
 */
package account;

import app.mvi.StateEffect;

public interface UnitsListener extends StateEffect {
}
