package app.level

import android.content.Context
import app.config2.WorkoutCategory
import app.errors.Series
import app.gender.ExperienceLevel
import app.onboarding11.Feature
import app.ui6.LocaleHelper
import app.util3.Transformer
import series.api.SeriesDataApiModel
import series.api.UserSeriesDataApiModel
import java.time.Duration

/**
 * Mapper for the data classes with series info.
 * Transforms the data of different types (coming from the different API responses) into one [Series] model.
 */
class SeriesMapper(private val context: Context) : Transformer<SeriesMapper.Params, Series>
{
    override fun transform(from: Params) : Series
    {
        return toSeries(from)
    }

    /**
     * A data class needed for passing as a parameter from different parts of Apps where we need to map
     * from different types of API Models.
     */
    data class Params
    constructor(
        /**
         * General series infoMap, as received from the API
         */
        val seriesData: SeriesDataApiModel.SeriesData,
        /**
         * All IDs of workouts withing the series
         */
        val workoutIds: List<Long>,
        /**
         * All IDs of tags associated with that series
         */
        val tags: List<Int>,
        /**
         * Workout Series info as related to the user
         */
        val userSeries: UserSeriesDataApiModel.UserSeries?,
        /**
         * User level
         */
        val userLevel: ExperienceLevel,
        /**
         * Features available to the user
         */
        val userFeatures: Set<Feature>
    )

    /**
     * Maps the given params to a series.
     * @return a representation of [Series]
     */
    fun toSeries(from: Params): Series
    {
        val user = from.userSeries
        // Progress is the index of currentWorkoutId in workoutIds: ids [7, 8, 9] with current 8
        // give 1. An ID not in the list gives -1, and a series with no user entry gives 0.
        val progress = if (user != null) {
            val workoutId = user.currentWorkoutId
            from.workoutIds.indexOfFirst { it == workoutId }
        } else {
            0
        }

        val seriesData = from.seriesData
        val minDuration = Duration.ofSeconds(seriesData.minDuration.toLong())
        val maxDuration = Duration.ofSeconds(seriesData.maxDuration.toLong())
        val id = seriesData.seriesId
        val userSeriesId = user?.userSeriesId
        val image = seriesData.previewUrl
        val title = seriesData.name
        val description = seriesData.description ?: ""
        val activeUsers = seriesData.activeUsers
        val totalCompletions = seriesData.totalCompletions
        // A user entry with a null userSeriesId still counts as not joined.
        val isJoined = user?.userSeriesId != null
        val nextWorkoutId = user?.currentWorkoutId

        // Only the language part of the app locale is used to order the audio tracks.
        val currentLanguage = LocaleHelper.getAppLocale(context)

        // Audio in the app's language comes first
        val audio = seriesData.seriesAudio
            ?.sortedWith(LanguageComparator(currentLanguage.language))
            ?.map { audio -> Series.Audio(audio.name, audio.flag) }
            ?.takeIf { it.isNotEmpty() }

        val seriesLevelsNumbers = seriesData.level

        // Level numbers with no matching SeriesLevel key are dropped silently.
        val seriesLevels = seriesLevelsNumbers
            .mapNotNull { levelNumber -> Series.SeriesLevel.values().find { level -> level.key == levelNumber } }
        val userLevels = from
            .userLevel
            .let { level ->
                when (level) {
                    ExperienceLevel.BEGINNER -> Series.SeriesLevel.EASY
                    ExperienceLevel.INTERMEDIATE -> Series.SeriesLevel.MEDIUM
                    ExperienceLevel.ADVANCED -> Series.SeriesLevel.HARD
                }
            }

        // Level shown: the user's level if the series lists none, the only level if it lists one,
        // the user's level if listed. Otherwise a MEDIUM user gets EASY and others get MEDIUM:
        // [EASY, HARD] with MEDIUM gives EASY.
        val uiLevel = when {

            seriesLevels.isEmpty() -> {
                userLevels
            }

            seriesLevels.size == 1 -> {
                seriesLevels.first()
            }

            seriesLevels.contains(userLevels) -> {
                userLevels
            }

            else -> {
                when (userLevels) {
                    Series.SeriesLevel.MEDIUM -> Series.SeriesLevel.EASY
                    else -> Series.SeriesLevel.MEDIUM
                }
            }
        }

        // The range is built as given; minDuration is not checked against maxDuration.
        val durationRange = minDuration..maxDuration

        // A category whose feature the user lacks falls back to GENERAL
        val workoutFeature = seriesData.featureType
            .let { featureInt ->
                WorkoutCategory.values()
                    .firstOrNull { it.key == featureInt }
                    ?: WorkoutCategory.values().first()
            }
            .let { workoutCategory ->
                when (workoutCategory) {
                    // GENERAL needs no feature, so it is kept as is.
                    WorkoutCategory.GENERAL -> workoutCategory
                    else -> {
                        val userFeature = when (workoutCategory) {
                            WorkoutCategory.GENERAL -> Feature.SERIES
                            WorkoutCategory.FACE -> Feature.FACE
                            WorkoutCategory.FAT_BURN -> Feature.FAT_BURN
                            WorkoutCategory.SEVENMIN -> Feature.SEVENMIN
                            WorkoutCategory.BELLY -> Feature.BELLY
                            WorkoutCategory.BREATHING -> Feature.BREATHING
                            WorkoutCategory.MEDITATION -> Feature.MEDITATION
                            WorkoutCategory.SOFA -> Feature.SOFA
                        }
                        // A category is kept only when the user has its matching feature.
                        if (userFeature in from.userFeatures) {
                            workoutCategory
                        } else {
                            WorkoutCategory.GENERAL
                        }
                    }
                }
            }
        return Series(
            id,
            image,
            activeUsers,
            totalCompletions,
            from.tags,
            title,
            description,
            progress,
            isJoined,
            from.workoutIds,
            nextWorkoutId,
            userSeriesId,
            audio,
            uiLevel,
            durationRange,
            workoutFeature
        )
    }
}
