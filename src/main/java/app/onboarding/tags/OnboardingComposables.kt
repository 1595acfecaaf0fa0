package app.onboarding.tags

import A.V0_2
import J0.k_2
import K9.t_2
import M.h_2
import U.Y3_2
import Y.n_2
import Y.o_2
import Y.w_2
import builder.ScreenHeaderConfig
import builderscreen.BaseOnBoardingBuilderScreen
import app.onboarding6.TagsScreenConfig
import app.ui6.E4_2
import app.ui6.j_2
import app.ui6.w3_2
import k0.m_2
import k0.p_2
import onboarding4.ScreenData
import model.SeriesTag
import app.graphics.geometry.C_2
import app.graphics.geometry.o0_2
import app.onboarding9.LocalOnBoardingColors
import app.onboarding9.LocalOnBoardingTypography
import app.onboarding9.OnBoardingColors
import app.onboarding9.OnBoardingTypography
import app.animation.transition.b0_2

fun TagChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: p_2?,
    composer: o_2,
    changed: Int,
) {
    val composerImpl = composer as Y.p_2
    composerImpl.b0(789540621)
    // Mask layout: 0xe is text, 0x70 is selected, 0x380 is onClick, and 0xc00 is always set for
    // modifier. The value 1170 = 2 + 16 + 128 + 1024, meaning every argument is reported
    // unchanged.
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.h(text)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.i(selected)) 32 else 16
    }
    dirty = (if ((changed and 0x380) == 0) dirty or (if (composerImpl.j(onClick)) 256 else 128) else dirty) or 0xc00
    val usedModifier: p_2?
    if ((dirty and 0x16db) == 1170 && composerImpl.F()) {
        composerImpl.T()
        usedModifier = modifier
    } else {
        val base = m_2.a
        val colors = composerImpl.m(LocalOnBoardingColors) as OnBoardingColors
        // First is the text color, second the background color
        val (textColor, backgroundColor) = if (selected) {
            Pair(C_2(colors.textPrimary), C_2(colors.accentPrimary))
        } else {
            Pair(C_2(colors.textSecondary), C_2(colors.backgroundOption))
        }
        val targetTextColor = textColor.a
        val targetBackgroundColor = backgroundColor.a
        // The background color reaches the chip through b0_2.a, just as the text color does below,
        // not directly.
        val chipModifier = androidx.compose.foundation.layout.b_2.o(
            E4_2.a(
                androidx.compose.foundation.a_2.b(
                    j_2.c(base, h_2.a(9)),
                    (b0_2.a(targetBackgroundColor, null, null, composerImpl, 0, 14).value as C_2).a,
                    o0_2.a,
                ),
                false,
                null,
                onClick,
                7,
            ),
            16f,
            15f,
        )
        val boxPolicy = F.p_2.e(k0.b_2.f, false)
        val keyHash = composerImpl.P
        val locals = composerImpl.o()
        val materialized = k0.r_2.d(composerImpl, chipModifier)
        val constructor = k_2.b
        if (composerImpl.a == null) {
            w_2.y()
            throw NullPointerException()
        }
        composerImpl.d0()
        if (composerImpl.O) {
            composerImpl.n(constructor)
        } else {
            composerImpl.m0()
        }
        w_2.J(composerImpl, boxPolicy, k_2.g)
        w_2.J(composerImpl, locals, k_2.f)
        val setKeyHash = k_2.j
        if (composerImpl.O || composerImpl.P() != keyHash) {
            u9.c_2.k(keyHash, composerImpl, keyHash, setKeyHash)
        }
        w_2.J(composerImpl, materialized, k_2.d)
        val style = t_2.a((composerImpl.m(LocalOnBoardingTypography) as OnBoardingTypography).chipLabel)
        val animatedTextColor = (b0_2.a(targetTextColor, null, null, composerImpl, 0, 14).value as C_2).a
        usedModifier = base
        Y3_2.b(
            text, null, animatedTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
            composerImpl, dirty and 0xe, 0, 65530,
        )
        composerImpl.t(true)
    }
    // The restart lambda replays the same arguments, so this chip can run again on its own.
    val restartScope = composerImpl.w()
    if (restartScope != null) {
        restartScope.d = Bd.g_2(text, selected, onClick, usedModifier, changed, 16)
    }
}

