package app.ui6

/** This address with the device language as its `language` query parameter (see [getLanguageSuffix]). */
fun String.appendLanguageParam(): String = getLanguageSuffix(this)
