/*
 * Renders one of five Compose bodies, chosen by the tag: a personal-details settings list, a
 * paywall with a confirmation dialog, a row with a badge and either an info icon or a tappable
 * title, a bottom navigation bar, and a column of sheet options. The four captured values carry
 * each body's inputs and are cast on use, so the tag must match the value types or a
 * ClassCastException is thrown. Most bodies read the Composer and changed-bits int from the call
 * arguments, skip when nothing changed, and otherwise emit content while caching callbacks and
 * formatted text in remembered slots. Group starts and ends must stay balanced and in the same
 * order on every recomposition, because the runtime matches remembered slots by position.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.profile

import account.PersonalDetailsState
import android.content.Context
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import androidx.compose.foundation.c_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.material.h_2
import app.actions.ShowDialogAction
import app.actions.TabSelector
import app.async.TaskScope
import app.billing4.PaymentViewModel
import app.bottombar.BottomBar
import app.bottombar.BottomBarContent
import app.bottombar.TabItem
import app.callbacks.ValueCallback
import app.chips.Badges
import app.components.ConfirmationDialogs
import app.components.Dividers
import app.components.SaveableStates
import app.components.SettingsRows
import app.components.SheetItems
import app.components.StateKeys
import app.composeutil.ResourceGroups
import app.theme.ExtendedColors
import app.runtime.ComposableLambdas
import app.layout.Arrangements
import app.layout.ColumnPolicies
import app.layout.RowPolicies
import androidx.compose.foundation.layout.RowScope
import app.layout.Spacers
import app.listeners.OptionListener
import app.material.ColorsLocal
import app.material.IconViews
import app.material.Texts
import app.material.Typography
import app.material.TypographyLocal
import app.navactions.CloseCallback
import app.navhost.NavigationController
import navigation.BottomNavigationState
import app.node.NodeSetters
import app.nodehash.NodeHashes
import app.paywallui.PaywallContent
import app.purchase.DialogCallback
import app.purchase.PurchaseCallback
import app.purchase.PurchaseEffects
import app.resources.Painters
import androidx.compose.runtime.Composer
import app.runtime.ComposerHelpers
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import app.runtime.Remembered
import onboarding4.ScreenData
import app.semantics.ClickRole
import app.sheet.SheetContent
import app.sheetactions.OptionClickHandler
import app.suppliers.ValueSupplier
import app.navigation2.NavTab
import app.textlayout.TextAlignment
import app.textlayout.TextOverflowModes
import app.theme.ExtendedThemeLocals
import app.effects.TextStyles
import app.ui.Alignments
import app.ui.ComposedModifiers
import app.ui.EmptyModifier
import functions.ComposeSlotTriple
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import units2.MeasurementSystem
import app.util.CollectionUtils
import app.util.ListUtils
import app.util.MapUtils
import com.google.android.gms.internal.measurement.D3_2

/**
 * The meaning of first to fourth depends on tag: for tag 0 they are the details state, a
 * name-change callback, a ScreenActionHandler and a Context, and for the other tags each branch
 * casts them to its own types.
 */
