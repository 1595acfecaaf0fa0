/*
 * Marker interface that adds no members beyond StateEffect.
 */
package app.feature2;

import app.mvi.StateEffect;

public interface FeatureContract extends StateEffect {
}
