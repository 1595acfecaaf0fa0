/*
 * A marker type that adds no members beyond StateEffect.
 */
package app.dates;

import app.mvi.StateEffect;

public interface Selectable extends StateEffect {
}
