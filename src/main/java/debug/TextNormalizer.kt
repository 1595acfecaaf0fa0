/*
 * Lowercases text, keeps only letters, digits and spaces, then splits on single spaces and keeps
 * only the words of two or more characters.
 */
package debug

import java.util.Locale

class TextNormalizer {

    companion object {
        @JvmStatic
        fun normalize(text: String): String {

            val builder = StringBuilder(100)

            val lowercase = text.lowercase(locale = Locale.ROOT)

            for (element in lowercase) {
                if (element.isLetterOrDigit() || element == ' ') {
                    builder.append(element)
                }
            }

            return builder.toString()
        }
    }

    fun tokenize(text: String): Array<String> {

        val list = ArrayList<String>()

        val tokens = text.split(' ')

        for (token in tokens) {
            // Empty and one-character tokens are dropped. For example, "a bc  d" splits into a,
            // bc, an empty token and d, and only bc is returned.
            if (token.length >= 2) {
                list.add(token)
            }
        }

        return list.toTypedArray()
    }
}
