package app.text

/** A char sequence standing for the [text] it wraps (app.ui6.copyChars copies from the wrapped text). */
class WrappedCharSequence(val text: CharSequence) : CharSequence by text
