/*
 * Builds the fact screen and its result content, plus two JSON serialization helpers. FactScreen
 * starts a one-time effect over the fact duration state and wraps each of its three callbacks in a
 * remembered CallbackRunner. It passes those wrappers to ActionCard, which remembers a state that
 * starts as false and builds a content panel around WorkoutScreenContent. ResultContent stacks a
 * title, the ErrorMessage row and two body texts in a column. Each composable opens a restart
 * group, skips when its changed bits report nothing new, and registers a restart block when it
 * closes the group. The last two functions resolve contextual and inline descriptors and pick the
 * JSON write mode for a descriptor.
 */
package app.ui6

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.r_2
import app.account.CallbackRunner
import app.dialog.YogaColors
import com.google.android.gms.internal.measurement.D3_2
import descriptors.PolymorphicKind
import descriptors.PrimitiveKind
import descriptors.SerialDescriptor
import descriptors.SerialKind
import descriptors.StructureKind
import json.Json
import jsoninternal.WriteMode
import app.runtime.ComposableLambdas
import layout.Arrangement
import layout.BoxKt
import layout.ColumnKt
import layout.RowKt
import layout.Spacers
import app.navigation3.ScreenLambda
import app.ui4.ColorScheme
import material3.ColorSchemeKt
import material3.IconKt
import material3.TextKt
import material3.Typography
import material3.TypographyKt
import modules.SerializersModule
import node.NodeSetters
import app.common.RecomposeDispatcher
import res.PainterResources_androidKt
import runtime.ComposeNodes
import runtime.Composer
import runtime.ComposerImpl
import runtime.Effects
import runtime.MutableState
import app.ui.ComposeScreenLambda
import setup.FactDurationEffect
import shape.RoundedCornerShapeKt
import app.theme.ExtendedTheme
import app.effects.TextStyles
import ui.Alignments
import ui.ComposedModifierKt
import ui.Modifier
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.countdown.HashUtils
import app.onboarding4.WorkoutScreenContent
import onboarding4.WorkoutType
import app.onboarding.yoga.YogaTypeListContent
import fenvarix.ZoneActionAdapter

/**
 * Draws one row on a rounded attention background: an icon, a 12 spacer and a caption text that
 * takes the remaining width.
 */
public fun ErrorMessage(modifier: Modifier?, composer: Composer?, changed: Int) {
    var composer = composer as ComposerImpl
    // Opens the restart group that endRestartGroup closes below; the pair must stay balanced on
    // both the skip branch and the compose branch.
    composer.startRestartGroup(-2039217666)
    val restartModifier: Modifier?
    if (((changed or 6) and 11) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
        restartModifier = modifier
    } else {
        // The layout starts from the bare Modifier, and this value is also what the restart block
        // receives.
        val modifier2 = Modifier
        composer.consume(ColorSchemeKt.LocalColorScheme)
        // This lookup throws IllegalStateException when LocalExtendedColors holds no YogaColors,
        // so the composable must run inside a theme that provides one.
        val colors = composer.consume(ExtendedTheme.LocalExtendedColors) as? YogaColors
            ?: throw IllegalStateException("No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        val shape = RoundedCornerShapeKt.RoundedCornerShape(10)
        val spacing = 12f
        // Background is applied before padding, so the 12 padding sits inside the rounded fill
        // rather than around it.
        val paddedModifier = PaddingKt.padding(BackgroundKt.background(modifier2, colors.attentionBackground, shape), spacing)
        val rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.rowArrangement, Alignments.verticalAlignment, composer, 0)
        val currentCompositeKeyHash = composer.compoundKeyHash
        val currentCompositionLocalMap = composer.currentCompositionLocalMap
        val modifier3 = ComposedModifierKt.materializeModifier(composer, paddedModifier)
        val lambda = NodeSetters.nodeConstructor
        // Node emission follows a fixed order: fail on a missing applier, start the reusable node,
        // create it on insertion or reuse it otherwise, then set the measure policy, locals, key
        // hash and modifier. The call composer.end(true) closes the node.
        if (composer.applier == null) {
            ComposeNodes.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(lambda)
        } else {
            composer.useNode()
        }
        ComposeNodes.set(composer, rowMeasurePolicy, NodeSetters.setMeasurePolicy)
        ComposeNodes.set(composer, currentCompositionLocalMap, NodeSetters.setCompositionLocalMap)
        val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
        // The key hash is written only on insertion or when the remembered hash differs, so an
        // unchanged hash costs no write on recomposition.
        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
            HashUtils.updateCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
        }
        ComposeNodes.set(composer, modifier3, NodeSetters.setModifier)
        IconKt.Icon(PainterResources_androidKt.painterResource(2131231134, composer, 0), "attention icon", null, (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).c(), composer, 48, 4)
        Spacers.spacer(composer, r_2.u(modifier2, spacing))
        val message = D3_2.l(UiText.Companion, 2131886510, composer, 0)
        val messageStyle = TextStyles.caption((composer.consume(TypographyKt.LocalTypography) as Typography).i)
        composer.consume(ColorSchemeKt.LocalColorScheme)
        val messageColors = composer.consume(ExtendedTheme.LocalExtendedColors) as? YogaColors
            ?: throw IllegalStateException("No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        TextKt.Text(message, r_2.f(modifier2, 1.0f), messageColors.primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, composer, 48, 0, 65528)
        composer.end(true)
        restartModifier = modifier2
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        // The runtime calls this block to rerun only this group; it receives the modifier that was
        // used and the original changed flags.
        endRestartGroup.block = RecomposeDispatcher(restartModifier, changed, 7)
    }
    return
}

