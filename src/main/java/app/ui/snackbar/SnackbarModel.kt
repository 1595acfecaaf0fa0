package app.ui.snackbar

import app.ui.strings.UiText

/**
 * Модель состояния Snackbar для UI-слоя.
 *
 * Данные для отображения уведомления:
 * - [visible] — видимость компонента
 * - [message] — сообщение
 * - [type] — тип snack-бара
 */
data class SnackbarModel(
    val visible: Boolean,
    val message: UiText,
    val type: ResultStatus?,
) {
    /**
     * The shared "nothing shown" state. Its type is null, so code that reads type has to handle
     * null.
     */
    companion object
    {
        /**
         * Пустое скрытое состояние.
         */
        val Hidden =
            SnackbarModel(
                visible = false,
                message = UiText.EMPTY,
                type = null
            )
    }
}
