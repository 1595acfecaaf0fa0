/*
 * Builds a pose recommendation list and reads binary headers from an input. workoutFilterList
 * makes a catalogue of eight poses whose images and videos depend on gender, then picks four of
 * them based on the selected pain areas. Each chosen pose is drawn by exerciseItem, which stacks a
 * clickable video preview from videoWithTitle, a title, a description and, when the pose has a
 * zone, a focus badge. The UI functions share no state beyond what Compose remembers at each call
 * site. isWavFile checks the identifiers in an input's first header, and findWavChunk reads header
 * after header until one has the requested id.
 */
package app.ui6

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.effects.TextStyles
import app.login.LoginStrings
import onboarding4.PainArea
import onboarding4.ScreenData
import app.onboarding9.BadgeTheme
import app.onboarding9.LocalOnBoardingTypography
import pose.RecommendedPoseModel
import app.ui.navigation.NavHost
import app.ui4.TextComponent
import app.ui.modifier.clickableNoRipple
import app.gender.Gender
import java.io.IOException
import kotlinx.coroutines.launch

object ScreenComposables3 {
    @Composable
    fun showBanner() {
        val s = LoginStrings.instance.text()
        NavHost(s, color = Color.j, lineHeight = 0.dp, onAction = { _, _ -> }, content = {})
    }

