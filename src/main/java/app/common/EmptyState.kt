/*
 * A singleton QuizState that equals any EmptyState, has a fixed hash code and prints as Empty.
 */
package app.common

object EmptyState : QuizState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is EmptyState
    }

    override fun hashCode(): Int = 464909933

    override fun toString(): String = "Empty"
}
