/*
 * Holds two immutable Int values, both zero by default, in a Serializable class.
 */
package app.compose3

import java.io.Serializable

class IntPair(val first: Int = 0, val second: Int = 0) : Serializable