    /**
     * action may be null. A tap on any item still pauses that item's video in videoWithTitle, but
     * nothing else happens.
     */
    @Composable
    fun workoutFilterList(gender: Gender, painAreas: Set<PainArea>?, modifier: Modifier = Modifier, action: (() -> Unit)? = null) {
        // Picks the recommended poses for the selected pain areas
        val list = remember(gender, painAreas) {
            // Index i holds the titles and subtitles numbered i+1. Only the preview image and the
            // video URL change with gender; for example, arrayOf[2] uses workout_avatars_04_m for
            // non-male users and workout_avatars_05_m for male users.
            val arrayOf = arrayOf(
                RecommendedPoseModel(
                    selectByGender(gender, R.drawable.workout_avatars_01_m, R.drawable.avatar_male_25).toInt(), R.string.recommended_pose_item_title_01_m, R.string.recommended_pose_item_subtitle_01_m,
                    selectByGender(
                        gender,
                        "https://mobile.appscdn.io/!VIDEO/YogaApp/Public/Workouts/Asanas/H265/cat-cow_flow_asana63.mp4",
                        "https://mobile.appscdn.io/!VIDEO/shared_media/public/media/video/YogaMale/205_catcow.mp4"
                    ) as String
                ),
                RecommendedPoseModel(
                    selectByGender(gender, R.drawable.workout_avatars_02_m, R.drawable.workout_avatars_03_m).toInt(), R.string.recommended_pose_item_title_02_m, R.string.recommended_pose_item_subtitle_02_m,
                    selectByGender(
                        gender,
                        "https://mobile.appscdn.io/!VIDEO/YogaApp/Public/Workouts/Asanas/H265/child_s_pose_knees_together_asana66.mp4",
                        "https://mobile.appscdn.io/!VIDEO/shared_media/public/media/video/YogaMale/108_child_posse.mp4"
                    ) as String
                ),
                RecommendedPoseModel(
                    selectByGender(gender, R.drawable.workout_avatars_04_m, R.drawable.workout_avatars_05_m).toInt(), R.string.recommended_pose_item_title_03_m, R.string.recommended_pose_item_subtitle_03_m,
                    selectByGender(
                        gender,
                        "https://mobile.appscdn.io/!VIDEO/YogaApp/Public/Workouts/Asanas/H265/down_facing_dog_asana101.mp4",
                        "https://mobile.appscdn.io/!VIDEO/shared_media/public/media/video/YogaMale/207_downward_dog_plank.mp4"
                    ) as String
                ),
                RecommendedPoseModel(
                    selectByGender(gender, R.drawable.workout_avatars_09_m, R.drawable.workout_avatars_10_m).toInt(), R.string.recommended_pose_item_title_04_m, R.string.recommended_pose_item_subtitle_04_m,
                    selectByGender(
                        gender,
                        "https://mobile.appscdn.io/!VIDEO/YogaApp/Public/Workouts/Asanas/H265/sphinx_2_asana656.mp4",
                        "https://mobile.appscdn.io/!VIDEO/shared_media/public/media/video/YogaMale/221_sphynx.mp4"
                    ) as String
                ),
                RecommendedPoseModel(
                    selectByGender(gender, R.drawable.workout_avatars_07_m, R.drawable.workout_avatars_08_m).toInt(), R.string.recommended_pose_item_title_05_m, R.string.recommended_pose_item_subtitle_05_m,
                    selectByGender(
                        gender,
                        "https://mobile.appscdn.io/!VIDEO/YogaApp/Public/Workouts/Asanas/H265/mountain_pose_asana553.mp4",
                        "https://mobile.appscdn.io/!VIDEO/shared_media/public/media/video/YogaMale/137_upper_ext_with_flex.mp4"
                    ) as String
                ),
                RecommendedPoseModel(
                    selectByGender(gender, R.drawable.workout_avatars_11_m, R.drawable.workout_avatars_12_m).toInt(), R.string.recommended_pose_item_title_06_m, R.string.recommended_pose_item_subtitle_06_m,
                    selectByGender(
                        gender,
                        "https://mobile.appscdn.io/!VIDEO/YogaApp/Public/Workouts/Asanas/H265/chair_pose_asana23_26.mp4",
                        "https://mobile.appscdn.io/!VIDEO/shared_media/public/media/video/YogaMale/138_utkatasana.mp4"
                    ) as String
                ),
                RecommendedPoseModel(
                    selectByGender(gender, R.drawable.workout_avatars_13_m, R.drawable.workout_avatars_14_m).toInt(), R.string.recommended_pose_item_title_07_m, R.string.recommended_pose_item_subtitle_07_m,
                    selectByGender(
                        gender,
                        "https://mobile.appscdn.io/!VIDEO/YogaApp/Public/Workouts/Asanas/H265/tree_for_left_leg_2_asana206.mp4",
                        "https://mobile.appscdn.io/!VIDEO/shared_media/public/media/video/YogaMale/116_full_body_mobility_balance.mp4"
                    ) as String
                ),
                RecommendedPoseModel(
                    selectByGender(gender, R.drawable.workout_avatars_15_m, R.drawable.workout_avatars_16_m).toInt(), R.string.recommended_pose_item_title_08_m, R.string.recommended_pose_item_subtitle_08_m,
                    selectByGender(
                        gender,
                        "https://mobile.appscdn.io/!VIDEO/YogaApp/Public/Workouts/Asanas/H265/eagle_pose_left_asana1016.mp4",
                        "https://mobile.appscdn.io/!VIDEO/shared_media/public/media/video/YogaMale/216_garuda_r.mp4"
                    ) as String
                )
            )
            // This default list is kept for a null or empty set, for a single area the when does
            // not match, and for any two-area set other than the three pairs below. None of its
            // entries sets zone.
            var list = listOf(arrayOf[6].copy(descriptionRes = R.string.recommended_pose_item_title_07), arrayOf[1].copy(descriptionRes = R.string.recommended_pose_item_title_02), arrayOf[2].copy(descriptionRes = R.string.recommended_pose_item_title_03), arrayOf[3].copy(descriptionRes = R.string.recommended_pose_item_title_04))
            // With exactly one area, the when may replace the default. Any other value hits else
            // and leaves the default list unchanged. The lists chosen here do not set zone either.
            if (painAreas != null && painAreas.size == 1) {
                when (painAreas.first()) {
                    PainArea.BACK -> list = listOf(arrayOf[0], arrayOf[1], arrayOf[2], arrayOf[3])
                    PainArea.KNEES -> list = listOf(arrayOf[4], arrayOf[5], arrayOf[6], arrayOf[1].copy(descriptionRes = R.string.recommended_pose_item_title_11))
                    PainArea.SHOULDERS -> list = listOf(arrayOf[0].copy(descriptionRes = R.string.recommended_pose_item_title_01), arrayOf[2].copy(descriptionRes = R.string.recommended_pose_item_title_05), arrayOf[7], arrayOf[1].copy(descriptionRes = R.string.recommended_pose_item_title_09))
                    else -> {}
                }
                list
            } else if (painAreas != null && painAreas.containsAll(listOf(PainArea.BACK, PainArea.SHOULDERS, PainArea.KNEES))) {
                // containsAll also matches sets that hold other areas on top of all three, so such
                // sets get this list. Every entry sets zone, which makes exerciseItem draw a
                // badge.
                listOf(arrayOf[4].copy(zone = PainArea.KNEES), arrayOf[0].copy(zone = PainArea.BACK), arrayOf[2].copy(descriptionRes = R.string.recommended_pose_item_title_05, zone = PainArea.SHOULDERS), arrayOf[6].copy(zone = PainArea.KNEES))
            } else if (painAreas == setOf(PainArea.SHOULDERS, PainArea.KNEES)) {
                // These checks use set equality, so they match only when the set holds exactly
                // these two areas; for example, {SHOULDERS, KNEES, BACK} never gets this far.
                // Every list picked in these branches has four entries.
                listOf(arrayOf[4].copy(zone = PainArea.KNEES), arrayOf[5].copy(zone = PainArea.KNEES), arrayOf[7].copy(zone = PainArea.SHOULDERS), arrayOf[1].copy(descriptionRes = R.string.recommended_pose_item_title_09, zone = PainArea.SHOULDERS))
            } else if (painAreas == setOf(PainArea.SHOULDERS, PainArea.BACK)) {
                listOf(arrayOf[7].copy(zone = PainArea.SHOULDERS), arrayOf[1].copy(descriptionRes = R.string.recommended_pose_item_title_09, zone = PainArea.SHOULDERS), arrayOf[2].copy(zone = PainArea.BACK), arrayOf[3].copy(zone = PainArea.BACK))
            } else if (painAreas == setOf(PainArea.KNEES, PainArea.BACK)) {
                listOf(arrayOf[6].copy(zone = PainArea.KNEES), arrayOf[1].copy(descriptionRes = R.string.recommended_pose_item_title_11, zone = PainArea.KNEES), arrayOf[2].copy(zone = PainArea.BACK), arrayOf[3].copy(zone = PainArea.BACK))
            } else {
                list
            }
        }
        // Each pose gets a new plain Modifier, so the modifier passed in applies only to the
        // panel.
        ContentPanel(modifier = modifier, content = {
            items(list) { pose ->
                exerciseItem(pose, Modifier) { action?.invoke() }
            }
        })
    }

