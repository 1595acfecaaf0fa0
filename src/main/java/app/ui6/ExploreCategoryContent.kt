/*
 * Builds the Compose sections that show one series category as a header above a set of cards. The
 * public entry points resolve the category's title and optional subtitle through getStatusTitle
 * and getStatusSubtitle and size the cards from the shorter screen side. Most of them then go
 * through SeriesListContent, which draws SectionHeader above a snapping horizontal row.
 * SectionHeader has one action button: it runs the extra action when one is given, and otherwise
 * the explore-all callback. Plain helpers at the end turn player state into flows, test a Spanned
 * for a span type, and merge named sources looked up in a map.
 */
package app.ui6

import android.text.Spanned
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.LocalYogaPaddings
import app.header.HeaderOptions
import app.home2.HomeCategoryModel
import app.playback.ExoPlayerState
import app.series.Series
import app.series.SeriesListItem
import app.text.MergedSource
import app.ui.strings.TextResource
import app.ui.strings.UiText
import app.theme.LocalAppColors
import categories.CategoryCardSection
import categories.CategoryItemsSection
import categories.CategoryRowContent
import categories.CategoryScreenContent
import com.google.android.gms.internal.measurement.D3_2
import kotlinx.coroutines.flow.filterNotNull
import series.SeriesCategory

/**
 * Draws a SectionHeader from the category's resolved title and subtitle. It passes null for count,
 * extra action and header options, so no badge is shown and the button always runs
 * onExploreAllClick.
 */
@Composable
fun StatusSectionHeader(
    category: SeriesCategory,
    onExploreAllClick: () -> Unit,
    modifier: Modifier,
    onJoinClick: (() -> Unit)? = null,
    count: Int? = null,
    headerOptions: HeaderOptions? = null
) {
    val subtitleText = getStatusSubtitle(category)
    val label = getStatusTitle(category).resolve()
    val subtitle = subtitleText?.resolve()

    SectionHeader(
        titleText = label,
        subtitle = subtitle,
        exploreAllClick = onExploreAllClick,
        modifier = modifier,
        onJoinClick = null,
        count = null,
        headerOptions = null
    )
}

@Composable
fun SectionHeader(
    titleText: String,
    subtitle: String?,
    exploreAllClick: () -> Unit,
    modifier: Modifier,
    onJoinClick: (() -> Unit)?,
    count: Int?,
    headerOptions: HeaderOptions?
) {
    // The trailing block fills the title row. The subtitle and the count badge appear only when
    // they are non-null, and the button is always composed.
    TitleRow(titleText, modifier, headerOptions) {
        if (subtitle != null) {
            Text(text = subtitle)
        }

        // Badge with the item count
        if (count != null) {
            Text(text = count.toString())
        }

        // Only one action is wired to this button: onJoinClick when it is non-null, otherwise
        // exploreAllClick.
        UiComponents.AllButton(
            onClick = onJoinClick ?: exploreAllClick
        )
    }
}

/**
 * Resolves the header text from the category and forwards every other argument to CategoryContent
 * unchanged.
 */
@Composable
fun CategorySection(
    categoryModel: HomeCategoryModel,
    onSeriesClick: (Series, SeriesCategory) -> Unit,
    onJoinClick: (Series, SeriesCategory) -> Unit,
    onStartClick: (Series, SeriesCategory) -> Unit,
    onExploreAllClick: (SeriesCategory) -> Unit,
    isJoinSection: Boolean,
    showExploreAll: Boolean,
    modifier: Modifier = Modifier
) {
    val subtitleRes = getStatusSubtitle(categoryModel.category)
    val headerText = getStatusTitle(categoryModel.category).resolve()
    val subtitleText = subtitleRes?.resolve()
    CategoryContent(
        categoryModel = categoryModel,
        onSeriesClick = onSeriesClick,
        onJoinClick = onJoinClick,
        onStartClick = onStartClick,
        onExploreAllClick = onExploreAllClick,
        isJoinSection = isJoinSection,
        showExploreAll = showExploreAll,
        titleText = headerText,
        subtitle = subtitleText,
        modifier = modifier
    )
}

