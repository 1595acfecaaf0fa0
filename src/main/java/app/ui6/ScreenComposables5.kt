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
                // Type-argument serializers are passed in order to the generated-serializer
                // lookup; a null result is returned as is.
                serializer = PlatformSerializers.compiledSerializer(kClass.java, *serializers.toTypedArray())
            }
            return serializer
        }

        @JvmStatic
        fun getFocusOwnerState(node: FocusTargetNode): FocusTransactionManager {
            // Throws ClassCastException if the owner's focusOwner is not a FocusOwnerImpl, and
            // requireOwner fails for a node with no owner.
            val focusOwner = NodeOwners.requireOwner(node).focusOwner as FocusOwnerImpl
            return focusOwner.focusTransactionManager
        }

        @JvmStatic
        fun serializerForClassOrFail(kClass: KClass<*>): Serializer {
            // Never returns null; a class with no generated or built-in serializer ends in the
            // not-registered error.
            return findSerializerForClass(kClass) ?: PlatformSerializers.serializerNotRegistered(kClass)
        }

        @JvmStatic
        fun serializerForType(module: SerializerModule, type: KType): Serializer {
            // true asks the lookup to fail on missing serializers; a null result still ends in the
            // not-registered error for the type's class.
            return TypeSerializerLookup.serializerByType(module, type, true)
                ?: PlatformSerializers.serializerNotRegistered(PlatformSerializers.kClassOf(type))
        }

        @JvmStatic
        fun serializerForJavaType(module: SerializerModule, type: Type): Serializer {
            // The error message is built from the raw class of the Java type, so generic arguments
            // are not named in it.
            return JavaTypeSerializerLookup.serializerByJavaType(module, type, true)
                ?: throw SerializerNotFoundException(
                    PlatformSerializers.notRegisteredMessage(JavaTypeSerializerLookup.rawClass(type).kotlin)
                )
        }

        @JvmStatic
        fun serializerForKType(type: TypeReference): Serializer {
            // Resolves with an empty module, so only generated and built-in serializers can match.
            return serializerForType(EmptySerializerModule.instance, type)
        }

        @JvmStatic
        fun findSerializerForClass(kClass: KClass<*>): Serializer? {
            return PlatformSerializers.compiledSerializer(kClass.java)
                ?: (BuiltinSerializers.map as Map<*, *>)[kClass] as Serializer?
        }

        @JvmStatic
        fun serializerForTypeOrNull(module: SerializerModule, type: KType): Serializer? {
            // false makes the lookup return null instead of failing when no serializer is found.
            return TypeSerializerLookup.serializerByType(module, type, false)
        }

        @JvmStatic
        fun findSerializerForType(module: SerializerModule, typeArguments: List<KType>, failOnMissing: Boolean): ArrayList<Serializer>? {
            if (!failOnMissing) {
                val list = ArrayList<Serializer>(typeArguments.size)
                for (type in typeArguments) {
                    val serializer = serializerForTypeOrNull(module, type) ?: return null
                    list.add(serializer)
                }
                return list
            }
            val list = ArrayList<Serializer>(typeArguments.size)
            for (type in typeArguments) {
                list.add(serializerForType(module, type))
            }
            return list
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun screenPicker(levels: Array<FlexibilityLevel>, selectedLevel: FlexibilityLevel, onLevelSelected: (FlexibilityLevel) -> Unit, modifier: Modifier, composer: Composer, changeable: Int) {
            val c = composer as ComposerImpl
            c.startRestartGroup(525767936)
            c.startReplaceGroup(-1500392453)
            val levelsChanged = c.changed(levels)
            var rememberedRows = c.rememberedValue()
            val empty = ComposerDefaults.empty
            // Rows are rebuilt only when the levels array changes; otherwise the remembered
            // chunking is reused. Five levels give rows of sizes 2, 2 and 1.
            if (levelsChanged || rememberedRows === empty) {
                // Two levels per row
                rememberedRows = levels.asList().chunked(2)
                c.updateRememberedValue(rememberedRows)
            }
            val rows = rememberedRows as List<List<FlexibilityLevel>>
            c.end(false)
            val columnModifier = SizeKt.fillMaxWidth(modifier, 1.0f)
            val spacing = 12f
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(spacing), Alignments.start, c, 6)
            val columnKeyHash = c.compoundKeyHash
            val columnLocals = c.currentCompositionLocalMap()
            val columnContent = ModifierMaterializer.materialize(c, columnModifier)
            val columnFactory = NodeSetters.nodeFactory
            // Emitting a node requires an applier; without one composition fails here before any
            // node is created.
            if (c.applier == null) {
                Composables.invalidApplier()
            }
            c.startReusableNode()
            // New nodes are created only while inserting; otherwise the existing node at this
            // position is reused and its properties updated.
            if (c.inserting) {
                c.createNode(columnFactory)
            } else {
                c.useNode()
            }
            Composables.update(c, columnPolicy, NodeSetters.setMeasurePolicy)
            Composables.update(c, columnLocals, NodeSetters.setCompositionLocalMap)
            val setColumnKeyHash = NodeSetters.setCompositeKeyHash
            // The composite key hash is written to the node only on first insertion or when it
            // differs from the stored one.
            if (c.inserting || c.rememberedValue() != columnKeyHash) {
                KeyHashes.applyCompositeKeyHash(columnKeyHash, c, columnKeyHash, setColumnKeyHash)
            }
            Composables.update(c, columnContent, NodeSetters.setModifier)
            c.startReplaceGroup(877634725)
            for (row in rows) {
                val base = EmptyModifier.INSTANCE
                val rowModifier = SizeKt.fillMaxWidth(base, 1.0f)
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spacedBy(spacing), Alignments.top, c, 6)
                val rowKeyHash = c.compoundKeyHash
                val rowLocals = c.currentCompositionLocalMap()
                val rowContent = ModifierMaterializer.materialize(c, rowModifier)
                val rowFactory = NodeSetters.nodeFactory
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(rowFactory)
                } else {
                    c.useNode()
                }
                Composables.update(c, rowPolicy, NodeSetters.setMeasurePolicy)
                Composables.update(c, rowLocals, NodeSetters.setCompositionLocalMap)
                val setRowKeyHash = NodeSetters.setCompositeKeyHash
                if (c.inserting || c.rememberedValue() != rowKeyHash) {
                    KeyHashes.applyCompositeKeyHash(rowKeyHash, c, rowKeyHash, setRowKeyHash)
                }
                Composables.update(c, rowContent, NodeSetters.setModifier)
                val rowScope = RowScopeInstance.INSTANCE
                c.startReplaceGroup(-861842900)
                for (level in row) {
                    // Every chip gets weight 1 with fill, so chips in a row share its width
                    // equally and a lone chip in an odd last row spans the full width.
                    val chipModifier = rowScope.weight(base, 1.0f, true)
                    val title = StringResources.stringResource(c, level.titleRes)
                    val selected = selectedLevel == level
                    val labelStyle = TextStyles.chipStyle((c.consume(TypographyLocal.local) as AppTypography).label)
                    c.startReplaceGroup(-1799299488)
                    // The click lambda captures both onLevelSelected and level, so it is rebuilt
                    // when either differs. The 0x380 bits say whether the callback is known
                    // changed (256) or must be asked of the composer; otherwise the remembered
                    // lambda is reused.
                    val callbackChanged = (((changeable and 0x380) xor 0x180) > 256 && c.changed(onLevelSelected) || (changeable and 0x180) == 256) or c.changed(level)
                    var rememberedClick = c.rememberedValue()
                    if (callbackChanged || rememberedClick === empty) {
                        rememberedClick = { _: Any? -> onLevelSelected(level) }
                        c.updateRememberedValue(rememberedClick)
                    }
                    val onChipClick = rememberedClick as Function1<Any?, Unit>
                    c.end(false)
                    Chips.selectableChip(title, selected, chipModifier, null, labelStyle, onChipClick, c, 0, 8)
                }
                c.end(false)
                c.end(true)
            }
            c.end(false)
            c.end(true)
            val scope = c.endRestartGroup()
            if (scope != null) {
                // On recomposition the same arguments are replayed with bit 0 set, which forces
                // this group to run instead of skipping.
                scope.block = { restartComposer: Composer, _: Int ->
                    screenPicker(levels, selectedLevel, onLevelSelected, modifier, restartComposer, changeable or 1)
                }
            }
        }

        // The flexibility step (OnboardingStep.FLEXIBILITY): its content is app.compose.FlexibilityScreen.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        @androidx.compose.runtime.Composable
        fun screenContent(screenData: ScreenData) {
            // Created once and then reused, so the scaffold always receives the same no-op
            // handler instance across recompositions.
            val onEvent = androidx.compose.runtime.remember { { _: Any? -> } }
            ScreenHelpers.ScreenContent(
                currentScreen = screenData,
                onAction = onEvent,
                content = app.compose.ComposableCache.composable as @androidx.compose.runtime.Composable app.listitem.OnBoardingBackHandlerState.() -> Unit,
            )
        }

        @JvmStatic
        fun optionsSection(enabled: Boolean, selectedLevel: FlexibilityLevel, onLevelSelected: (FlexibilityLevel) -> Unit, modifier: Modifier, composer: Composer, changeable: Int) {
            val c = composer as ComposerImpl
            c.startRestartGroup(-1958858334)
            // Changed-flag bits per parameter: 0xe enabled, 0x70 selectedLevel, 0x380 onLevelSelected
            var dirty = if ((changeable and 0xe) == 0) {
                (if (c.changed(enabled)) 4 else 2) or changeable
            } else {
                changeable
            }
            if ((changeable and 0x70) == 0) {
                dirty = dirty or (if (c.changed(selectedLevel)) 32 else 16)
            }
            val flags = (if ((changeable and 0x380) == 0) dirty or (if (c.changedInstance(onLevelSelected)) 256 else 128) else dirty) or 0xc00
            val usedModifier: Modifier
            // Skips only when every parameter reports "unchanged" in its slot (2 + 16 + 128 + 1024
            // = 1170) and the force bit 0 is clear; any changed or uncertain parameter recomposes
            // the whole section.
            if ((flags and 0x16db) == 1170 && c.isSkipping()) {
                c.skipToGroupEnd()
                usedModifier = modifier
            } else {
                val base = EmptyModifier.INSTANCE
                val fullSize = SizeKt.fillMaxSize(base, 1.0f)
                val horizontalPadding = 24f
                // 24 is applied horizontally only; vertical padding stays 0.
                val padded = PaddingKt.padding(fullSize, horizontalPadding, 0.0f, 2)
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, c, 0)
                val columnKeyHash = c.compoundKeyHash
                val columnLocals = c.currentCompositionLocalMap()
                val columnContent = ModifierMaterializer.materialize(c, padded)
                val columnFactory = NodeSetters.nodeFactory
                if (c.applier == null) {
                    Composables.invalidApplier()
                }
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(columnFactory)
                } else {
                    c.useNode()
                }
                Composables.update(c, columnPolicy, NodeSetters.setMeasurePolicy)
                Composables.update(c, columnLocals, NodeSetters.setCompositionLocalMap)
                val setColumnKeyHash = NodeSetters.setCompositeKeyHash
                if (c.inserting || c.rememberedValue() != columnKeyHash) {
                    KeyHashes.applyCompositeKeyHash(columnKeyHash, c, columnKeyHash, setColumnKeyHash)
                }
                Composables.update(c, columnContent, NodeSetters.setModifier)
                val titleModifier = SizeKt.fillMaxWidth(base, 1.0f)
                val title = StringResources.stringResource(c, 2131887178)
                val titleStyle = (c.consume(TypographyLocal.local) as AppTypography).title
                val centerAlign = TextAlign.center
                Texts.text(title, titleModifier, 0L, 0L, null, null, null, 0L, null, TextAlign(centerAlign), 0L, 0, false, 0, 0, null, titleStyle, c, 48,
                    0, 65020)
                // The same 24 is reused as the picker's top gap under the title.
                val pickerModifier = PaddingKt.padding(base, 0.0f, horizontalPadding, 0.0f, 0.0f, 13)
                // selectedLevel and onLevelSelected sit in the same parameter slots in
                // screenPicker, so their changed bits are forwarded without shifting.
                screenPicker(FlexibilityLevel.values(), selectedLevel, onLevelSelected, pickerModifier, c, (flags and 0x70) or 0xc08 or (flags and 0x380))
                // 32 above the image separates it from the picker.
                val imageModifier = PaddingKt.padding(SizeKt.fillMaxWidth(base, 1.0f),
                    0.0f, 32f, 0.0f, 0.0f, 13)
                val painter = if (enabled) {
                    // Each branch has its own group key, so toggling enabled swaps groups instead
                    // of reusing the other branch's slots.
                    c.startReplaceGroup(771296194)
                    val enabledPainter = PainterResources.painterResource(2131231403, c, 0)
                    c.end(false)
                    enabledPainter
                } else {
                    c.startReplaceGroup(771385536)
                    val disabledPainter = PainterResources.painterResource(2131231404, c, 0)
                    c.end(false)
                    disabledPainter
                }
                Images.image(painter, null, imageModifier, Alignments.center, ContentScales.fit, 0.0f, null, c, 28080, 96)
                c.end(true)
                usedModifier = base
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.block = { restartComposer: Composer, _: Int ->
                    optionsSection(enabled, selectedLevel, onLevelSelected, usedModifier, restartComposer, changeable or 1)
                }
            }
        }
    }
}
