/*
 * Models a quiz card as a sealed hierarchy. Both concrete states share title, question count,
 * duration and preview image, and InProgress also carries answeredQuestions.
 */
package app.common

import app.ui.strings.UiText

sealed class QuizState {
    /**
     * Groups the states that have content, letting the UI read previewImage without checking the
     * subtype.
     */
    sealed class ActiveState : QuizState() {
        abstract val previewImage: Int
    }
    data class InProgress(
        val title: String,
        val questionsAmount: Int,
        val duration: UiText,
        val answeredQuestions: Int,
        override val previewImage: Int
    ) : ActiveState()

    data class Default(
        val title: String,
        val questionsAmount: Int,
        val duration: UiText,
        override val previewImage: Int
    ) : ActiveState()

}