fun ScreenContent(screenData: ScreenData, composer: o_2, changed: Int) {
    val composerImpl = composer as Y.p_2
    composerImpl.b0(1360952618)
    val dirty = if ((changed and 0xe) == 0) (if (composerImpl.h(screenData)) 4 else 2) or changed else changed
    // With a single parameter, skipping needs 2 under mask 0xb.
    if ((dirty and 0xb) == 2 && composerImpl.F()) {
        composerImpl.T()
    } else {
        val config = screenData.requireScreenConfig() as TagsScreenConfig
        val header = ScreenHeaderConfig(2131887230)
        composerImpl.Z(-313137918)
        // onEvent is stored once and reused on every later run.
        var onEvent = composerImpl.P()
        if (onEvent === n_2.a) {
            onEvent = ga.a_2(25)
            composerImpl.j0(onEvent)
        }
        composerImpl.t(false)
        // The content lambda wraps TagSelectionContent built from config.modification under a
        // fixed key.
        BaseOnBoardingBuilderScreen(
            screenData,
            null,
            header,
            null,
            onEvent as Function1<*, *>,
            g0.c_2.c(416768066, TagSelectionContent(config.modification), composerImpl),
            composerImpl,
            (dirty and 0xe) or 0x36000,
            10,
        )
    }
    val restartScope = composerImpl.w()
    if (restartScope != null) {
        restartScope.d = Bd.f_2(screenData, changed, 19)
    }
}

fun TagList(
    tags: List<SeriesTag>,
    selectedTags: List<SeriesTag>,
    onToggle: (SeriesTag) -> Unit,
    modifier: p_2?,
    composer: o_2,
    changed: Int,
) {
    val composerImpl = composer as Y.p_2
    composerImpl.b0(-1938384277)
    // Same mask layout as TagChip: tags, selectedTags, onToggle, then the always-set modifier
    // bits. 1170 means nothing changed.
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.h(tags)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.h(selectedTags)) 32 else 16
    }
    dirty = (if ((changed and 0x380) == 0) dirty or (if (composerImpl.j(onToggle)) 256 else 128) else dirty) or 0xc00
    val usedModifier: p_2?
    if ((dirty and 0x16db) == 1170 && composerImpl.F()) {
        composerImpl.T()
        usedModifier = modifier
    } else {
        val base = m_2.a
        composerImpl.Z(-1545427219)
        // The value 32 in bits 0x70 means selectedTags was reported changed. In that case the name
        // set is rebuilt.
        val selectionChanged = (dirty and 0x70) == 32
        // Service names of the selected tags, recomputed when the selection changes
        var selectedNames = composerImpl.P()
        if (selectionChanged || selectedNames === n_2.a) {
            // Tags sharing a serviceName collapse into one entry. Chips are matched by name, not
            // by tag.
            selectedNames = selectedTags.map { it.serviceName }.toSet()
            composerImpl.j0(selectedNames)
        }
        composerImpl.t(false)
        val scrollModifier = V0_2.c(androidx.compose.foundation.layout.r_2.f(base, 1.0f), V0_2.b(composerImpl))
        // The value 16 sets the vertical padding and both spacing arguments of w3_2.b. The
        // horizontal padding is 24.
        val spacing = 16f
        val flowModifier = androidx.compose.foundation.layout.b_2.o(scrollModifier, 24f, spacing)
        val alignment = t5.h_2.Center
        val content = g0.c_2.c(174137905, Dh.s_2(tags, selectedNames as Set<*>, onToggle, 14), composerImpl)
        usedModifier = base
        w3_2.b(flowModifier, null, alignment, spacing, null, spacing, null, content, composerImpl, 12782976, 82)
    }
    val restartScope = composerImpl.w()
    if (restartScope != null) {
        restartScope.d = Bc.j_2(tags, selectedTags, onToggle, usedModifier, changed, 29)
    }
}
