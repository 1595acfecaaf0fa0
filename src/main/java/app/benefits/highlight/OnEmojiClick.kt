/*
 * Event raised when a mood is tapped, carrying that mood.
 */
package app.benefits.highlight

public data class OnEmojiClick(val emoji: HighlightBenefitsState.Mood) : HighlightEvent