/**
 * Lays out a column with a title, a 24 spacer, ErrorMessage, another 24 spacer, a description, a
 * 32 spacer and a note. Every colour lookup follows the same throwing rule as in ErrorMessage.
 */
public fun ResultContent(modifier: Modifier?, composer: Composer?, changed: Int) {
    var composer = composer as ComposerImpl
    composer.startRestartGroup(-531361928)
    val restartModifier: Modifier?
    if (((changed or 6) and 11) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
        restartModifier = modifier
    } else {
        val modifier2 = Modifier
        val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.columnArrangement, Alignments.horizontalAlignment, composer, 0)
        val currentCompositeKeyHash = composer.compoundKeyHash
        val currentCompositionLocalMap = composer.currentCompositionLocalMap
        val modifier3 = ComposedModifierKt.materializeModifier(composer, modifier2)
        val lambda = NodeSetters.nodeConstructor
        if (composer.applier == null) {
            ComposeNodes.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(lambda)
        } else {
            composer.useNode()
        }
        ComposeNodes.set(composer, columnMeasurePolicy, NodeSetters.setMeasurePolicy)
        ComposeNodes.set(composer, currentCompositionLocalMap, NodeSetters.setCompositionLocalMap)
        val setCompositeKeyHash = NodeSetters.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
            HashUtils.updateCompositeKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
        }
        ComposeNodes.set(composer, modifier3, NodeSetters.setModifier)
        val title = D3_2.l(UiText.Companion, 2131886515, composer, 0)
        // The title uses primaryText, while the two body texts below use secondaryText.
        val titleStyle = TextStyles.title(AppTheme.typography(composer).titleStyle)
        AppTheme.colors(composer)
        val titleColors = composer.consume(ExtendedTheme.LocalExtendedColors) as? YogaColors
            ?: throw IllegalStateException("No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        TextKt.Text(title, r_2.f(modifier2, 1.0f), titleColors.primaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65528)
        val spacing = 24f
        Spacers.spacer(composer, r_2.h(modifier2, spacing))
        // Passing 0 yields the value 2 in ErrorMessage's test, so that row can skip whenever the
        // composer is skipping.
        ErrorMessage(null, composer, 0)
        Spacers.spacer(composer, r_2.h(modifier2, spacing))
        val description = ResourceString(2131886514).asString(composer, 0)
        val descriptionStyle = TextStyles.body(AppTheme.typography(composer).bodyStyle)
        AppTheme.colors(composer)
        val descriptionColors = composer.consume(ExtendedTheme.LocalExtendedColors) as? YogaColors
            ?: throw IllegalStateException("No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        TextKt.Text(description, r_2.f(modifier2, 1.0f), descriptionColors.secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 48, 0, 65528)
        Spacers.spacer(composer, r_2.h(modifier2, 32f))
        val note = ResourceString(2131886513).asString(composer, 0)
        val noteStyle = TextStyles.body(AppTheme.typography(composer).bodyStyle)
        AppTheme.colors(composer)
        val noteColors = composer.consume(ExtendedTheme.LocalExtendedColors) as? YogaColors
            ?: throw IllegalStateException("No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        TextKt.Text(note, r_2.f(modifier2, 1.0f), noteColors.secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, noteStyle, composer, 48, 0, 65528)
        composer.end(true)
        restartModifier = modifier2
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = RecomposeDispatcher(restartModifier, changed, 6)
    }
    return
}

/**
 * Puts the three callbacks and a remembered state into a content panel whose body is
 * WorkoutScreenContent.
 */
public fun ActionCard(onQuit: (() -> Unit)?, onResume: (() -> Unit)?, onComplete: (() -> Unit)?, modifier: Modifier?, composer: Composer?, changed: Int) {
    var composer = composer as ComposerImpl
    composer.startRestartGroup(-249450489)
    // Each parameter owns a three-bit slot in changed, with masks 14, 112 and 896 for the
    // callbacks. When the caller left a slot at 0, it becomes 4 if the instance differs from the
    // last composition and 2 if it is the same. For example, an unchanged onQuit with changed 0
    // gives i = 2.
    var i = if ((changed and 14) == 0) (if (composer.changedInstance(onQuit)) 4 else 2) or changed else changed
    if ((changed and 112) == 0) {
        i = i or if (composer.changedInstance(onResume)) 32 else 16
    }
    // The or 3072 sets the low checked bit of the modifier slot, so the modifier blocks a skip
    // only if the caller set that slot's top bit.
    val dirty = (if ((changed and 896) == 0) i or (if (composer.changedInstance(onComplete)) 256 else 128) else i) or 3072
    val restartModifier: Modifier?
    if ((dirty and 5851) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
        restartModifier = modifier
    } else {
        val modifier2 = Modifier
        // This state is remembered across recompositions, starts as false, and is handed to
        // WorkoutScreenContent so the panel body keeps one instance.
        val dialogState = States.rememberState(false, composer, 6)
        // The expression (dirty shr 9) and 14 moves the modifier slot of dirty into the first
        // slot, which lines up with modifier2 as contentPanel's first argument.
        ContentPanels.contentPanel(modifier2, false, false, false, null, ComposableLambdas.composableLambda(145986271, WorkoutScreenContent(dialogState, onComplete, onQuit, onResume), composer), composer, ((dirty shr 9) and 14) or 0x30030, 28)
        restartModifier = modifier2
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        // The restart block gets the original callbacks, the modifier used and the caller's
        // changed flags, so a rerun repeats this exact call.
        endRestartGroup.block = ComposeScreenLambda(onQuit, onResume, onComplete, restartModifier, changed, 14)
    }
    return
}

/**
 * Caches each callback in a remembered wrapper, starts the duration effect once, then delegates
 * all drawing to ActionCard.
 */
public fun FactScreen(onQuit: () -> Unit, onResume: () -> Unit, onComplete: () -> Unit, factDuration: MutableState<*>, composer: Composer?, changed: Int) {
    var composer = composer as ComposerImpl
    composer.startRestartGroup(-1257436716)
    // Uses the same slot scheme as ActionCard, plus a fourth slot (mask 7168) for factDuration.
    // That slot is compared with changed rather than changedInstance.
    var i = if ((changed and 14) == 0) (if (composer.changedInstance(onQuit)) 4 else 2) or changed else changed
    if ((changed and 112) == 0) {
        i = i or if (composer.changedInstance(onResume)) 32 else 16
    }
    if ((changed and 896) == 0) {
        i = i or if (composer.changedInstance(onComplete)) 256 else 128
    }
    if ((changed and 7168) == 0) {
        i = i or if (composer.changed(factDuration)) 2048 else 1024
    }
    if ((i and 5851) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // Keying launchedEffect on Unit starts FactDurationEffect once, when the screen enters
        // composition. Later recompositions do not restart it, even if factDuration changes.
        val scope = ComposeScopes.rememberScope(composer)
        Effects.launchedEffect(composer, Unit, FactDurationEffect(scope, factDuration, null))
        // Each callback gets its own replaceable group, so the three remembered slots keep a fixed
        // order.
        composer.startReplaceableGroup(-667976751)
        // This is true only when the onQuit slot reads 4. With 2, the earlier CallbackRunner is
        // reused; Composer.Empty forces a wrapper on first composition.
        val quitChanged = (i and 14) == 4
        var rememberedQuit = composer.rememberedValue()
        val empty = Composer.Empty
        if (quitChanged || rememberedQuit == empty) {
            rememberedQuit = CallbackRunner(onQuit, 3)
            composer.updateRememberedValue(rememberedQuit)
        }
        val quitCallback = rememberedQuit as () -> Unit
        composer.end(false)
        composer.startReplaceableGroup(-667975053)
        val resumeChanged = (i and 112) == 32
        var rememberedResume = composer.rememberedValue()
        if (resumeChanged || rememberedResume == empty) {
            rememberedResume = CallbackRunner(onResume, 4)
            composer.updateRememberedValue(rememberedResume)
        }
        val resumeCallback = rememberedResume as () -> Unit
        composer.end(false)
        composer.startReplaceableGroup(-667973227)
        val completeChanged = (i and 896) == 256
        var rememberedComplete = composer.rememberedValue()
        if (completeChanged || rememberedComplete == empty) {
            rememberedComplete = CallbackRunner(onComplete, 5)
            composer.updateRememberedValue(rememberedComplete)
        }
        val completeCallback = rememberedComplete as () -> Unit
        composer.end(false)
        // ActionCard gets changed 0 and compares instances itself. Because the wrappers are reused
        // while the callbacks stay the same, it can skip.
        ActionCard(quitCallback, resumeCallback, completeCallback, null, composer, 0)
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.block = ComposeScreenLambda(onQuit, onResume, onComplete, factDuration, changed, 13)
    }
    return
}

/**
 * Follows contextual and inline descriptors until a concrete one remains. A contextual descriptor
 * is replaced by the descriptor of the module's contextual serializer for its captured class, then
 * resolved again. A contextual descriptor with no class or no registered serializer is returned
 * unchanged.
 */
public fun SerialDescriptor.resolveDescriptor(module: SerializersModule): SerialDescriptor {
    if (this.kind == SerialKind.CONTEXTUAL) {
        val kClass = Descriptors.capturedClass(this)
        var instance: SerialDescriptor? = null
        val serializer = if (kClass != null) module.getContextual(kClass, mj.L_2.d) else null
        if (serializer != null) {
            instance = serializer.descriptor
        }
        if (instance != null) {
            return instance.resolveDescriptor(module)
        }
    } else if (this.isInline) {
        // Element 0 is the wrapped value, so an inline class around an Int resolves to the Int
        // descriptor.
        return this.getElementDescriptor(0).resolveDescriptor(module)
    }
    return this
}

/**
 * Maps the descriptor kind to a JSON write mode: polymorphic gives POLY_OBJ, list gives LIST, map
 * depends on its key kind, and anything else gives OBJ.
 */
public fun SerialDescriptor.getWriteMode(json: Json): WriteMode {
    val kind = this.kind
    return if (kind is PolymorphicKind) {
        WriteMode.POLY_OBJ
    } else if (kind == StructureKind.LIST) {
        WriteMode.LIST
    } else if (kind == StructureKind.MAP) {
        // The key descriptor is resolved first, so a contextual or inline key is judged by its
        // underlying kind.
        val keyDescriptor = this.getElementDescriptor(0).resolveDescriptor(json.serializersModule)
        val keyKind = keyDescriptor.kind
        // ENUM is a SerialKind, not a PrimitiveKind, so it needs its own check; keys of either
        // kind are written in MAP mode.
        if (keyKind is PrimitiveKind || keyKind == SerialKind.ENUM) {
            WriteMode.MAP
        } else if (!json.configuration.allowStructuredMapKeys) {
            throw JsonErrors.invalidKeyKindException(keyDescriptor)
        } else {
            WriteMode.LIST
        }
    } else {
        WriteMode.OBJ
    }
}
