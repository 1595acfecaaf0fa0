package app.ui

/**
 * A one-argument event callback: either a bound reference to a receiver's method (such as a view
 * model's handleEvent), called by name, or a plain function. Two references to the same method of
 * the same receiver are equal, so they stay stable across recompositions.
 */
class ReferenceCallback private constructor(
    private val receiver: Any?,
    private val owner: Class<*>,
    private val name: String,
    private val function: ((Any?) -> Unit)?,
) : (Any?) -> Unit {

    constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int) :
        this(receiver, owner, name, null)

    @Suppress("UNCHECKED_CAST")
    constructor(function: Function1<*, Unit>) :
        this(function, function.javaClass, "invoke", function as (Any?) -> Unit)

    override fun invoke(p1: Any?) {
        if (function != null) {
            function.invoke(p1)
            return
        }
        owner.methods.first { it.name == name && it.parameterCount == 1 }.invoke(receiver, p1)
    }

    override fun equals(other: Any?): Boolean =
        other is ReferenceCallback && other.receiver == receiver && other.owner == owner && other.name == name

    override fun hashCode(): Int = (receiver.hashCode() * 31 + owner.hashCode()) * 31 + name.hashCode()
}
