package app.booking.ui

import activity.ComponentActivity
import activitycompose.BackDispatcherLocals
import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.ViewModel
import backactions.BackPressLambda
import zenlato.ZenlaToViewModel
import buttons.PrimaryButtons
import com.google.android.gms.internal.measurement.D3_2
import components.ContextUtils
import components.SelectableCards
import components.StatefulScreens
import components.ViewModelProviders
import app.runtime.ComposableLambdas
import collections.persistent.ImmutableList
import immutable.ImmutableLists
import layout.Arrangements
import layout.ColumnModifiers
import layout.ColumnPolicies
import layout.InsetModifiers
import material.TextComposables
import material.Typography
import material.TypographyLocals
import modifier.Alignments
import modifier.EmptyModifier
import modifier.Modifier
import modifier.ModifierMaterializer
import node.NodeUpdaters
import outlined.CompositionHelpers
import resources.PainterResources
import restarts.EntryRestartLambda
import restarts.ListRestartLambda
import runtime.Composer
import runtime.ComposerImpl
import runtime.Remembered
import runtime.RuntimeFunctions
import screenrestart.ScreenRestartLambda
import scrolling.ScrollModifiers
import selection.SelectItemLambda
import app.effects.TextStyles
import text.ResourceText
import text.TextResource
import theme.Spacing
import theme.SpacingLocals
import workout.PlanState

object SelectionScreens {

