/*
 * Models an editable config tree as a sealed hierarchy. Objects map keys to child values, and
 * arrays hold ordered children. Primitives keep their text in a Compose state, so any edit
 * recomposes whatever reads it.
 */
package app.ui8

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap

sealed class ConfigValue {

    data class ObjectValue @JvmOverloads constructor(
        val entities: SnapshotStateMap<String, ConfigValue>,
        @JvmField val expanded: MutableState<Boolean> = mutableStateOf(false),
    ) : ConfigValue() {
        override fun toString(): String = "Object(entities=$entities, expanded=$expanded)"
    }

    data class ArrayValue @JvmOverloads constructor(
        @JvmField val items: SnapshotStateList<ConfigValue>,
        @JvmField val expanded: MutableState<Boolean> = mutableStateOf(false),
    ) : ConfigValue() {
        override fun toString(): String = "Array(items=$items, expanded=$expanded)"
    }

    data class PrimitiveValue(val state: MutableState<String>) : ConfigValue() {
        override fun toString(): String = "Primitive(state=$state)"
    }
}
