/*
 * Builds a preview screen in Compose and the state-restoration and shimmer helpers used alongside
 * it. renderScreenWithViewModel gets a BaseComponent from the DI entry point, creates or reuses a
 * CyvoFenViewModel through a factory with one initializer, collects its state and effects, and
 * passes the state plus a handleEvent dispatcher to renderScreenContent, which draws the panel.
 * rememberSaveableKeyed and rememberShimmerParams are remember-style helpers: each reads
 * remembered slots in a fixed order and rebuilds a value only when its compared inputs change, so
 * the order of the rememberedValue calls has to stay as it is. The remaining functions build an
 * error message and fetch a remote config instance.
 */
package app.ui6

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import app.compose.MultiLambda
import app.compose.ComposeEffect
import app.compose.Composer
import app.compose.ComposerCompanion
import app.compose.ComposerImpl
import app.compose.ComposerKt
import app.di.AppComponent
import app.di.BaseComponent
import app.dialog.YogaColors
import app.entry.ScreenComponent
import bridelix.preview.BrideLixPreviewState
import app.geometry.Rect2
import app.graphics.geometry.ColorValue
import app.guides3.CallbackDispatcher
import app.guides3.RecomposeLambda
import app.inject.EntryPoints
import app.lang.IllegalBranchException
import app.lifecycle.ViewTreeOwner
import app.modifier.Modifier
import app.navigation.compose.NavController2
import app.navigation.locals.NavControllerLocals
import app.painter.ComposableLambdaIcon
import app.platform.CompositionLocals
import app.reflect.Reflection
import app.remoteconfig.RemoteConfig
import app.remoteconfig.RemoteConfigComponent
import app.runtime.ComposableLambdas
import app.saveable.RememberSaveableState
import app.saveable.SaveableEffect
import app.saveable.SaveableStateRegistry
import app.saveable.SaveableStateRegistryLocals
import app.saveable.Saver
import app.saveable.SaverDefaults
import app.services.ServiceLocator
import shimmer.Fill
import shimmer.Fixed
import shimmer.Shimmer
import app.shimmer.ShimmerBounds
import shimmer.ShimmerEffect
import app.shimmer.ShimmerEffectHandle
import app.shimmer.ShimmerLocals
import shimmer.ShimmerTheme
import app.theme.ExtendedThemeLocals
import app.training.WbPreviewArguments
import app.ui.strings.LocalizedStrings
import app.ui4.ColorSchemeLocals
import app.unit.Density
import app.viewmodel.ViewModelExtras
import app.viewmodel.ViewModelFactoryBuilder
import app.workout.preview.EventEmitterLambda
import app.workout.preview.CyvoFenEffect
import app.workout.preview.CyvoFenViewModel
import app.workout.preview.NavigationEffect
import app.workout.preview.WorkoutPlanContent
import app.workout.preview.WorkoutScreenLambda

