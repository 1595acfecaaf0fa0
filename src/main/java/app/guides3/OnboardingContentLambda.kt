/*
 * Draws the guides onboarding screen from a GuidesBState: either an error screen with a retry
 * action, or a column of guide rows above a throttled primary button. The body runs against a
 * Composer, and every user action is wrapped in an invoker that calls onAction. Each wrapper is
 * remembered and rebuilt only when onAction changes, or, for a row, when its guide changes. Groups
 * and layout nodes are opened and closed in strict pairs, so any change to the tree must keep the
 * start and end calls balanced.
 */
package app.guides3

import androidx.compose.foundation.layout.PaddingModifiers
import androidx.compose.foundation.layout.SizeModifiers
import app.events.EventInvoker
import guides.state.GuidesBState
import app.onboarding.ui.ButtonComponents
import app.onboarding9.OnBoardingTheme
import app.ui6.ClickThrottle
import app.ui6.ErrorScreen
import app.ui6.StringResources
import app.ui6.SystemBars
import callbacks.ItemEventInvoker
import layout.Arrangements
import layout.ColumnPolicies
import layout.ColumnScopeImpl
import node.ComposeUiNode
import outline.KeyHashUpdates
import runtime.Composables
import runtime.Composer
import runtime.ComposerImpl
import scroll.Scrolling
import text.TextDefaults
import ui.Alignments
import ui.Modifier
import ui.ModifierMaterializer

class OnboardingContentLambda(
	val state: GuidesBState,
	val onAction: Function1<Any, Any>
) : Function2<Composer, Int, Unit> {
	override fun invoke(p1: Composer, p2: Int) {
		val c = p1 as ComposerImpl
		// When the change bits show no changed parameter and the composer allows skipping, the
		// whole body is skipped and the previous output is kept.
		if ((p2 and 0xb) == 2 && c.skipping) {
			c.skipToGroupEnd()
		} else {
			val backgroundColor = c.consume(OnBoardingTheme.LocalColors).backgroundMain
			SystemBars.setColor(backgroundColor, 0L, false, p1, 384, 2)
			val errorMessage = state.error
			val empty = Composer.Empty
			if (errorMessage != null) {
				// The error branch and the content branch use different group keys, so switching
				// between them replaces the slot contents instead of reusing them.
				c.startReplaceGroup(-235884226)
				c.startReplaceGroup(685128597)
				val changed = c.changed(onAction)
				var retryAction = c.rememberedValue()
				if (changed || retryAction === empty) {
					retryAction = EventInvoker(24, onAction)
					c.updateRememberedValue(retryAction)
				}
				c.end(false)
				ErrorScreen.Content(0, c, null, retryAction as Function0<*>)
				c.end(false)
			} else {
				c.startReplaceGroup(-235762086)
				val modifier = Modifier
				val fillModifier = SizeModifiers.fillMaxSize(modifier, 1.0f)
				val unusedStyle = TextDefaults.style
				val spacing = 8f
				val paddedModifier = PaddingModifiers.padding(fillModifier, 24f, spacing)
				val verticalArrangement = Arrangements.Top
				val alignment = Alignments.Start
				val measurePolicy = ColumnPolicies.columnMeasurePolicy(verticalArrangement, alignment, c, 0)
				val keyHash = c.compoundKeyHash
				val locals = c.currentCompositionLocalMap()
				val modifierApply = ModifierMaterializer.materialize(c, paddedModifier)
				val layoutNodeCtor = ComposeUiNode.Constructor
				// Creating a layout node needs an applier; without one, composition stops here.
				if (c.applier == null) {
					Composables.invalidApplier()
					throw NullPointerException()
				}
				// Each layout node follows the same order. The node is started, then created when
				// inserting or reused otherwise. After that come the measure policy and the
				// composition locals, the key hash only when new or changed, and finally the
				// modifier.
				c.startReusableNode()
				if (c.inserting) {
					c.createNode(layoutNodeCtor)
				} else {
					c.useNode()
				}
				val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
				Composables.set(c, measurePolicy, setMeasurePolicy)
				val setLocals = ComposeUiNode.SetResolvedCompositionLocals
				Composables.set(c, locals, setLocals)
				val setKeyHash = ComposeUiNode.SetCompositeKeyHash
				if (c.inserting || c.rememberedValue() != keyHash) {
					KeyHashUpdates.update(keyHash, c, keyHash, setKeyHash)
				}
				val setModifier = ComposeUiNode.SetModifier
				Composables.set(c, modifierApply, setModifier)

				// The list has weight 1 inside the outer column, so it fills the height the button
				// leaves and scrolls vertically when the rows overflow.
				val listModifier = PaddingModifiers.padding(
					Scrolling.verticalScroll(
						ColumnScopeImpl.weight(SizeModifiers.fillMaxWidth(modifier, 1.0f), 1.0f),
						Scrolling.rememberScrollState(c)
					),
					0.0f,
					16f,
					0.0f,
					spacing,
					5
				)
				val listPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(spacing), alignment, c, 6)
				val listKeyHash = c.compoundKeyHash
				val listLocals = c.currentCompositionLocalMap()
				val listModifierApply = ModifierMaterializer.materialize(c, listModifier)
				c.startReusableNode()
				if (c.inserting) {
					c.createNode(layoutNodeCtor)
				} else {
					c.useNode()
				}
				Composables.set(c, listPolicy, setMeasurePolicy)
				Composables.set(c, listLocals, setLocals)
				if (c.inserting || c.rememberedValue() != listKeyHash) {
					KeyHashUpdates.update(listKeyHash, c, listKeyHash, setKeyHash)
				}
				Composables.set(c, listModifierApply, setModifier)
				c.startReplaceGroup(1641432044)
				// Adds one row per guide, with each row's click wrapper remembered against both
				// onAction and that guide.
				for (guide in state.guides) {
					c.startReplaceGroup(-497269186)
					val changed = c.changed(onAction) or c.changed(guide)
					var guideAction = c.rememberedValue()
					if (changed || guideAction === empty) {
						guideAction = ItemEventInvoker(onAction, 10, guide)
						c.updateRememberedValue(guideAction)
					}
					c.end(false)
					GuidesContent.GuideRow(guide, guideAction as Function0<*>, null, c, 0)
				}
				c.end(false)
				// Closes the list node; the outer column node is closed after the button.
				c.end(true)

				val buttonLabel = StringResources.stringResource(c, 2131886818)
				c.startReplaceGroup(-1733920100)
				val changed = c.changed(onAction)
				var onNextAction = c.rememberedValue()
				if (changed || onNextAction === empty) {
					onNextAction = EventInvoker(25, onAction)
					c.updateRememberedValue(onNextAction)
				}
				c.end(false)
				// The next-step action goes through ClickThrottle before it reaches the button.
				val navigateToNext2 = ClickThrottle.rememberThrottled(onNextAction as Function0<*>, c)
				ButtonComponents.PrimaryButton(
					buttonLabel,
					PaddingModifiers.padding(SizeModifiers.fillMaxWidth(modifier, 1.0f), 0.0f, 0.0f, 0.0f, spacing, 7),
					0.0f,
					false,
					navigateToNext2,
					c,
					48,
					12
				)
				c.end(true)
				c.end(false)
			}
		}
	}
}
