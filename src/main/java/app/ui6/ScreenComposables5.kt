/*
 * Finds serializers for Kotlin classes, Kotlin types and Java types, and also returns the focus
 * transaction manager behind a focus node. Type lookups go through TypeSerializerLookup or
 * JavaTypeSerializerLookup with a module. When the result is null, the public wrappers either hand
 * it back or route it to a not-registered failure. findSerializerForType builds one serializer per
 * type argument. createSerializer combines such a list with a class to produce a collection, map,
 * pair, triple or array serializer. Otherwise it falls back to a compiled serializer.
 */
package app.ui6

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.focus.FocusTargetNode
import builtins.ArrayListSerializer
import builtins.BuiltinSerializers
import builtins.HashMapSerializer
import builtins.HashSetSerializer
import builtins.LinkedHashMapSerializer
import builtins.LinkedHashSetSerializer
import builtins.MapEntrySerializer
import app.serialization3.PairSerializer
import builtins.PlatformSerializers
import builtins.ReferenceArraySerializer
import builtins.TripleSerializer
import components.Chips
import composeutil.KeyHashes
import focus.FocusTransactionManager
import image.Images
import java.lang.reflect.Type
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KClass
import kotlin.reflect.KType
import layout.Arrangements
import layout.ColumnPolicies
import layout.RowPolicies
import layout.RowScopeInstance
import material.Texts
import onboarding4.FlexibilityLevel
import onboarding4.ScreenData
import modules.EmptySerializerModule
import modules.SerializerModule
import node.NodeSetters
import resources.PainterResources
import runtime.Composables
import runtime.Composer
import runtime.ComposerDefaults
import runtime.ComposerImpl
import serialization.Serializer
import serialization.SerializerNotFoundException
import app.effects.TextStyles
import textstyle.TextAlign
import theme.AppTypography
import theme.TypographyLocal
import uilayout.ContentScales
import ui.Alignments
import ui.EmptyModifier
import ui.Modifier
import ui.ModifierMaterializer

/**
 * Subclasses implement the index, visibility, enabled, selection and reset state; the companion's
 * functions are static and use none of that state.
 */
abstract class ScreenComposables5 {

    abstract fun setIndex(index: Int)

    abstract fun isVisible(): Boolean

    abstract fun isEnabled(): Boolean

    abstract fun setVisible(visible: Boolean)

    abstract fun setEnabled(enabled: Boolean)

    abstract fun reset()

    abstract fun setSelection(selection: Int)

    companion object {

        @JvmStatic
        fun createSerializer(kClass: KClass<*>, serializers: ArrayList<Serializer>, elementClassifierIfArray: () -> Any?): Serializer? {
            var serializer: Serializer? = when (kClass) {
                // Read-only interfaces share a serializer with their mutable forms; for example,
                // List<String> with [stringSerializer] yields
                // ArrayListSerializer(stringSerializer).
                Collection::class, List::class, MutableList::class, ArrayList::class -> ArrayListSerializer(serializers[0])
                HashSet::class -> HashSetSerializer(serializers[0])
                Set::class, MutableSet::class, LinkedHashSet::class -> LinkedHashSetSerializer(serializers[0])
                HashMap::class -> HashMapSerializer(serializers[0], serializers[1])
                Map::class, MutableMap::class, LinkedHashMap::class -> LinkedHashMapSerializer(serializers[0], serializers[1])
                Map.Entry::class -> MapEntrySerializer(serializers[0], serializers[1])
                Pair::class -> PairSerializer(serializers[0], serializers[1])
                Triple::class -> TripleSerializer(serializers[0], serializers[1], serializers[2])
                else -> if (kClass.java.isArray) {
                    @Suppress("UNCHECKED_CAST")
                    val elementClass = elementClassifierIfArray.invoke() as KClass<Any>
                    ReferenceArraySerializer(elementClass, serializers[0])
                } else {
                    null
                }
            }
            // Not a built-in parametrized type: look for a generated serializer instead
            if (serializer == null) {
                // Argument serializers are spread as varargs; a null from this fallback is
                // returned unchanged.
                serializer = PlatformSerializers.compiledSerializer(kClass.java, *serializers.toTypedArray())
            }
            return serializer
        }

        @JvmStatic
        fun getFocusOwnerState(node: FocusTargetNode): FocusTransactionManager {
            // The cast throws ClassCastException if the owner's focusOwner is another
            // implementation.
            val focusOwner = NodeOwners.requireOwner(node).focusOwner as FocusOwnerImpl
            return focusOwner.focusTransactionManager
        }

        @JvmStatic
        fun serializerForClassOrFail(kClass: KClass<*>): Serializer {
            // A class with neither a compiled nor a built-in serializer goes to
            // serializerNotRegistered instead of yielding null.
            return findSerializerForClass(kClass) ?: PlatformSerializers.serializerNotRegistered(kClass)
        }

        @JvmStatic
        fun serializerForType(module: SerializerModule, type: KType): Serializer {
            // Differs from serializerForTypeOrNull only in passing true, and in sending a null
            // result to serializerNotRegistered for the type's class.
            return TypeSerializerLookup.serializerByType(module, type, true)
                ?: PlatformSerializers.serializerNotRegistered(PlatformSerializers.kClassOf(type))
        }

        @JvmStatic
        fun serializerForJavaType(module: SerializerModule, type: Type): Serializer {
            // A null lookup becomes SerializerNotFoundException whose message is built from the
            // Kotlin class of rawClass(type).
            return JavaTypeSerializerLookup.serializerByJavaType(module, type, true)
                ?: throw SerializerNotFoundException(
                    PlatformSerializers.notRegisteredMessage(JavaTypeSerializerLookup.rawClass(type).kotlin)
                )
        }

        @JvmStatic
        fun serializerForKType(type: TypeReference): Serializer {
            // The TypeReference is looked up as a KType against EmptySerializerModule.instance.
            return serializerForType(EmptySerializerModule.instance, type)
        }

        @JvmStatic
        fun findSerializerForClass(kClass: KClass<*>): Serializer? {
            // The compiled serializer wins; the built-in map is consulted only when that returns
            // null.
            return PlatformSerializers.compiledSerializer(kClass.java)
                ?: (BuiltinSerializers.map as Map<*, *>)[kClass] as Serializer?
        }

        @JvmStatic
        fun serializerForTypeOrNull(module: SerializerModule, type: KType): Serializer? {
            return TypeSerializerLookup.serializerByType(module, type, false)
        }

        @JvmStatic
        fun findSerializerForType(module: SerializerModule, typeArguments: List<KType>, failOnMissing: Boolean): ArrayList<Serializer>? {
            // Lenient path: returns null as soon as any argument lacks a serializer, dropping the
            // partial list, so [Int, Unknown] gives null.
            if (!failOnMissing) {
                val list = ArrayList<Serializer>(typeArguments.size)
                for (type in typeArguments) {
                    val serializer = serializerForTypeOrNull(module, type) ?: return null
                    list.add(serializer)
                }
                return list
            }
            // Strict path: each argument goes through serializerForType, so a missing one ends in
            // that failure and this branch never returns null.
            val list = ArrayList<Serializer>(typeArguments.size)
            for (type in typeArguments) {
                list.add(serializerForType(module, type))
            }
            return list
        }
    }
}
