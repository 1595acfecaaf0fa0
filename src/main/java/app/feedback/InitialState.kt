/*
 * Singleton case of the sealed feedback event hierarchy, with no payload.
 */
package app.feedback

object InitialState : WorkoutFeedbackAction()