    // The second value is for male users, the first for everyone else.
    private fun <T> selectByGender(gender: Gender, other: T, male: T): T = if (gender == Gender.MALE) male else other

    /**
     * Draws one pose card as a column: the video preview, then the title, then the description,
     * then an optional badge. The Column's padding comes after its background, so the 16/20 dp
     * inset sits inside the colored area.
     */
    @Composable
    fun exerciseItem(pose: RecommendedPoseModel, modifier: Modifier, onClick: () -> Unit) {
        Column(
            modifier = modifier
                .background(BadgeTheme.current.backgroundOption)
                .padding(horizontal = 16.dp, vertical = 20.dp)
        ) {
            // The preview image resource becomes the painter that videoWithTitle shows until the
            // player is ready.
            videoWithTitle(pose.videoUrl, Modifier.fillMaxWidth(1.0f), onClick, painterResource(pose.previewImageRes))
            TextComponent(stringResource(pose.titleRes), Modifier.padding(top = 12.dp), style = TextStyles.adjusted(LocalOnBoardingTypography.current.body1))
            TextComponent(stringResource(pose.descriptionRes), Modifier.padding(top = 8.dp), color = BadgeTheme.current.textGrayLight, style = LocalOnBoardingTypography.current.body2)
            val zone = pose.zone
            // Holds a string resource id. The value 0 is never passed to stringResource, because
            // every path that reaches TextComponent assigns it first or throws.
            var focusIndex = 0
            if (zone != null) {
                // The first padding comes before the background, so the 8 dp top gap stays outside
                // the accent color. The second padding comes after it, so that space is filled
                // with the accent color.
                Box(
                    Modifier
                        .padding(top = 8.dp)
                        .background(BadgeTheme.current.accentPrimary)
                        .padding(horizontal = 12.dp, vertical = 4.dp)
                ) {
                    // Any zone other than BACK, KNEES or SHOULDERS throws. Every zone that
                    // workoutFilterList assigns is one of these three.
                    when (zone) {
                        PainArea.BACK -> focusIndex = R.string.pain_selector_top_back
                        PainArea.KNEES -> focusIndex = R.string.pain_selector_top_knees
                        PainArea.SHOULDERS -> focusIndex = R.string.pain_selector_top_shoulders
                        else -> throw IllegalStateException("not supported")
                    }
                    TextComponent(stringResource(focusIndex), color = BadgeTheme.current.textMainWhite, style = TextStyles.adjusted(LocalOnBoardingTypography.current.caption1))
                }
            }
        }
    }

