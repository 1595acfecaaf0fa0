/*
 * Declares three composables in one multifile JVM facade. The lazy list builds an item provider,
 * semantics, a measure policy and a modifier chain from the passed state, then hands them all to
 * one layout call. Each remembered piece is keyed on the inputs it depends on, so a change to
 * state, orientation or padding rebuilds only the pieces that use it. A scrolling sample form
 * shares its remembered values between its fields, and a tab bar reads the extended theme colours
 * before delegating to TabBarLayout.
 */
@file:JvmName("OnboardingScreens")
@file:JvmMultifileClass
package app.ui6

import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.components.SelectionField
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors
import app.tabs.TabBarDecoration
import app.tabs.TabBarState
import app.theme.LocalAppColors
import app.theme.LocalAppTypography

@Composable
fun LazyList(
    modifier: Modifier,
    state: G.D_2,
    contentPadding: PaddingValues,
    reverseLayout: Boolean,
    isVertical: Boolean,
    flingBehavior: C.f0_2,
    userScrollEnabled: Boolean,
    beyondBoundsItemCount: Int,
    horizontalAlignment: Alignment.Horizontal? = null,
    verticalArrangement: Arrangement.Vertical? = null,
    verticalAlignment: Alignment.Vertical? = null,
    horizontalArrangement: Arrangement.Horizontal? = null,
    content: (Any?) -> Unit
) {
    // Wrapping content lets the remembered provider below read the newest lambda on each
    // recomposition without being rebuilt when only content changes.
    val latestContent = rememberUpdatedState(content)
    // The item provider is derived from the latest content and only recreated when the state changes
    val itemProviderLambda = remember(state) {
        val itemScope = G.c_2()
        // With referentialEqualityPolicy, readers are notified whenever the derived value is a new
        // instance, even if it would compare equal to the old one.
        val intervalContentState = derivedStateOf(referentialEqualityPolicy(), El.n_2(1, latestContent))
        val itemProviderState = derivedStateOf(
            referentialEqualityPolicy(),
            A.q_2(intervalContentState, state, itemScope, 2)
        )
        // A function reference is returned instead of the value, so callers read the current
        // provider when they invoke it, not at composition time.
        itemProviderState::value
    }
    val semanticState = remember(state, isVertical) { G.d_2(state, isVertical, 0) }
    val coroutineScope = rememberCoroutineScope()
    val graphicsContext = K0.x0_2.e.current
    val stickyHeadersEnabled = !K0.x0_2.t.current
    // A change to any of these keys builds a new measure policy. itemProviderLambda and
    // coroutineScope stay the same for the same state, so they are not keys.
    val measurePolicy = remember(
        state,
        contentPadding,
        reverseLayout,
        isVertical,
        horizontalAlignment,
        verticalAlignment,
        horizontalArrangement,
        verticalArrangement,
        graphicsContext,
        stickyHeadersEnabled
    ) {
        G.s_2(
            state,
            isVertical,
            contentPadding,
            reverseLayout,
            itemProviderLambda,
            verticalArrangement,
            horizontalArrangement,
            stickyHeadersEnabled,
            beyondBoundsItemCount,
            coroutineScope,
            graphicsContext,
            horizontalAlignment,
            verticalAlignment
        )
    }
    // For example, isVertical = true gives Vertical, and that value also drives the semantics and
    // scroll setup below.
    val orientation = if (isVertical) C.j0_2.Vertical else C.j0_2.Horizontal
    // The caller's modifier comes first, ahead of state.l_2 and state.m, so it sits outermost in
    // the chain.
    val semanticsModifier = androidx.compose.foundation.lazy.layout.d_2.a(
        modifier.then(state.l_2).then(state.m),
        itemProviderLambda,
        semanticState,
        orientation,
        userScrollEnabled,
        reverseLayout
    )
    // This is rebuilt only when the state or beyondBoundsItemCount changes.
    val beyondBoundsState = remember(state, beyondBoundsItemCount) { G.f_2(state, beyondBoundsItemCount) }
    val layoutDirection = K0.x0_2.l.current
    // The modifier passes through I.O_2.h, then state.n.k, then j_2.f with the orientation, fling
    // and scroll flags. The result goes to one layout call together with the provider and the
    // measure policy.
    I.O_2.a(
        itemProviderLambda,
        j_2.f(
            I.O_2.h(
                semanticsModifier,
                beyondBoundsState,
                state.o,
                reverseLayout,
                layoutDirection,
                orientation,
                userScrollEnabled
            ).then(state.n.k),
            state,
            orientation,
            userScrollEnabled,
            reverseLayout,
            flingBehavior,
            state.g,
            null
        ),
        state.p,
        measurePolicy
    )
}

@Composable
fun FormSample(modifier: Modifier = Modifier) {
    // The column scrolls vertically, so the fields can grow taller than the screen.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp)
    ) {
        Text(
            text = "Option Centered",
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = LocalAppColors.current.text,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body
        )
        // These values survive recomposition and are shared between fields: the text field edits
        // goal, and the selection field shows it.
        val goal = rememberMutableState("Lose weight")
        val subtitleEnabled = rememberMutableState(false)
        val subtitle = rememberMutableState("I'm new to fitness")
        val expanded = rememberMutableState(false)
        // The subtitle is passed only while it is enabled; with the switch off, null is passed
        // instead. The trailing lambda stores the expanded flag it receives.
        SelectionField(
            goal.value,
            expanded.value,
            Modifier.padding(top = 32.dp),
            if (subtitleEnabled.value) subtitle.value else null
        ) { expanded.value = it }
        LabeledTextField("Title", goal.value, Modifier.padding(top = 32.dp)) { goal.value = it }
        Separator(null)
        SwitchRow(
            "Subtitle enabled",
            Modifier.padding(top = 8.dp),
            { subtitleEnabled.value = it },
            subtitleEnabled.value
        )
        // The subtitle text appears only while the switch is on, and it animates in and out.
        AnimatedVisibility(subtitleEnabled.value) {
            Text(subtitle.value)
        }
    }
}

/**
 * backgroundColor defaults to the extended theme background and throws IllegalStateException when
 * no ExtendedColors instance is provided. The body repeats that lookup to get onBackground for the
 * content colour.
 */
@Composable
fun TabBar(
    state: TabBarState,
    modifier: Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    decoration: TabBarDecoration? = null,
    backgroundColor: Color = (LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )).background,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
) {
    // The extended colours have to be provided by an enclosing ExtendedMaterialTheme
    val extendedColors = LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    // The bar fills the full width and draws its background before passing the state, padding and
    // colours to TabBarLayout.
    TabBarLayout(
        state,
        modifier.fillMaxWidth().background(backgroundColor),
        contentPadding,
        U.a4_2.b.current.a,
        contentColor = extendedColors.onBackground,
        decoration = decoration,
        horizontalAlignment = horizontalAlignment
    ) {}
}
