/*
 * Renders the stored content one of two ways, chosen by kind: 0 uses LayoutUtils.ProvideFontScale
 * and any other value uses ThemedContent.
 */
package app.onboarding2

import Y.o_2
import Y.w_2
import app.ui.navigation.ThemedContent
import app.ui6.LayoutUtils
import app.runtime.b_2

public class SwitchableContentLambda(
    private val content: b_2,
    private val changedFlags: Int,
    private val kind: Int,
) : Function2<o_2, Int, Unit> {
    override fun invoke(composer: o_2, changed: Int) {
        when (kind) {
            // Each branch gives w_2.N changedFlags with bit 0 set, so 4 becomes 5 and 5 stays 5.
            0 -> LayoutUtils.ProvideFontScale(
                content,
                composer,
                w_2.N(changedFlags or 1),
            )

            else ->
                ThemedContent(
                    content,
                    composer,
                    w_2.N(changedFlags or 1),
                )
        }
    }
}