    @Composable
    fun spacedBox(value: Float, width: Float, color: Long, secondaryColor: Long, modifier: Modifier) {
        // Forwards all arguments unchanged, in the same order.
        SelectableBox(value, width, color, secondaryColor, modifier)
    }

    @Composable
    fun videoWithTitle(videoUrl: String, modifier: Modifier, onClick: () -> Unit, painter: Painter) {
        // This scope is tied to the composition, so a pause still pending when the item leaves the
        // composition is cancelled.
        val coroutineScope = rememberCoroutineScope()
        val playerState = ContextHolder.create()
        // Because the flag is false, the available width sets the height. For example, a 280 dp
        // wide item gets a height of 280 / 1.5555556 = 180 dp, and clip keeps the player inside
        // those bounds.
        Box(
            modifier
                .aspectRatio(1.5555556f, false)
                .clip(RectangleShape)
                .clickableNoRipple(onClick = {
                    coroutineScope.launch { playerState.pause() }
                    onClick()
                })
        ) {
            // This effect restarts when videoUrl changes: the previous setMediaUrl call is
            // cancelled and the new URL is set.
            LaunchedEffect(videoUrl) {
                playerState.setMediaUrl(videoUrl)
            }
            ScrollAnimUtils.showScrollableContainer(playerState, Modifier.fillMaxSize(), 4)
            // The preview image covers the video until the player is ready
            AnimatedFadeVisibility(!playerState.isReady(), Modifier.matchParentSize()) {
                Image(painter = painter, contentDescription = null)
            }
        }
    }

    @Throws(IOException::class)
    fun isWavFile(input: X2.n_2): Boolean {
        val scratch = C2.z_2(8)
        val chunkId = D3.d_2.a(input, scratch).a
        // 'RIFF' or 'RF64'
        if (chunkId != 1380533830 && chunkId != 1380333108) {
            // This mismatch returns without a log entry, unlike the form-type mismatch below.
            return false
        }
        input.i(scratch.a, 0, 4, false)
        scratch.G(0)
        // Only this one value is checked before the method returns true.
        val formType = scratch.g()
        // 'WAVE'
        if (formType != 1463899717) {
            C2.c_2.p("WavHeaderReader", "Unsupported form type: $formType")
            return false
        }
        return true
    }

    @Throws(IOException::class)
    fun findWavChunk(chunkId: Int, input: X2.n_2, scratch: C2.z_2): D3.d_2 {
        var header = D3.d_2.a(input, scratch)
        var id: Int
        while (true) {
            id = header.a
            if (id == chunkId) {
                return header
            }
            C2.c_2.p("WavHeaderReader", "Ignoring unknown WAV chunk: $id")
            // The sum is computed as a Long, so adding 8 cannot overflow Int. For example,
            // header.b = 2147483640 gives 2147483648, which is above Int.MAX_VALUE, so the loop
            // breaks and the method throws.
            val bytesToSkip = header.b + 8L
            if (bytesToSkip > 2147483647L) {
                break
            }
            // toInt keeps the full value here, because any value above Int.MAX_VALUE has already
            // broken out of the loop.
            input.g(bytesToSkip.toInt())
            header = D3.d_2.a(input, scratch)
        }
        // This line is reached only through the break. The message includes the id of the header
        // that was too large to pass over.
        throw z2.U_2.b("Chunk is too large (~2GB+) to skip; id: $id")
    }
}
