/*
 * Overwrites the primitive's text state with the given text.
 */
package app.ui8

class SetPrimitiveLambda(val primitiveValue: ConfigValue.PrimitiveValue) : (String) -> Unit {

    override fun invoke(text: String) {
        primitiveValue.state.value = text
    }
}