@Composable
fun CategoryContent(
    categoryModel: HomeCategoryModel,
    onSeriesClick: (Series, SeriesCategory) -> Unit,
    onJoinClick: (Series, SeriesCategory) -> Unit,
    onStartClick: (Series, SeriesCategory) -> Unit,
    onExploreAllClick: (SeriesCategory) -> Unit,
    isJoinSection: Boolean,
    showExploreAll: Boolean,
    titleText: String,
    subtitle: String?,
    modifier: Modifier
) {
    val cardWidth: Dp
    val configuration = LocalConfiguration.current
    val screenWidth = minOf(
        configuration.screenWidthDp,
        configuration.screenHeightDp
    )
    // The shorter screen side is used, so rotation does not change the width. For example, a 360dp
    // side gives 288dp, while a 600dp side gives 480dp, which is capped to 408dp.
    cardWidth = (screenWidth * .80f).coerceAtMost(408f).dp

    // Each series is drawn by CategoryRowContent with the same cardWidth that the row receives, so
    // cards and row agree on size.
    SeriesListContent(
        category = categoryModel.category,
        items = categoryModel.cards,
        onExploreAllClick = onExploreAllClick,
        showExploreAll = showExploreAll,
        cardWidth = cardWidth,
        title = titleText,
        subtitle = subtitle,
        content = { series ->
            CategoryRowContent(
                series = series,
                cardWidth = cardWidth,
                onCardClick = onSeriesClick,
                categoryModel = categoryModel,
                onJoinClick = onJoinClick,
                onStartClick = onStartClick,
                isJoinSection = isJoinSection
            )
        },
        modifier = modifier,
        totalCount = categoryModel.totalCount
    )
}

/**
 * Shared layout for a header above a horizontal card row. It also owns the info dialog that the
 * header button can open.
 */
@Composable
fun SeriesListContent(
    category: SeriesCategory,
    items: List<Series>,
    onExploreAllClick: (SeriesCategory) -> Unit,
    showExploreAll: Boolean,
    cardWidth: Dp,
    title: String,
    subtitle: String?,
    content: @Composable (Series) -> Unit,
    modifier: Modifier,
    totalCount: Int?,
    useJoinButton: Boolean = true,
    headerOptions: HeaderOptions? = null
) {
    // The remembered flag survives recomposition. The dialog is composed only while the flag is
    // true, and its dismiss callback clears it.
    val showInfoDialog = rememberMutableState(false)
    if (showInfoDialog.value) {
        InfoDialog({ showInfoDialog.value = false })
    }

    val listState = rememberLazyListState()
    Column(modifier = modifier.fillMaxWidth()) {
        val onExploreAll = rememberClickAction({ onExploreAllClick(category) })
        // The header's extra action opens the info dialog
        val handleInfoClick = if (category != SeriesCategory.NONE && showExploreAll) {
            { showInfoDialog.value = true }
        } else {
            // This is null when the category is NONE or showExploreAll is false. SectionHeader
            // then falls back to onExploreAll, so the button navigates instead of opening the
            // dialog.
            null
        }

        SectionHeader(
            titleText = title,
            subtitle = subtitle,
            exploreAllClick = onExploreAll,
            modifier = Modifier.padding(horizontal = 16.dp),
            onJoinClick = handleInfoClick,
            count = totalCount,
            headerOptions = headerOptions
        )
        // The snap fling behavior shares listState with the row, so flings settle on item
        // boundaries. The 16dp content padding matches the header's horizontal padding.
        LazyRow(
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)
        ) {
            // CategoryItemsSection also receives onExploreAllClick, so it can trigger the
            // category's explore-all action itself.
            CategoryItemsSection(
                items = items,
                category = category,
                useJoinButton = useJoinButton,
                content = content,
                cardWidth = cardWidth,
                onExploreAllClick = onExploreAllClick
            )
        }
    }
}

/**
 * Resolves the header text from the category and passes showExploreAll as false. Because of that,
 * handleInfoClick in SeriesListContent is always null and the header button always runs
 * explore-all.
 */