class ScreenContent(
	val first: Any?,
	val second: Any?,
	val third: Any?,
	val fourth: Any?,
	val tag: Int,
) : ComposeSlotTriple<Any?, Any?, Any?, Unit> {

	/**
	 * p1 is the branch's receiver or data where one is used, p2 is the Composer and p3 is the
	 * changed-bits int. The result is always Unit.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun invoke(p1: Any?, p2: Any?, p3: Any?): Unit {
		// A slot that has never been written returns this sentinel, so every cache check below
		// compares against it by identity to tell "not yet stored" from a stored value.
		val empty = Remembered.EMPTY
		// Any tag other than 0 to 3 falls through to the sheet-options column.
		return when (tag) {
			0 -> {
				val composer = p2 as Composer
				val changed = (p3 as Number).toInt()
				// 0x51 keeps bits 0, 4 and 6, so skipping needs exactly bit 4 set and the composer
				// skipping. For example, changed = 16 skips, while changed = 17 recomposes.
				if ((changed and 0x51) == 16 && (composer as ComposerImpl).isSkipping()) {
					composer.skipToGroupEnd()
				} else {
					val nameTitle = UiText.resource(2131887685)
					val details = first as PersonalDetailsState
					val name = details.name
					val nameHint = ResourceString(2131886119)
					val nameEnabled = !details.nameDisabled
					val impl = composer as ComposerImpl
					// The callback is rebuilt only when onNameChange changes or on first
					// composition. Otherwise the same ValueCallback instance is reused, so the row
					// receives a stable lambda.
					impl.startReplaceableGroup(-516166338)
					val onNameChange = second as (String) -> Unit
					val nameChanged = impl.changed(onNameChange)
					var nameCallback = impl.rememberedValue()
					if (nameChanged || nameCallback === empty) {
						nameCallback = ValueCallback(6, onNameChange)
						impl.updateRememberedValue(nameCallback)
					}
					impl.end(false)
					// The field is editable only when nameDisabled is false.
					SettingsRows.textFieldRow(nameTitle, name, null, nameHint, nameEnabled, nameCallback as (String) -> Unit, impl, 0)

					impl.consume(ColorsLocal.LOCAL)
					// Rendering fails here if no ExtendedColors is provided to the composition.
					// The same lookup repeats before each divider.
					val colors = impl.consume(ExtendedThemeLocals.COLORS) as? ExtendedColors
						?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
					Dividers.divider(null, colors.dividerColor, 0.0f, 0.0f, impl, 0, 13)

					val optionTitle = ResourceString(2131886423)
					val titleRes = details.selectedOption.titleRes
					val optionText = ResourceString(titleRes).resolve(impl, 0)
					impl.startReplaceableGroup(-516152802)
					val handler = third as ScreenActionHandler
					val optionHandlerChanged = impl.changed(handler)
					var openOption = impl.rememberedValue()
					if (optionHandlerChanged || openOption === empty) {
						// Each value row gets its own OpenDialogAction index, from 0 for the
						// option row through 4 for the units row. Each action is cached against
						// the handler only.
						openOption = OpenDialogAction(handler, 0)
						impl.updateRememberedValue(openOption)
					}
					impl.end(false)
					SettingsRows.valueRow(optionTitle, optionText, null, 0, 0L, false, openOption as () -> Unit, impl, 0)

					impl.consume(ColorsLocal.LOCAL)
					val colors1 = impl.consume(ExtendedThemeLocals.COLORS) as? ExtendedColors
						?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
					Dividers.divider(null, colors1.dividerColor, 0.0f, 0.0f, impl, 0, 13)

					val ageTitle = ResourceString(2131887671)
					val age = details.age
					// A null age shows an empty value. For example, 34 becomes "34".
					val ageText = age?.toString() ?: ""
					impl.startReplaceableGroup(-516140453)
					val ageHandlerChanged = impl.changed(handler)
					var openAge = impl.rememberedValue()
					if (ageHandlerChanged || openAge === empty) {
						openAge = OpenDialogAction(handler, 1)
						impl.updateRememberedValue(openAge)
					}
					impl.end(false)
					SettingsRows.valueRow(ageTitle, ageText, null, 0, 0L, false, openAge as () -> Unit, impl, 0)

					impl.consume(ColorsLocal.LOCAL)
					val colors2 = impl.consume(ExtendedThemeLocals.COLORS) as? ExtendedColors
						?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
					Dividers.divider(null, colors2.dividerColor, 0.0f, 0.0f, impl, 0, 13)

					// Builds the title and opens the next replaceable group
					val heightTitle = ResourceString.let { ResourceGroups.stringWithGroup(2131886439, -516130135, impl) }
					val height = details.height
					val heightChanged = impl.changed(height)
					val units = details.units
					// The formatted height is cached against height and units only. A new
					// measureFormat with the same height and units keeps the old text.
					val heightKeysChanged = heightChanged or impl.changed(units)
					var heightText = impl.rememberedValue()
					val measureFormat = details.measureFormat
					if (heightKeysChanged || heightText === empty) {
						heightText = if (height == null) {
							""
						} else {
							// For example, height 180 with METRIC formats Measure(180,
							// CENTIMETER). The exact output depends on how measureFormat was
							// configured.
							val unit = when (units) {
								MeasurementSystem.IMPERIAL -> MeasureUnit.INCH
								MeasurementSystem.METRIC -> MeasureUnit.CENTIMETER
							}
							measureFormat.formatMeasures(Measure(height, unit))
						}
						impl.updateRememberedValue(heightText)
					}
					val heightValue = heightText as String
					// This end closes the group that stringWithGroup opened for the height title,
					// so it must stay paired with that call.
					impl.end(false)
					impl.startReplaceableGroup(-516126082)
					val heightHandlerChanged = impl.changed(handler)
					var openHeight = impl.rememberedValue()
					if (heightHandlerChanged || openHeight === empty) {
						openHeight = OpenDialogAction(handler, 2)
						impl.updateRememberedValue(openHeight)
					}
					impl.end(false)
					SettingsRows.valueRow(heightTitle, heightValue, null, 0, 0L, false, openHeight as () -> Unit, impl, 0)

					impl.consume(ColorsLocal.LOCAL)
					val colors3 = impl.consume(ExtendedThemeLocals.COLORS) as? ExtendedColors
						?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
					Dividers.divider(null, colors3.dividerColor, 0.0f, 0.0f, impl, 0, 13)

					// The same helper opens the group that the end after the weight text closes.
					val weightTitle = ResourceGroups.stringWithGroup(2131886458, -516115671, impl)
					val weight = details.weight
					val weightKeysChanged = impl.changed(weight) or impl.changed(units)
					var weightText = impl.rememberedValue()
					if (weightKeysChanged || weightText === empty) {
						val formatted = if (weight == null) {
							""
						} else {
							val unit = when (units) {
								// IMPERIAL weights are formatted in pounds and METRIC weights in
								// kilograms. A null weight shows an empty value.
								MeasurementSystem.IMPERIAL -> MeasureUnit.POUND
								MeasurementSystem.METRIC -> MeasureUnit.KILOGRAM
							}
							measureFormat.formatMeasures(Measure(weight, unit))
						}
						impl.updateRememberedValue(formatted)
						weightText = formatted
					}
					val weightValue = weightText as String
					impl.end(false)
					impl.startReplaceableGroup(-516111618)
					val weightHandlerChanged = impl.changed(handler)
					var openWeight = impl.rememberedValue()
					if (weightHandlerChanged || openWeight === empty) {
						openWeight = OpenDialogAction(handler, 3)
						impl.updateRememberedValue(openWeight)
					}
					impl.end(false)
					SettingsRows.valueRow(weightTitle, weightValue, null, 0, 0L, false, openWeight as () -> Unit, impl, 0)

					impl.consume(ColorsLocal.LOCAL)
					val colors4 = impl.consume(ExtendedThemeLocals.COLORS) as? ExtendedColors
						?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
					Dividers.divider(null, colors4.dividerColor, 0.0f, 0.0f, impl, 0, 13)

					// This also opens a group, which is closed after the units text is cached.
					val unitsTitle = ResourceGroups.stringWithGroup(2131886457, -516100881, impl)
					val unitsChanged = impl.changed(units)
					var unitsText = impl.rememberedValue()
					if (unitsChanged || unitsText === empty) {
						val ordinal = units.ordinal
						val context = fourth as Context
						// The text is built from two localized strings and a comma separator,
						// chosen by the enum ordinal. Any ordinal other than 0 or 1 throws.
						unitsText = when (ordinal) {
							1 -> D3_2.n(context.getString(2131887799), ", ", context.getString(2131887798))
							0 -> D3_2.n(context.getString(2131887796), ", ", context.getString(2131887794))
							else -> throw NoWhenBranchMatchedException()
						}
						impl.updateRememberedValue(unitsText)
					}
					val unitsValue = unitsText as String
					impl.end(false)
					impl.startReplaceableGroup(-516085731)
					val unitsHandlerChanged = impl.changed(handler)
					var openUnits = impl.rememberedValue()
					if (unitsHandlerChanged || openUnits === empty) {
						openUnits = OpenDialogAction(handler, 4)
						impl.updateRememberedValue(openUnits)
					}
					impl.end(false)
					SettingsRows.valueRow(unitsTitle, unitsValue, null, 0, 0L, false, openUnits as () -> Unit, impl, 0)
				}
				Unit
			}

			1 -> {
				// The paywall branch casts p1 to ScreenData. first is the analytics source, second
				// the dialog-visibility state, third the PaymentViewModel and fourth the
				// NavigationController.
				val screenData = p1 as ScreenData
				val composer = p2 as Composer
				var changed = (p3 as Number).toInt()
				// When the caller left bits 1 to 3 unset, the branch decides them itself: 4 if
				// screenData changed, otherwise 2. For example, changed = 16 with unchanged data
				// becomes 18.
				if ((changed and 0xe) == 0) {
					changed = changed or if ((composer as ComposerImpl).changed(screenData)) 4 else 2
				}
				// 0x5b keeps bits 0, 1, 3, 4 and 6, so only exactly 18 with a skipping composer
				// skips. From the example above, 18 skips, while 20 (changed data) recomposes.
				if ((changed and 0x5b) != 18 || !(composer as ComposerImpl).isSkipping()) {
					val products = screenData.productIds
					// A null product list, or a null item, aborts composition with "products not
					// found".
					val productId = if (products == null) null else ListUtils.optionalItem(products) as String?
					if (productId == null) {
						throw IllegalStateException("products not found")
					}
					// The analytics map holds the single entry source to the value of first.
					val analytics = MapUtils.singleEntryMap(Pair("source", first as String))
					val closeCallback = CloseCallback(fourth as NavigationController, 9)
					val viewModel = third as PaymentViewModel
					val purchaseCallback = PurchaseCallback(viewModel, 1)
					val impl = composer as ComposerImpl
					impl.startReplaceableGroup(-1076678697)
					val dialogVisible = second as MutableState<Boolean>
					val visibleChanged = impl.changed(dialogVisible)
					var showDialog = impl.rememberedValue()
					if (visibleChanged || showDialog === empty) {
						// The show-dialog action is cached against the visibility state, so
						// opening the dialog means setting that state to true.
						showDialog = ShowDialogAction(19, dialogVisible)
						impl.updateRememberedValue(showDialog)
					}
					impl.end(false)
					// Only the screenData bits (0xe) of changed are forwarded to the paywall,
					// merged with fixed flags.
					val paywall = PaywallContent.content(
						screenData, closeCallback, purchaseCallback, showDialog as () -> Unit, viewModel, false,
						analytics, productId, impl, (changed and 0xe) or 0x301c0000, 1424
					)
					// The dialog is wrapped in its own group so the slots after it line up whether
					// or not the dialog is emitted. Both dialog callbacks share the view model and
					// the visibility state.
					impl.startReplaceableGroup(-1076675099)
					if (dialogVisible.value) {
						ConfirmationDialogs.dialog(
							DialogCallback(viewModel, dialogVisible, 2),
							DialogCallback(viewModel, dialogVisible, 3),
							null, impl, 0, 4
						)
					}
					impl.end(false)
					val ids = screenData.productIds
					// The value returned by PaywallContent is passed on here together with two
					// items read from productIds.
					PurchaseEffects.observe(paywall, ListUtils.requiredItem(ids) as String, ListUtils.optionalItem(ids) as String?, null, impl, 0)
				} else {
					composer.skipToGroupEnd()
				}
				Unit
			}

			2 -> {
				// Row branch: first is an optional badge count, second an optional click action,
				// third an optional title and fourth the title's click action.
				val rowScope = p1 as RowScope
				val composer = p2 as Composer
				var changed = (p3 as Number).toInt()
				if ((changed and 0xe) == 0) {
					changed = changed or if ((composer as ComposerImpl).changed(rowScope)) 4 else 2
				}
				if ((changed and 0x5b) == 18 && (composer as ComposerImpl).isSkipping()) {
					composer.skipToGroupEnd()
				} else {
					val impl = composer as ComposerImpl
					impl.startReplaceableGroup(689184619)
					val modifier = EmptyModifier
					// The badge is drawn only for a non-null count. For example, 3 shows "3".
					val badgeCount = first as Int?
					if (badgeCount != null) {
						val badgeText = badgeCount.toString()
						val badgeStyle = TextStyles.derive((impl.consume(TypographyLocal.LOCAL) as Typography).labelStyle)
						val spacing = 8f
						Badges.badge(
							badgeText, b_2.r(modifier, spacing, 0.0f, 0.0f, 0.0f, 14), badgeStyle,
							b_2.c(spacing, 2f, 0.0f), impl, 3120
						)
					}
					impl.end(false)
					// The spacer takes all leftover width, pushing the following content to the
					// end of the row.
					Spacers.spacer(impl, rowScope.weight(modifier, 1.0f, true))
					// A non-null second wins over a title. fourth is only cast when a title is
					// shown, so it must then be a () -> Unit.
					if (second as (() -> Unit)? != null) {
						impl.startReplaceableGroup(-109637284)
						val infoModifier = c_2.c(modifier, false, null, null, second as () -> Unit, 7)
						val infoIcon = Painters.load(2131231171, impl, 0)
						impl.consume(ColorsLocal.LOCAL)
						val colors = impl.consume(ExtendedThemeLocals.COLORS) as? ExtendedColors
							?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
						IconViews.icon(infoIcon, null, infoModifier, colors.infoIconColor, impl, 48, 0)
						impl.end(false)
					} else if (third as String? != null) {
						impl.startReplaceableGroup(-109197921)
						val titlePadding = b_2.r(modifier, 8f, 0.0f, 0.0f, 0.0f, 14)
						// The title row is built by hand as a layout node: a measure policy is
						// created, then a node is inserted or reused, then its policy, locals, key
						// hash and modifier are set, in that order.
						val rowModifier = b_2.p(c_2.c(titlePadding, false, null, ClickRole(0), fourth as () -> Unit, 3), 0.0f, 4f, 1)
						val rowPolicy = RowPolicies.of(Arrangements.START, Alignments.CENTER_VERTICALLY, impl, 48)
						val keyHash = impl.compoundKeyHash
						val localMap = impl.currentLocalMap()
						val materialized = ComposedModifiers.materialize(impl, rowModifier)
						val factory = NodeSetters.CONSTRUCTOR
						if (impl.applier == null) {
							ComposerHelpers.invalidApplier()
						}
						impl.startReusableNode()
						if (impl.inserting) {
							impl.createNode(factory)
						} else {
							impl.useNode()
						}
						ComposerHelpers.set(impl, rowPolicy, NodeSetters.SET_MEASURE_POLICY)
						ComposerHelpers.set(impl, localMap, NodeSetters.SET_LOCALS)
						val setKeyHash = NodeSetters.SET_KEY_HASH
						// The key hash is written on insert, or when the remembered value no
						// longer matches the current compound key.
						if (impl.inserting || impl.rememberedValue() != keyHash) {
							NodeHashes.update(keyHash, impl, keyHash, setKeyHash)
						}
						ComposerHelpers.set(impl, materialized, NodeSetters.SET_MODIFIER)
						if (!(1.0f > 0.0)) {
							throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
						}
						// Weight 1 without fill lets the title take the remaining width of the
						// inner row, so long titles are ellipsized before the arrow.
						val weightElement = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), false)
						val titleStyle = TextStyles.derive((impl.consume(TypographyLocal.LOCAL) as Typography).labelStyle)
						val overflow = TextOverflowModes.ELLIPSIS
						val alignValue = TextAlignment.START
						val alignment = TextAlignment(alignValue)
						Texts.text(
							third as String, weightElement, 0L, 0L, null, null, null, 0L, null, alignment, 0L, overflow,
							false, 1, 0, null, titleStyle, impl, 0, 3120, 54780
						)
						val arrowModifier = r_2.r(b_2.r(modifier, 2f, 0.0f, 0.0f, 0.0f, 14), 18f)
						val arrowIcon = Painters.load(2131231138, impl, 0)
						impl.consume(ColorsLocal.LOCAL)
						val colors = impl.consume(ExtendedThemeLocals.COLORS) as? ExtendedColors
							?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
						IconViews.icon(arrowIcon, null, arrowModifier, colors.arrowIconColor, impl, 432, 0)
						// end(true) closes the node started by startReusableNode, and end(false)
						// closes the group opened for this branch. Swapping them breaks the group
						// structure.
						impl.end(true)
						impl.end(false)
					} else {
						// The empty group keeps every branch contributing exactly one group at
						// this position.
						impl.startReplaceableGroup(-107966446)
						impl.end(false)
					}
				}
				Unit
			}

			3 -> {
				val composer = p2 as Composer
				// The bottom-bar branch ignores the changed bits and rebuilds its content on every
				// call.
				val availability = (first as MutableState<BottomNavigationState>).value.availability
				// With no availability yet, nothing is emitted.
				if (availability != null) {
					val impl = composer as ComposerImpl
					impl.startReplaceableGroup(-2076847595)
					val availabilityChanged = impl.changed(availability)
					var items = impl.rememberedValue()
					val homeEnabled = availability.homeEnabled
					val builderEnabled = availability.builderEnabled
					// The list holds one TabItem per NavTab entry, in entry order. History and
					// Settings are always enabled, while Home, ZenlaTo and MyPlan follow
					// their availability flags. The list is rebuilt only when availability
					// changes.
					if (availabilityChanged || items === empty) {
						val entries = NavTab.entries
						val list = ArrayList<TabItem>(CollectionUtils.sizeOrDefault(entries, 10))
						items = list
						for (tab in entries) {
							list.add(
								TabItem(
									tab,
									tab == NavTab.Home && homeEnabled || tab == NavTab.ZenlaTo && builderEnabled ||
										tab == NavTab.History || tab == NavTab.MyPlan && availability.planEnabled ||
										tab == NavTab.Settings
								)
							)
						}
						impl.updateRememberedValue(items)
					}
					val tabItems = items as List<TabItem>
					impl.end(false)
					// With no explicit tab, the fallback order is Home if enabled, then
					// ZenlaTo if enabled, then Settings. Settings is always enabled in the
					// items above.
					val defaultTab = second as NavTab?
						?: if (homeEnabled) {
							NavTab.Home
						} else if (builderEnabled) {
							NavTab.ZenlaTo
						} else {
							NavTab.Settings
						}
					// The saved selection is keyed by the default tab, and its initial value comes
					// from a supplier cached against that same tab.
					val keys = arrayOf<Any?>(defaultTab)
					impl.startReplaceableGroup(-2076821311)
					val defaultChanged = impl.changed(defaultTab)
					var initialTab = impl.rememberedValue()
					if (defaultChanged || initialTab === empty) {
						initialTab = ValueSupplier(defaultTab, 23)
						impl.updateRememberedValue(initialTab)
					}
					impl.end(false)
					val selected = SaveableStates.rememberState(keys, null, initialTab as () -> Any?, impl, 8, 6) as MutableState<NavTab>
					val entry = (third as NavigationController).currentEntry()
					val targetKey: Any?
					if (entry != null) {
						// A target tab written into the current back-stack entry's saved state is
						// read and then removed, so it is applied only once.
						targetKey = entry.savedState().get(StateKeys.key("target_home_tab_key"))
						entry.savedState().remove(StateKeys.key("target_home_tab_key"))
					} else {
						targetKey = null
					}
					val targetKeyName = targetKey as String?
					var targetTab: NavTab? = null
					// The target is matched by each tab's key. An unknown key leaves targetTab
					// null, and the selection is left unchanged.
					if (targetKeyName != null) {
						for (tab in NavTab.values()) {
							if (tab.key == targetKeyName) {
								targetTab = tab
								break
							}
						}
					}
					if (targetTab != null) {
						// Only Home and ZenlaTo are checked against their flags here. For example,
						// a Home target with homeEnabled false and builderEnabled true falls back
						// to ZenlaTo when no default tab was passed.
						selected.value =
							if ((targetTab != NavTab.Home || homeEnabled) && (targetTab != NavTab.ZenlaTo || builderEnabled)) targetTab else defaultTab
					}
					val selectedTab = selected.value
					impl.startReplaceableGroup(-2076800454)
					val selectedChanged = impl.changed(selected)
					var onTabSelected = impl.rememberedValue()
					if (selectedChanged || onTabSelected === empty) {
						// The selector is cached against the selection state, so it writes into
						// the same MutableState that the saved selection uses.
						onTabSelected = TabSelector(23, selected)
						impl.updateRememberedValue(onTabSelected)
					}
					impl.end(false)
					BottomBar.bar(
						tabItems, selectedTab, onTabSelected as (NavTab) -> Unit, null,
						ComposableLambdas.remember(-1775111764, BottomBarContent(selected, fourth as MutableState<*>), impl), impl,
						24576
					)
				}
				Unit
			}

			else -> {
				// The sheet branch takes first as SheetContent, second as an OptionListener, third
				// as a TaskScope and fourth as h_2.
				val composer = p2 as Composer
				val changed = (p3 as Number).toInt()
				if ((changed and 0x51) == 16 && (composer as ComposerImpl).isSkipping()) {
					composer.skipToGroupEnd()
				} else {
					val modifier = EmptyModifier
					val columnModifier = r_2.j(modifier, 1f, 0.0f, 2)
					// The column stacks options from the top, aligned to the start. It is created
					// or reused with the same node steps as the title row in the row branch.
					val columnPolicy = ColumnPolicies.of(Arrangements.TOP, Alignments.START, composer, 0)
					val keyHash = ComposerHelpers.currentKeyHash(composer)
					val impl = composer as ComposerImpl
					val localMap = impl.currentLocalMap()
					val materialized = ComposedModifiers.materialize(composer, columnModifier)
					val factory = NodeSetters.CONSTRUCTOR
					if (impl.applier == null) {
						ComposerHelpers.invalidApplier()
					}
					impl.startReusableNode()
					if (impl.inserting) {
						impl.createNode(factory)
					} else {
						impl.useNode()
					}
					ComposerHelpers.set(composer, columnPolicy, NodeSetters.SET_MEASURE_POLICY)
					ComposerHelpers.set(composer, localMap, NodeSetters.SET_LOCALS)
					val setKeyHash = NodeSetters.SET_KEY_HASH
					if (impl.inserting || impl.rememberedValue() != keyHash) {
						NodeHashes.update(keyHash, impl, keyHash, setKeyHash)
					}
					ComposerHelpers.set(composer, materialized, NodeSetters.SET_MODIFIER)
					// The loop runs inside one group, so a changing option count stays contained
					// within it.
					impl.startReplaceableGroup(2072303524)
					for (option in (first as SheetContent).options) {
						SheetItems.item(
							option,
							OptionClickHandler(second as OptionListener, third as TaskScope, fourth as h_2, 19),
							null, composer, 0
						)
					}
					impl.end(false)
					// This end(true) closes the column node started by startReusableNode.
					impl.end(true)
				}
				Unit
			}
		}
	}

}
