/*
 * Provides shared Compose and media helpers along with a component dependency checker. The paywall
 * wrapper and the action button both take their colours and type styles from BadgeTheme and
 * BadgeDefaults. concatenateSources chains media sources in list order. resolveComponentGraph
 * registers each component under the types it provides, links each node to the providers of its
 * parameters, and then peels nodes off with Kahn's algorithm, throwing if any remain.
 * createListSaver is a thin wrapper over listSaver.
 */
package app.ui6

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2
import androidx.media3.exoplayer.source.MediaSource
import app.R
import app.billing.purchase.PanelLayouts
import app.billing.purchase.PaywallView
import app.onboarding.paywall.Disclaimer
import app.onboarding.paywall.PaywallContent
import app.onboarding9.BadgeDefaults
import app.onboarding9.BadgeTheme

/** Shared composables and utility helpers. */
object SharedHelpers {

    @Composable
    fun ContentWithState(
        state: PaywallView,
        modifier: Modifier = Modifier,
        content: @Composable ColumnScope.() -> Unit
    ) {
        // The disclaimer style is rebuilt from the current theme on each composition, so it
        // follows theme changes.
        val disclaimer = Disclaimer.rememberDisclaimer(
            borderColor = BadgeTheme.current.backgroundProductSelected,
            textStyle = BadgeDefaults.typography.caption2.copy(
                color = BadgeTheme.current.textMainBlack
            )
        )
        // Both locals are provided around PaywallContent, so the paywall and the caller's content
        // inherit the disclaimer style and the black main text colour without passing them down.
        CompositionLocalProvider(
            Disclaimer.defaultDisclaimerStyle provides disclaimer,
            LocalContentColor provides BadgeTheme.current.textMainBlack
        ) {
            PaywallContent(
                modifier = modifier,
                state = state,
                content = content
            )
        }
    }
    @Composable
    fun ActionButton(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        text: String = stringResource(R.string.tap_to_retry).uppercase(),
        enabled: Boolean = true
    ) {
        // When enabled, the button has the selected-product background with black text; when
        // disabled, it has the main background with white text.
        val bgColor = if (enabled) BadgeTheme.current.backgroundProductSelected
        else BadgeTheme.current.backgroundMain
        val fgColor = if (enabled) BadgeTheme.current.textMainBlack
        else BadgeTheme.current.textMainWhite
        val colors = ButtonDefaults.buttonColors(bgColor, fgColor)
        // The click handler is passed through rememberDebouncedClick rather than straight through.
        // The enabled flag only affects the colours chosen above.
        PanelLayouts.renderClickableLabel(
            onClick = rememberDebouncedClick(onClick = onClick),
            modifier = modifier,
            text = text,
            colors = colors,
            style = BadgeDefaults.typography.button.copy(
                letterSpacing = 1.5.sp
            ),
            shape = RectangleShape
        )
    }
    fun concatenateSources(sources: ArrayList<Pair<MediaSource, Long>>): ConcatenatingMediaSource2? {
        // An empty list yields null instead of a built concatenation.
        if (sources.isEmpty()) return null

        var builder = ConcatenatingMediaSource2.Builder()

        for (pair in sources) {
            // Capture source first by unpacking the pair
            val source = pair.first
            val durationMs = pair.second
            // Each pair's Long goes to the builder as the duration for that source, and sources
            // are added in list order.
            builder = builder.add(source, durationMs)
        }

        return builder.build()
    }
    /**
     * Throws IllegalArgumentException when two kind-0 components provide the same type, or z7.j_2
     * when the sort cannot drain every node.
     */
    fun resolveComponentGraph(components: ArrayList<z7.b_2>) {
        val size = components.size

        // 1. Initialize: create a node for each component and register its provided types
        val providerMap = HashMap<z7.h_2, MutableSet<z7.g_2>>(size)

        for (component in components) {
            val node = z7.g_2(component)

            for (providedType in component.b) {
                // Kind 0 may be provided by a single component only
                val isSingle = component.e == 0
                // Kind-0 providers register under a key with a false flag and all other kinds
                // under a true flag, so the two never share a provider set.
                val provideKey = z7.h_2(providedType, !isSingle)
                val providers = providerMap.getOrPut(provideKey) { HashSet() }
                // Only kind-0 registrations reject an existing provider; any other kind may add
                // any number of nodes to the same set.
                if (providers.isNotEmpty() && isSingle) {
                    throw IllegalArgumentException("Multiple components provide $providedType.")
                }
                providers += node
            }
        }

        // 2. Link: wire dependencies to providing nodes
        for (providers in providerMap.values) {
            for (dependent in providers) {
                for (parameter in dependent.a.c) {
                    // Parameters whose c is non-zero are never linked and take no part in the
                    // ordering.
                    if (parameter.c != 0) continue

                    val depNullable = parameter.b == 2
                    val depKey = z7.h_2(
                        parameter.a,
                        depNullable
                    )
                    // A parameter with no registered provider is skipped without error.
                    val depProviders = providerMap[depKey] ?: continue

                    for (dep in depProviders) {
                        dependent.b.add(dep)
                        dep.c.add(dependent)
                    }
                }
            }
        }

        // 3. Sort: repeatedly remove nodes that nothing is left waiting on (Kahn's algorithm)
        val allNodes = HashSet<z7.g_2>()
        for (providers in providerMap.values) {
            providers.forEach { allNodes += it }
        }

        val queue = HashSet<z7.g_2>()
        for (node in allNodes) {
            // The initial queue holds the nodes that no link step added anything to in c.
            if (node.c.isEmpty()) {
                queue += node
            }
        }

        var iter = 0
        while (queue.isNotEmpty()) {
            // Removal order from a HashSet is unspecified, so the order in which nodes are peeled
            // off is not fixed; only the final count matters.
            val provider = queue.iterator().next()
            queue.remove(provider)
            iter++

            for (consumer in provider.b) {
                consumer.c.remove(provider)
                if (consumer.c.isEmpty()) {
                    queue += consumer
                }
            }
        }

        // For example, if A needs B, then A.b is {B} and B.c is {A}. A starts in the queue, and
        // removing it empties B.c, so the count reaches 2. If A and B need each other, the queue
        // starts empty and the count stays 0.
        if (iter != components.size) {
            // If we can't process all nodes, something's wrong
            val problemComponents = ArrayList<z7.b_2>()
            for (node in allNodes) {
                // Only nodes that still have entries in both sets are reported.
                if (node.c.isNotEmpty() && node.b.isNotEmpty()) {
                    problemComponents += node.a
                }
            }
            throw z7.j_2(problemComponents)
        }
    }

    /**
     * Takes restore before save, the reverse of listSaver's parameter order, and forwards both by
     * name.
     */
    fun <Original, Saveable> createListSaver(
        restore: (List<Saveable>) -> Original?,
        save: SaverScope.(Original) -> List<Saveable>
    ): Saver<Original, Any> = listSaver(
        save = save,
        restore = restore
    )
}