@Composable
fun SeriesList(
    category: SeriesCategory,
    items: List<Series>,
    onExploreAllClick: (SeriesCategory) -> Unit,
    cardWidth: Dp,
    content: @Composable (Series) -> Unit,
    modifier: Modifier,
    totalCount: Int? = null,
    useJoinButton: Boolean,
    headerOptions: HeaderOptions? = null
) {
    val subtitleRes = getStatusSubtitle(category)
    val title = getStatusTitle(category).resolve()
    val subtitle = subtitleRes?.resolve()

    SeriesListContent(
        category = category,
        items = items,
        onExploreAllClick = onExploreAllClick,
        showExploreAll = false,
        cardWidth = cardWidth,
        title = title,
        subtitle = subtitle,
        content = content,
        modifier = modifier,
        totalCount = totalCount,
        useJoinButton = useJoinButton,
        headerOptions = headerOptions
    )
}

/**
 * Vertical layout: a StatusSectionHeader, then every card as a full-width SeriesListItem, spaced
 * by the theme's itemSpacing.
 */
@Composable
fun CategoryRows(
    categoryModel: HomeCategoryModel,
    showExploreAll: Boolean,
    onExploreAllClick: (SeriesCategory) -> Unit,
    onSeriesClick: (Series, SeriesCategory) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxWidth()) {
        val category = categoryModel.category
        StatusSectionHeader(
            category = category,
            onExploreAllClick = rememberClickAction({ onExploreAllClick(categoryModel.category) }),
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(LocalYogaPaddings.current.itemSpacing)
        ) {
            // Cards keep the model's order. An empty list leaves only the header.
            for (series in categoryModel.cards) {
                SeriesListItem(
                    series,
                    Modifier.fillMaxWidth(),
                    rememberClickAction({ onSeriesClick(series, categoryModel.category) }),
                    showExploreAll
                )
            }
        }
    }
}

@Composable
fun CategoryPanel(
    categoryModel: HomeCategoryModel,
    onExploreAllClick: (SeriesCategory) -> Unit,
    onSeriesClick: (Series, SeriesCategory) -> Unit,
    onJoinClick: (Series, SeriesCategory) -> Unit,
    showJoinSection: Boolean,
    modifier: Modifier = Modifier
) {
    val cardWidth: Dp
    val configuration = LocalConfiguration.current
    val screenWidth = minOf(
        configuration.screenWidthDp,
        configuration.screenHeightDp
    )
    // Narrower than CategoryContent: a 360dp shorter side gives 252dp, while 600dp gives 420dp,
    // which is capped to 360dp.
    cardWidth = (screenWidth * 0.70f).coerceAtMost(360f).dp

    val items = categoryModel.cards
    // This is true only when there is exactly one card. An empty list or several cards give false
    // for useJoinButton.
    val isSingleItem = items.size == 1
    SeriesList(
        category = categoryModel.category,
        items = items,
        onExploreAllClick = onExploreAllClick,
        cardWidth = cardWidth,
        content = { series ->
            CategoryCardSection(
                series,
                cardWidth,
                onSeriesClick,
                categoryModel,
                onJoinClick,
                showJoinSection
            )
        },
        modifier = modifier,
        useJoinButton = isSingleItem
    )
}

/**
 * Draws the category inside a full-width panel with 24dp corners and the panel background color,
 * at most 440dp tall. All content is delegated to CategoryScreenContent.
 */
@Composable
fun CategoryBanner(
    categoryModel: HomeCategoryModel,
    onExploreAllClick: (SeriesCategory) -> Unit,
    onSeriesClick: (Series, SeriesCategory) -> Unit,
    onJoinClick: (Series, SeriesCategory) -> Unit,
    onStartClick: (Series, SeriesCategory) -> Unit,
    showJoinSection: Boolean,
    modifier: Modifier = Modifier,
    expanded: Boolean
) {
    ScreenWithHeader(
        modifier.fillMaxWidth().heightIn(max = 440.dp),
        RoundedCornerShape(24.dp),
        LocalAppColors.current.panelBackground
    ) {
        CategoryScreenContent(
            expanded,
            categoryModel,
            onExploreAllClick,
            onSeriesClick,
            onJoinClick,
            onStartClick,
            showJoinSection
        )
    }
}