object ScreenComposables6 {
    fun renderScreenContent(state: BrideLixPreviewState, modifier: Modifier?, onEvent: CallbackDispatcher, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(1638454833)
        var dirty = changed
        // Slot 0 holds state: 4 if it changed since the last composition, 2 if not, unless the
        // caller supplied bits already.
        if ((dirty and 0xe) == 0) dirty = (if (impl.changed(state)) 4 else 2) or dirty
        // Forcing 0x30 into the modifier slot means that, after the 0x2db mask, this slot always
        // reads 0x10 like an unchanged argument, so modifier never blocks skipping.
        dirty = (dirty or 0x30)
        if ((dirty and 0x380) == 0) dirty = ((if (impl.changedInstance(onEvent)) 0x100 else 0x80) or dirty)
        val modifierVal: Modifier?
        if ((dirty and 0x2db) == 146 && impl.skipping()) {
            impl.skipToGroupEnd()
            // When skipped the modifier is kept as passed, possibly null, so the restart block
            // below captures the caller's value.
            modifierVal = modifier
        } else {
            modifierVal = modifier ?: Modifier
            val icon = ComposableLambdaIcon.icon(2131231124, impl, 0)
            impl.consume(ColorSchemeLocals.LocalColorScheme)
            // Composition fails at this point unless an ExtendedMaterialTheme-style provider has
            // supplied YogaColors through LocalExtendedColors.
            val colors = (impl.consume(ExtendedThemeLocals.LocalExtendedColors) as? YogaColors) ?: throw IllegalStateException("No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            val colorValue = ColorValue(colors.textMain)
            impl.startReplaceableGroup(-899397663)
            val callbackChanged = (dirty and 0x380) == 256
            var rememberedValue = impl.rememberedValue()
            // The click handler is rebuilt only when onEvent is a different instance (slot value
            // 0x100), so an unchanged callback keeps the same lambda for the icon button.
            if (callbackChanged || rememberedValue == ComposerCompanion.Empty) {
                rememberedValue = EventEmitterLambda(onEvent, 0)
                impl.updateRememberedValue(rememberedValue)
            }
            impl.endReplaceableGroup(false)
            val iconContent = UiComponents.iconButton(icon, colorValue, rememberedValue as Function0<*>)
            val content = DialogComposablesKt.titledContent(LocalizedStrings.EMPTY, iconContent)
            // The body lambda is wrapped with a fixed key so its state survives recomposition, and
            // the modifier's change bits are moved from slot 1 into slot 0 by the shift.
            DialogComposablesKt.ContentPanel(modifierVal, false, false, false, content, ComposableLambdas.composableLambdaInstance(1123397897, WorkoutPlanContent(state, onEvent), impl), impl, ((dirty shr 3) and 0xe) or 0x30000, 0xe)
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = RecomposeLambda(state, modifierVal, onEvent, changed, 5)
        }
    }

    fun renderScreenWithViewModel(arguments: WbPreviewArguments, composer: Composer, changed: Int) {
        val impl = composer as ComposerImpl
        impl.startRestartGroup(1317952327)
        var dirty = changed
        if ((dirty and 0xe) == 0) dirty = (dirty or (if (impl.changed(arguments)) 4 else 2))
        // The 0xb mask looks at the force bit and the arguments slot: with changed 0 and arguments
        // unchanged, dirty is 2, so the body is skipped when the composer allows it.
        if ((dirty and 0xb) != 2 || !impl.skipping()) {
            impl.startReplaceableGroup(698461980)
            impl.startReplaceableGroup(-1990428150)
            val context = impl.consume(LocalContext) as Context
            val component = EntryPoints.rememberEntryPoint(context, ScreenComponent::class.java, impl, false) as ScreenComponent
            impl.startReplaceableGroup(1188240160)
            var rememberedValue = impl.rememberedValue()
            // The BaseComponent is fetched from the entry point only on the first composition and
            // then reused from the slot table.
            if (rememberedValue == ComposerCompanion.Empty) {
                rememberedValue = (component as AppComponent).baseComponentProvider.get() as BaseComponent
                impl.updateRememberedValue(rememberedValue)
            }
            val baseComponent = rememberedValue as BaseComponent
            impl.endReplaceableGroup(false)
            impl.endReplaceableGroup(false)
            // The initializer closes over the base component and the arguments; the factory below
            // runs it only when the store has no CyvoFenViewModel yet.
            val initializer = MultiLambda(baseComponent, 27, arguments)
            impl.startMovableGroup(419377738)
            // Throws when the composition has no view model store owner, so this screen must be
            // hosted where one is provided.
            val viewModelStoreOwner: ViewModelStoreOwner = ViewTreeOwner.current(impl) ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val modelClass = CyvoFenViewModel::class.java
            val kClass = Reflection.getOrCreateKotlinClass(modelClass)
            val initializerClass = Reflection.getOrCreateKotlinClass(CyvoFenViewModel::class.java)
            val factoryBuilder = ViewModelFactoryBuilder()
            factoryBuilder.addInitializer(initializerClass, initializer)
            val factory = factoryBuilder.build()
            // Owners with a default factory contribute their default creation extras; any other
            // owner gets empty extras.
            val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) viewModelStoreOwner.defaultViewModelCreationExtras else ViewModelExtras.EMPTY
            val viewModel = ViewModelHelpers.resolveViewModel(kClass, viewModelStoreOwner, factory, extras, impl)
            impl.endReplaceableGroup(false)
            val cyvoFenViewModel = viewModel as CyvoFenViewModel
            val nav = impl.consume(NavControllerLocals.LocalNavController) as NavController2?
            val screenState = ComposerKt.collectAsState(cyvoFenViewModel.state, impl, 8)
            val unit = Unit
            // Keyed on Unit, this effect starts once when the screen enters composition and is not
            // restarted on recomposition.
            ComposeEffect.launchedEffect(impl, unit, CyvoFenEffect(cyvoFenViewModel, null))
            // Each effect the view model emits is handed to the navigation handler, which may be
            // given a null controller if none is provided.
            EffectCollectors.collectEffects(cyvoFenViewModel, NavigationEffect(nav, null), impl, 0x48)
            // Events from the content are routed to handleEvent on this CyvoFenViewModel.
            val dispatcher = CallbackDispatcher(1, cyvoFenViewModel, CyvoFenViewModel::class.java, "handleEvent", "handleEvent(Ltech/torravel/fitapps_arch/mvi/Event;)V", 0, 2)
            // The modifier is passed as null and changed as 0, so renderScreenContent compares
            // every argument itself.
            renderScreenContent(screenState.value as BrideLixPreviewState, null, dispatcher, impl, 0)
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.block = WorkoutScreenLambda(arguments, changed, 0)
        }
    }

