/*
 * Describes the content of a program series' welcome intro screen: a title, a description, a cover
 * image with the alignment used to focus it, and a list of benefit cards. The state implements
 * StateSignal. Its values are not computed; create picks them per ProgramKind and builds a fresh
 * instance on each call, with three cards of icon, title and description resources. The title goes
 * through UiText.resource, while the description and card texts use ResourceString directly; both
 * take a string resource id.
 */
package app.program

import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import app.R
import app.compose2.TextCardWithIconModel
import app.mvi.StateSignal
import app.navigation2.ImageData
import app.ui.strings.ResourceString
import app.ui.strings.UiText

/** State for the welcome intro screen of a program series. */
data class MelleRaSeriesState(
    val title: UiText,
    val description: UiText,
    val coverImage: ImageData,
    val coverImageFocusAlignment: Alignment,
    val bodyItems: List<TextCardWithIconModel>,
) : StateSignal {

    companion object {

        /**
         * The when is the return expression and has no else branch, so every ProgramKind value
         * must have a case here. A new ProgramKind constant stops this from compiling until a
         * branch is added.
         */
        fun create(branch: ProgramKind): MelleRaSeriesState = when (branch) {
            // The menopause and tai chi covers use a vertical bias of -0.7. As an Alignment, this
            // places content at (1 - 0.7) / 2 = 0.15 of the free vertical space from the top,
            // centred horizontally.
            ProgramKind.MENOPAUSE -> MelleRaSeriesState(
                title = UiText.resource(R.string.menopause_welcome_series_intro_screen_title),
                description = ResourceString(R.string.menopause_welcome_series_intro_screen_desc),
                coverImage = ImageData(R.drawable.cover_menopause_welcome),
                coverImageFocusAlignment = BiasAlignment(0f, -0.7f),
                bodyItems = listOf(
                    TextCardWithIconModel(
                        icon = R.drawable.ic_medal,
                        title = ResourceString(R.string.menopause_welcome_intro_benefit_1_title),
                        description = ResourceString(R.string.menopause_welcome_intro_benefit_1_desc),
                    ),
                    TextCardWithIconModel(
                        icon = R.drawable.ic_leaf,
                        title = ResourceString(R.string.menopause_welcome_intro_benefit_2_title),
                        description = ResourceString(R.string.menopause_welcome_intro_benefit_2_desc),
                    ),
                    TextCardWithIconModel(
                        icon = R.drawable.ic_quotes,
                        title = ResourceString(R.string.menopause_welcome_intro_benefit_3_title),
                        description = ResourceString(R.string.menopause_welcome_intro_benefit_3_desc),
                    ),
                )
            )

            // Same layout as the menopause branch, with tai chi strings and cover; the book, leaf
            // and medal icons are reused in a different order.
            ProgramKind.TAICHI -> MelleRaSeriesState(
                title = UiText.resource(R.string.tai_chi_welcome_series_intro_screen_title),
                description = ResourceString(R.string.tai_chi_welcome_series_intro_screen_desc),
                coverImage = ImageData(R.drawable.cover_taichi_welcome),
                coverImageFocusAlignment = BiasAlignment(0f, -0.7f),
                bodyItems = listOf(
                    TextCardWithIconModel(
                        icon = R.drawable.ic_book,
                        title = ResourceString(R.string.tai_chi_welcome_intro_benefit_1_title),
                        description = ResourceString(R.string.tai_chi_welcome_intro_benefit_1_desc),
                    ),
                    TextCardWithIconModel(
                        icon = R.drawable.ic_leaf,
                        title = ResourceString(R.string.tai_chi_welcome_intro_benefit_2_title),
                        description = ResourceString(R.string.tai_chi_welcome_intro_benefit_2_desc),
                    ),
                    TextCardWithIconModel(
                        icon = R.drawable.ic_medal,
                        title = ResourceString(R.string.tai_chi_welcome_intro_benefit_3_title),
                        description = ResourceString(R.string.tai_chi_welcome_intro_benefit_3_desc),
                    ),
                )
            )

            // The male covers use a vertical bias of -0.5, which puts content at (1 - 0.5) / 2 =
            // 0.25 of the free vertical space. That is lower than the -0.7 of the other two
            // branches.
            ProgramKind.SOMATIC_MALE -> MelleRaSeriesState(
                title = UiText.resource(R.string.somatic_male_welcome_series_intro_screen_title),
                description = ResourceString(R.string.somatic_male_welcome_series_intro_screen_desc),
                coverImage = ImageData(R.drawable.cover_somatic_male_welcome),
                coverImageFocusAlignment = BiasAlignment(0f, -0.5f),
                bodyItems = listOf(
                    TextCardWithIconModel(
                        icon = R.drawable.ic_target,
                        title = ResourceString(R.string.somatic_male_welcome_intro_benefit_1_title),
                        description = ResourceString(R.string.somatic_male_welcome_intro_benefit_1_desc),
                    ),
                    TextCardWithIconModel(
                        icon = R.drawable.ic_runner,
                        title = ResourceString(R.string.somatic_male_welcome_intro_benefit_2_title),
                        description = ResourceString(R.string.somatic_male_welcome_intro_benefit_2_desc),
                    ),
                    TextCardWithIconModel(
                        icon = R.drawable.ic_book,
                        title = ResourceString(R.string.somatic_male_welcome_intro_benefit_3_title),
                        description = ResourceString(R.string.somatic_male_welcome_intro_benefit_3_desc),
                    ),
                )
            )

            // Shares the -0.5 bias and the runner icon with the somatic male branch. listOf keeps
            // the cards in the order written (book, runner, medal), so reordering them here
            // changes their order in bodyItems.
            ProgramKind.WALLPILATES_MALE -> MelleRaSeriesState(
                title = UiText.resource(R.string.wallpilates_male_welcome_series_intro_screen_title),
                description = ResourceString(R.string.wallpilates_male_welcome_series_intro_screen_desc),
                coverImage = ImageData(R.drawable.cover_wallpilates_male_welcome),
                coverImageFocusAlignment = BiasAlignment(0f, -0.5f),
                bodyItems = listOf(
                    TextCardWithIconModel(
                        icon = R.drawable.ic_book,
                        title = ResourceString(R.string.wallpilates_male_welcome_intro_benefit_1_title),
                        description = ResourceString(R.string.wallpilates_male_welcome_intro_benefit_1_desc),
                    ),
                    TextCardWithIconModel(
                        icon = R.drawable.ic_runner,
                        title = ResourceString(R.string.wallpilates_male_welcome_intro_benefit_2_title),
                        description = ResourceString(R.string.wallpilates_male_welcome_intro_benefit_2_desc),
                    ),
                    TextCardWithIconModel(
                        icon = R.drawable.ic_medal,
                        title = ResourceString(R.string.wallpilates_male_welcome_intro_benefit_3_title),
                        description = ResourceString(R.string.wallpilates_male_welcome_intro_benefit_3_desc),
                    ),
                )
            )
        }
    }
}
