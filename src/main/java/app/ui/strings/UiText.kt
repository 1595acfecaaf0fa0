package app.ui.strings

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.ui6.wrapValues
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Text shown in the UI: a resource, a resource with arguments, a plural or a plain string, resolved
 * against the current resources inside composition.
 */
@Serializable(with = UiTextSerializer::class)
interface UiText {

    @Composable
    fun resolve(): String

    @Composable
    fun asPainter(): AnnotatedString

    @Composable
    fun asString(): String = resolve()

    companion object {
        val EMPTY = LocalizedStringPartB("")
        val Empty: UiText get() = EMPTY // welcome2: the name the series welcome's top bar reads

        fun resource(resId: Int): ResourceString = ResourceString(resId)

        fun resource(resId: Int, vararg args: Any): ResourceStringWithArgs = ResourceStringWithArgs(resId, wrapValues(args))

        fun fromResource(resId: Int): ResourceString = ResourceString(resId)

        /** compose2 (WeightedTextRow) names the resource text as UiText.ResourceString. */
        fun ResourceString(resId: Int): ResourceString = app.ui.strings.ResourceString(resId)

        fun fromResource(resId: Int, vararg args: Any): ResourceStringWithArgs =
            ResourceStringWithArgs(resId, wrapValues(args))

        fun resourceWithArgs(resId: Int, vararg args: Any): ResourceStringWithArgs =
            ResourceStringWithArgs(resId, wrapValues(args))

        fun formatted(resId: Int, vararg args: Any?): FormattedString = FormattedString(resId, wrapValues(args))

        fun text(string: String): LocalizedStringPartB = LocalizedStringPartB(string)
    }

    /** Texts shared by the settings dialogs (the inputs' placeholders). */
    object CommonStrings {
        @Composable
        fun deleteConfirm(): String = androidx.compose.ui.res.stringResource(app.R.string.setrows2_delete_confirm)

        @Composable
        fun emailToMeLabel(): String = androidx.compose.ui.res.stringResource(app.R.string.setrows2_email_to_me)
    }
}

/** The serialized name of UiText ("…ui.strings.LocalizedString"). */
typealias LocalizedString = UiText

/** UiText's serializer: the sealed serializer of its serializable texts (LocalizedStringArgument's). */
@Suppress("UNCHECKED_CAST")
object UiTextSerializer : KSerializer<UiText> by (LocalizedStringArgument.childSerializers[0] as KSerializer<UiText>)