    fun unsavableStateMessage(value: Any?): String {
        return "$value cannot be saved using the current SaveableStateRegistry. The default " +
                "implementation only supports types which can be stored inside the Bundle. " +
                "Please consider implementing a custom Saver for this class and pass it to " +
                "rememberSaveable()."
    }

    fun getFirebaseInstance(): RemoteConfig {
        // The remote config is looked up through the service locator's RemoteConfigComponent under
        // the "firebase" key.
        return (ServiceLocator.get().get(RemoteConfigComponent::class.java) as RemoteConfigComponent).get("firebase")
    }

    fun rememberSaveableKeyed(inputs: Array<Any?>, saver: Saver<Any?, Any?>?, init: Function0<Any?>, composer: Composer, changed: Int, defaults: Int): Any? {
        var saverVal = saver
        val impl = composer as ComposerImpl
        // Bit 2 of defaults means the caller omitted the saver, so the default saver is used;
        // otherwise the saver must be non-null or the next cast throws.
        if ((defaults and 2) != 0) {
            saverVal = SaverDefaults.default
        }
        // The key is the current composite key hash in base 36, e.g. a hash of 1295 gives "zz"; a
        // negative hash gives a leading minus sign.
        val key = Integer.toString(ComposerKt.currentCompositeKeyHash(composer), 36)
        val typedSaver = saverVal!!
        val registry = impl.consume(SaveableStateRegistryLocals.LocalSaveableStateRegistry) as SaveableStateRegistry?
        var remembered = impl.rememberedValue()
        if (remembered == ComposerCompanion.Empty) {
            // On first composition a previously saved value is restored through the saver when the
            // registry has one for this key; otherwise init supplies the value.
            val restored: Any? = registry?.consumeRestored(key)
            val restoredValue: Any? = if (restored != null) typedSaver.restore(restored) else null
            val initial = restoredValue ?: init.invoke()
            remembered = RememberSaveableState(typedSaver, registry, key, initial, inputs)
            impl.updateRememberedValue(remembered)
        }
        val holder = remembered as RememberSaveableState
        var value: Any? = null
        // The remembered value is reused only while the inputs array matches element by element;
        // different inputs, or a null stored value, make init run again.
        if (inputs.contentEquals(holder.inputs)) {
            value = holder.value
        }
        if (value == null) {
            value = init.invoke()
        }
        val anyChanged = impl.changedInstance(holder) or
                ((((changed and 0x70) xor 0x30) > 32) && impl.changedInstance(typedSaver)) or
                impl.changedInstance(registry) or
                impl.changed(key) or
                impl.changedInstance(value) or
                impl.changedInstance(inputs)
        var effect = impl.rememberedValue()
        if (anyChanged || effect == ComposerCompanion.Empty) {
            effect = SaveableEffect(holder, typedSaver, registry, key, value, inputs)
            impl.updateRememberedValue(effect)
        }
        // The effect object is rebuilt whenever any of the holder, saver, registry, key, value or
        // inputs differs, and sideEffect runs it after the composition is applied.
        ComposeEffect.sideEffect(effect as Function0<*>, impl)
        return value
    }

