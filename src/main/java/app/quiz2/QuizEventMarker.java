/*
 * Marker type that groups quiz effects under the shared state-effect type.
 */
package app.quiz2;

import app.mvi.StateEffect;

public interface QuizEventMarker extends StateEffect {
}