// Extension functions
fun ExoPlayerState.toStateFlow() = snapshotFlow { playbackState }.filterNotNull()

/**
 * snapshotFlow re-runs its block when snapshot state read inside it changes, and it emits only
 * values that differ from the previous one. No null filter is applied here, unlike toStateFlow.
 */
fun ExoPlayerState.toSharedFlow() = snapshotFlow { isPlaying }

/**
 * Emits currentPosition whenever a re-read inside the snapshot block yields a new value.
 */
fun ExoPlayerState.toEventFlow() = snapshotFlow { currentPosition }

/**
 * RECOMMENDED and POPULAR share one subtitle resource. TRENDING, YOUR_SPECIAL and NONE return
 * null, so callers show no subtitle line for them. The when is exhaustive over the enum, so a new
 * category fails to compile until it is listed here.
 */
fun getStatusSubtitle(category: SeriesCategory): UiText? {
    return when (category) {
        SeriesCategory.IN_PROGRESS -> D3_2.e(TextResource.Companion, 2131886294)
        SeriesCategory.RECOMMENDED -> D3_2.e(TextResource.Companion, 2131886297)
        SeriesCategory.POPULAR -> D3_2.e(TextResource.Companion, 2131886297)
        SeriesCategory.TRENDING,
        SeriesCategory.YOUR_SPECIAL,
        SeriesCategory.NONE -> null
    }
}

/**
 * Unlike the subtitle, every category maps to a title, so the result is never null.
 */
fun getStatusTitle(category: SeriesCategory): UiText {
    return when (category) {
        SeriesCategory.IN_PROGRESS -> D3_2.e(TextResource.Companion, 2131886295)
        SeriesCategory.RECOMMENDED -> D3_2.e(TextResource.Companion, 2131886300)
        SeriesCategory.POPULAR -> D3_2.e(TextResource.Companion, 2131886298)
        SeriesCategory.TRENDING -> D3_2.e(TextResource.Companion, 2131886303)
        SeriesCategory.YOUR_SPECIAL -> D3_2.e(TextResource.Companion, 2131886305)
        SeriesCategory.NONE -> D3_2.e(TextResource.Companion, 2131886419)
    }
}

fun Spanned.hasSpanOfType(type: Class<*>): Boolean {
    // nextSpanTransition returns the first offset after -1 where a span of the given type starts
    // or ends, or length if there is none. A span over 0..3 in a 10-char text gives 0, which is
    // not 10, so the result is true. With no such span the result is 10, which equals length, so
    // the result is false.
    return this.nextSpanTransition(-1, this.length, type) != this.length
}

/**
 * Combines the sources named in others, looked up in map, with source. When source is non-null it
 * is changed in place and returned, not copied.
 */
fun mergeSources(
    source: MergedSource?,
    others: Array<String>?,
    map: Map<String, MergedSource>
): MergedSource? {
    // A null others array returns source as it is, including null.
    if (others == null) {
        return source
    }
    // An empty others array matches none of the sized branches and falls to else, returning source
    // unchanged.
    return when {
        // With no source and one name, the map entry is returned directly. It is null when the key
        // is missing.
        source == null && others.size == 1 -> map[others[0]]
        source == null && others.size > 1 -> {
            // For source null and others ["a","b"], a fresh MergedSource receives map["a"], then
            // map["b"], in array order.
            val merged = MergedSource()
            others.forEach { merged.add(map[it]) }
            merged
        }
        // The looked-up entry is added to the caller's own source object, so other holders of that
        // object see the change.
        source != null && others.size == 1 -> {
            source.add(map[others[0]])
            source
        }
        source != null && others.size > 1 -> {
            others.forEach { source.add(map[it]) }
            source
        }
        else -> source
    }
}