    fun rememberShimmerParams(shimmerBounds: ShimmerBounds, theme: ShimmerTheme?, composer: Composer, changed: Int, defaults: Int): Shimmer {
        var themeVal = theme
        val impl = composer as ComposerImpl
        impl.startReplaceableGroup(-235286394)
        // Bit 2 of defaults means no theme was passed, so the theme is read from
        // LocalShimmerTheme; a null theme from either source throws at the next line.
        if ((defaults and 2) != 0) themeVal = impl.consume(ShimmerLocals.LocalShimmerTheme) as ShimmerTheme?
        val shimmerTheme = themeVal!!

        impl.startReplaceableGroup(-1415394465)
        val density = impl.consume(CompositionLocals.LocalDensity) as Density
        val shimmerWidthPx = density.toPx(shimmerTheme.shimmerWidth)
        impl.startReplaceableGroup(1259054565)
        val themeChanged = impl.changed(shimmerTheme)
        var rememberedValue = impl.rememberedValue()
        val empty = ComposerCompanion.Empty
        // A new ShimmerEffect is built whenever the theme changes; the launched effect below is
        // keyed on that instance, so its animation restarts with the new effect.
        if (themeChanged || rememberedValue == empty) {
            rememberedValue = ShimmerEffect(
                shimmerTheme.animationSpec,
                shimmerTheme.blendMode,
                shimmerTheme.rotation,
                shimmerTheme.shaderColors,
                shimmerTheme.shaderColorStops,
                shimmerWidthPx,
                null
            )
            impl.updateRememberedValue(rememberedValue)
        }
        impl.endReplaceableGroup(false)
        val shimmerEffectVal = rememberedValue as ShimmerEffect
        ComposeEffect.launchedEffect(impl, shimmerEffectVal, ShimmerEffectHandle(shimmerEffectVal, null))
        impl.endReplaceableGroup(false)

        impl.startReplaceableGroup(-1414462883)
        val context = impl.consume(LocalContext) as Context
        val displayMetrics = context.resources.displayMetrics

        impl.startReplaceableGroup(160946394)
        // Bounds are compared only when their slot is uncertain (0 xor 6 is 6, above 4); a slot of
        // 4 forces a rebuild without comparing, 2 or 6 skip it; a display size change also
        // rebuilds.
        val argChanged = ((((changed and 0xe) xor 6) > 4 && impl.changed(shimmerBounds)) || (changed and 6) == 4) or impl.changed(displayMetrics)
        var outputShaderRect = impl.rememberedValue()
        if (argChanged || outputShaderRect == empty) {
            outputShaderRect = when (shimmerBounds) {
                // Fixed bounds cover the whole display, e.g. a 1080 by 2400 pixel screen gives
                // Rect2(0, 0, 1080, 2400); Fill gives a zero rect and WRAP gives null.
                Fixed -> Rect2(
                    0f,
                    0f,
                    displayMetrics.widthPixels.toFloat(),
                    displayMetrics.heightPixels.toFloat()
                )
                Fill -> Rect2.ZERO
                ShimmerBounds.WRAP -> null
                else -> throw IllegalBranchException()
            }
            impl.updateRememberedValue(outputShaderRect)
        }
        val rect = outputShaderRect as Rect2?
        impl.endReplaceableGroup(false)
        impl.endReplaceableGroup(false)

        impl.startReplaceableGroup(-888692774)
        // The Shimmer is rebuilt whenever the theme, the effect instance or the rect changes, so
        // callers receive a new object only on those changes.
        val isChanged = impl.changed(shimmerTheme) or impl.changed(shimmerEffectVal) or impl.changed(rect)
        var rememberedShimmer = impl.rememberedValue()
        if (isChanged || rememberedShimmer == empty) {
            rememberedShimmer = Shimmer(shimmerTheme, shimmerEffectVal, rect)
            impl.updateRememberedValue(rememberedShimmer)
        }
        impl.endReplaceableGroup(false)
        impl.endReplaceableGroup(false)
        return rememberedShimmer as Shimmer
    }
}
