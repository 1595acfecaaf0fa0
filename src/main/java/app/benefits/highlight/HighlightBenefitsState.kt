/*
 * Describes what a mood-picking screen shows: loading and error status, a title, a subtitle and a
 * list of moods, each marked as selected or not. Mood is a fixed catalogue, and each entry holds
 * its icon, label, positive or negative polarity and analytics key. allEmojis builds one
 * unselected entry per Mood, in declaration order. selectedEmojis reads the chosen moods back out
 * of the list.
 */
package app.benefits.highlight

import app.R
import app.errors.ErrorState
import app.mvi.StateSignal
import app.navigation2.ImageData
import app.ui.strings.ResourceString
import app.ui.strings.UiText

/**
 * The defaults give an idle screen with empty texts and no moods, so a caller must supply entries
 * such as allEmojis before any mood appears.
 */
public data class HighlightBenefitsState(
  val loading: Boolean = false,
  val error: ErrorState? = null,
  val title: UiText = UiText.EMPTY,
  val subtitle: UiText = UiText.EMPTY,
  val emojis: List<EmojiData> = emptyList(),
) : StateSignal {

  /**
   * The first six entries are positive and the last three are negative; the declaration order also
   * sets the order of allEmojis.
   */
  public enum class Mood(
    val icon: ImageData,
    val title: UiText,
    /** Whether this is a positive or negative sensation. */
    val isPositive: Boolean,
    /** Key used in analytics. */
    val analyticsKey: String,
  ) {
    Relaxed(
      icon = ImageData(res = R.drawable.emoji_relaxed),
      title = ResourceString(R.string.core_thl_highlight_30sec_emoji_relaxed),
      isPositive = true,
      analyticsKey = "relaxed",
    ),
    Energized(
      icon = ImageData(res = R.drawable.emoji_energized),
      title = ResourceString(R.string.core_thl_highlight_30sec_emoji_energized),
      isPositive = true,
      analyticsKey = "energized",
    ),
    Calm(
      icon = ImageData(res = R.drawable.emoji_calm),
      title = ResourceString(R.string.core_thl_highlight_30sec_emoji_calm),
      isPositive = true,
      analyticsKey = "calm",
    ),
    Focused(
      icon = ImageData(res = R.drawable.emoji_focused),
      title = ResourceString(R.string.core_thl_highlight_30sec_emoji_focused),
      isPositive = true,
      analyticsKey = "focused",
    ),
    FeelsBetter(
      icon = ImageData(res = R.drawable.emoji_feels_better),
      title = ResourceString(R.string.core_thl_highlight_30sec_emoji_feels_better),
      isPositive = true,
      analyticsKey = "body_feels_better",
    ),
    Mindful(
      icon = ImageData(res = R.drawable.emoji_more_mindful),
      title = ResourceString(R.string.core_thl_highlight_30sec_emoji_more_mindful),
      isPositive = true,
      analyticsKey = "more_mindful",
    ),
    Tensed(
      icon = ImageData(res = R.drawable.emoji_tensed),
      title = ResourceString(R.string.core_thl_highlight_30sec_emoji_tensed),
      isPositive = false,
      analyticsKey = "tensed",
    ),
    Tired(
      icon = ImageData(res = R.drawable.emoji_tired),
      title = ResourceString(R.string.core_thl_highlight_30sec_emoji_tired),
      isPositive = false,
      analyticsKey = "tired",
    ),
    Same(
      icon = ImageData(res = R.drawable.emoji_the_same_as_before),
      title = ResourceString(R.string.core_thl_highlight_30sec_emoji_the_same_as_before),
      isPositive = false,
      analyticsKey = "the_same_as_before",
    ),
  }

  /**
   * As a data class, two entries are equal only when both the mood and the selected flag match.
   */
  public data class EmojiData(
    val emoji: Mood,
    val selected: Boolean,
  )

  /**
   * This is recomputed on every access and keeps list order; for example, [Calm selected, Tired
   * unselected, Same selected] gives [Calm, Same], and it is empty when nothing is selected.
   */
  public val selectedEmojis: List<Mood>
    get() = emojis.filter { it.selected }.map { it.emoji }

  public companion object {
    public val DEFAULT: HighlightBenefitsState = HighlightBenefitsState()

    /**
     * This is built once, when the companion initialises, and holds nine unselected entries.
     */
    public val allEmojis: List<EmojiData> = Mood.entries.map { EmojiData(it, false) }
  }
}