    /**
     * Title, a weighted scrollable list of every exercise category, and a primary button that goes
     * back through the back dispatcher.
     */
    @JvmStatic
    fun SelectionScreen(type: PlanState.ExerciseCategory?, onSelect: SessionDurationUpdater?,
        modifier: Modifier?, composer: Composer?, changed: Int) {

        val context = composer as ComposerImpl
        context.startRestartGroup(1343726046)

        // Bits 0xe hold the change state of type and bits 0x70 that of onSelect. Each is computed
        // only when the caller left it zero.
        val typeDirty = if ((changed and 0xe) == 0) changed or (if (context.changed(type)) 4 else 2) else changed
        // The modifier slot is always marked as unchanged.
        val dirty = (if ((changed and 0x70) == 0) typeDirty or (if (context.changedInstance(onSelect)) 32 else 16) else typeDirty) or 0x180

        val restartModifier: Modifier?
        if ((dirty and 0x2db) == 146 && context.canSkip()) {
            context.skipToGroupEnd()
            restartModifier = modifier
        } else {
            val emptyModifier = EmptyModifier.INSTANCE
            val dispatcherOwner = BackDispatcherLocals.current(context)
            // The dispatcher is null when no owner is provided. It is passed to the button action
            // as is.
            val backDispatcher = dispatcherOwner?.dispatcher()
            val horizontalPadding = (context.consume(SpacingLocals.LOCAL_SPACING) as Spacing).horizontalPadding
            val paddedModifier = androidx.compose.foundation.layout.b_2.p(
                androidx.compose.foundation.layout.r_2.d(emptyModifier, 1.0f), horizontalPadding, 0.0f, 2
            )
            val columnModifier = InsetModifiers.withInsets(
                androidx.compose.foundation.layout.b_2.r(paddedModifier, 0.0f, 56f, 0.0f, 32f, 5)
            )
            val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, context, 0)

            // Emit the column layout node and apply its properties.
            val keyHash = context.compoundKeyHash
            val localMap = context.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(context, columnModifier)
            val nodeFactory = NodeUpdaters.CONSTRUCTOR
            // Nodes can only be emitted with an applier present. Without one this fails with
            // NullPointerException.
            if (context.applier == null) {
                RuntimeFunctions.invalidApplier()
                throw NullPointerException()
            }
            context.startReusableNode()
            // A new node is created on first insertion, otherwise the existing one is reused.
            if (context.inserting) {
                context.createNode(nodeFactory)
            } else {
                context.useNode()
            }
            RuntimeFunctions.setNodeProperty(context, measurePolicy, NodeUpdaters.SET_MEASURE_POLICY)
            RuntimeFunctions.setNodeProperty(context, localMap, NodeUpdaters.SET_LOCALS)
            val setKeyHash = NodeUpdaters.SET_KEY_HASH
            // The key hash is written only on insertion or when it differs from the remembered
            // one.
            if (context.inserting || context.rememberedValue() != keyHash) {
                CompositionHelpers.applyKeyHash(keyHash, context, keyHash, setKeyHash)
            }
            RuntimeFunctions.setNodeProperty(context, materialized, NodeUpdaters.SET_MODIFIER)

            TextComposables.text(
                D3_2.l(TextResource.Companion, 2131887896, context, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, TextStyles.titleStyle((context.consume(TypographyLocals.LOCAL_TYPOGRAPHY) as Typography).heading),
                context, 0, 0, 65534
            )

            val listModifier = ColumnModifiers.weight(emptyModifier, 1.0f)
            context.startReplaceableGroup(-206769881)
            var entries = context.rememberedValue()
            if (entries === Remembered.EMPTY) {
                // The category list is built once and remembered. Its order is the enum
                // declaration order, which sets the display order.
                entries = ImmutableLists.toImmutableList(PlanState.ExerciseCategory.entries)
                context.updateRememberedValue(entries)
            }
            val categories = entries as ImmutableList<*>
            context.end(false)

            // Shifting by 3 moves type's bits into the selected slot (0x70) and onSelect's into
            // 0x380. The 6 fills the items slot so it is not rechecked.
            val shifted = dirty shl 3
            SelectionList(categories, type, onSelect, listModifier, context, (shifted and 0x70) or 6 or (shifted and 0x380))

            val buttonModifier = androidx.compose.foundation.layout.r_2.f(emptyModifier, 1.0f)
            PrimaryButtons.primaryButton(ResourceText(2131886154), BackPressLambda(backDispatcher, 9), buttonModifier, false, context, 384, 8)
            // end(true) closes the column node opened above.
            context.end(true)
            restartModifier = emptyModifier
        }

        val restartScope = context.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock = ScreenRestartLambda(type, onSelect, restartModifier, changed, 3)
        }
    }

    /**
     * Scrollable column of selectable cards, one per item, marking the one equal to selected.
     */
    @JvmStatic
    fun SelectionList(items: ImmutableList<*>?, selected: PlanState.ExerciseCategory?, onSelect: SessionDurationUpdater?,
        modifier: Modifier?, composer: Composer?, changed: Int) {

        val composer2 = composer as ComposerImpl
        composer2.startRestartGroup(942597877)

        // Each parameter's change bits are computed only when the caller left its slot zero.
        var dirty = if ((changed and 0xe) == 0) (if (composer2.changed(items)) 4 else 2) or changed else changed
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer2.changed(selected)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composer2.changedInstance(onSelect)) 256 else 128)
        }
        val flags = if ((changed and 0x1c00) == 0) dirty or (if (composer2.changed(modifier)) 2048 else 1024) else dirty

        // The body is skipped only when items, selected, onSelect and modifier are all unchanged.
        if ((flags and 0x16db) == 1170 && composer2.canSkip()) {
            composer2.skipToGroupEnd()
        } else {
            val scrollModifier = ScrollModifiers.verticalScroll(modifier, ScrollModifiers.rememberScrollState(composer2))
            val columnModifier = androidx.compose.foundation.layout.r_2.f(
                androidx.compose.foundation.layout.b_2.p(scrollModifier, 0.0f, 20f, 1), 1.0f
            )
            // Cards are spaced 16 apart.
            val arrangement = Arrangements.spacedBy(16f)
            val measurePolicy = ColumnPolicies.columnMeasurePolicy(arrangement, Alignments.START, composer2, 6)

            // Emit the column layout node and apply its properties.
            val keyHash = composer2.compoundKeyHash
            val localMap = composer2.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(composer2, columnModifier)
            val nodeFactory = NodeUpdaters.CONSTRUCTOR
            if (composer2.applier == null) {
                RuntimeFunctions.invalidApplier()
                throw NullPointerException()
            }
            composer2.startReusableNode()
            if (composer2.inserting) {
                composer2.createNode(nodeFactory)
            } else {
                composer2.useNode()
            }
            RuntimeFunctions.setNodeProperty(composer2, measurePolicy, NodeUpdaters.SET_MEASURE_POLICY)
            RuntimeFunctions.setNodeProperty(composer2, localMap, NodeUpdaters.SET_LOCALS)
            val setKeyHash = NodeUpdaters.SET_KEY_HASH
            if (composer2.inserting || composer2.rememberedValue() != keyHash) {
                CompositionHelpers.applyKeyHash(keyHash, composer2, keyHash, setKeyHash)
            }
            RuntimeFunctions.setNodeProperty(composer2, materialized, NodeUpdaters.SET_MODIFIER)

            composer2.startReplaceableGroup(-404022602)
            for (item in items as Iterable<PlanState.ExerciseCategory>) {
                val itemModifier = androidx.compose.foundation.layout.r_2.f(EmptyModifier.INSTANCE, 1.0f)
                val icon = PainterResources.painterResource(item.iconRes, composer2, 0)
                val title = item.title
                val message = item.message
                // Equality with selected marks the card. A null selected marks none.
                val isSelected = selected == item
                composer2.startReplaceableGroup(1697829774)
                // The click lambda is rebuilt when onSelect is reported changed (256) or the item
                // changed, and reused otherwise.
                val invalid = ((flags and 0x380) == 256) or composer2.changed(item)
                var onItemClick = composer2.rememberedValue()
                if (invalid || onItemClick === Remembered.EMPTY) {
                    onItemClick = SelectItemLambda(onSelect, 26, item)
                    composer2.updateRememberedValue(onItemClick)
                }
                val onClick = onItemClick as Function1<*, *>
                composer2.end(false)
                SelectableCards.selectableCard(icon, title, isSelected, onClick, itemModifier, message, false, composer2, 24576, 64)
            }
            composer2.end(false)
            composer2.end(true)
        }

        val restartScope = composer2.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock = ListRestartLambda(items, selected, onSelect, modifier, changed, 28)
        }
    }

    /**
     * Entry screen. It obtains the workout builder view model with the activity as owner and
     * renders from its plan.
     */
    @JvmStatic
    fun ScreenContent(composer: Composer?, changed: Int) {

        val composer = composer as ComposerImpl
        composer.startRestartGroup(1953183124)

        // The body is skipped only when no flags were passed and the composer allows it.
        if (changed == 0 && composer.canSkip()) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(130235923)
            composer.startReplaceableGroup(1286732483)
            val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
            composer.startReplaceableGroup(151472513)
            var remembered = composer.rememberedValue()
            // The activity is looked up once from the context and remembered. The cast throws if
            // it is not a ComponentActivity.
            if (remembered === Remembered.EMPTY) {
                remembered = ContextUtils.findActivity(context) as ComponentActivity
                composer.updateRememberedValue(remembered)
            }
            val activity = remembered as ComponentActivity
            composer.end(false)
            val model: ViewModel = ViewModelProviders.obtainViewModel(
                ZenlaToViewModel::class.java, activity, null, activity.creationExtras(), null, composer, 16
            )
            composer.end(false)
            composer.end(false)
            val vm = model as ZenlaToViewModel

            // The third argument to screen is true while the collected plan is null.
            val planState = RuntimeFunctions.collectAsState(vm.plan, composer, 8)
            StatefulScreens.screen(
                null, false, planState.value as PlanState? == null, false, null,
                ComposableLambdas.composableLambda(-1383075396, BuilderScreenContent(vm, planState), composer),
                composer, 196608, 27
            )
        }

        val restartScope = composer.endRestartGroup()
        if (restartScope != null) {
            restartScope.updateBlock = EntryRestartLambda(changed, 16)
        }
    }
}
