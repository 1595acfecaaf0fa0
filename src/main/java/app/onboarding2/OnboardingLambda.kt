/*
 * OnboardingLambda bundles many small Compose slot bodies into one class. A single renderThree
 * call takes three untyped arguments plus a captured value, and the integer kind picks which body
 * runs. Each branch casts p1 to what its slot supplies (an AnimatedVisibilityScope, RowScope,
 * LazyItemScope, builder scope, tab positions, a number or a measurement system), p2 to the
 * Composer and p3 to a change mask, then casts captured to the view model, state, config or
 * callback it needs. Most branches emit UI through shared app components and read theme colors
 * from composition locals. The caller must pair each kind with the argument and captured types its
 * branch expects, because a mismatch fails with a ClassCastException at the first cast.
 */
package app.onboarding2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.pagerTabIndicatorOffset
import app.buttons.PrimaryButton
import app.chart.ProgressBar
import app.theme.LocalAppColors
import app.components.ContinueButton
import app.components.OnboardingLazyColumn
import app.components.TopBarIcon
import app.components.UnfortunatelyReasonsList
import app.components.WheelPicker
import functions.ComposeSlotTriple
import app.dismiss.OverlayDismissActions
import app.error.ErrorContent
import app.intro.IntroPage
import app.licenses.LicenseClickAction
import app.listitem.ListItems
import app.onboarding.body.BodyTypeEffect
import app.onboarding.body.FemaleBodyTypeItems
import app.onboarding.body.MaleBodyTypeItems
import app.onboarding.body.list.BodyTypeListContent
import app.onboarding.builder.BaseOnBoardingBuilderScope
import app.onboarding.options.OptionsScreenConfig
import app.onboarding.selection.SelectedOptionCalculation
import app.onboarding.unfortunately.UnfortunatelyContinueAction
import app.onboarding13.HeightPickerState
import app.onboarding14.TermsContent
import app.onboarding4.BodyTypeOption
import onboarding4.FaceZone
import onboarding4.Gender
import onboarding4.WeightGainReason
import app.onboarding6.BodyTypeScreenConfig
import app.onboarding6.UnfortunatelyScreenConfig
import app.overlay.OverlayActions
import app.overlay.OverlayViewModel
import app.picker.PickerLabel
import app.plancard.ChartModel
import app.plancard.PlanCardModel
import app.plancard.ui.PlanCard
import app.plancard.ui.rememberPlanCardState
import app.state.LoadState
import app.status.StatusState
import app.statusui.MessageScreen
import app.summary.SummaryCardModel
import app.summary.ui.SummaryCard
import app.summary.ui.rememberSummaryCardState
import app.theme.LocalExtendedColors
import app.ui.strings.ResourceText
import app.ui.strings.UiText
import app.theme.ExtendedColors
import app.ui4.LicensesContent
import app.ui4.LicensesViewModel
import app.ui4.OnboardingListContent
import app.effects.TextStyles
import units2.MeasurementSystem

/** Onboarding lambda; kind selects the composable body. */
class OnboardingLambda(
    val captured: Any,
    val kind: Int
) : ComposeSlotTriple {
    /**
     * Dispatches on kind with no shared setup: each branch does its own casts and returns Unit. A
     * kind outside 0 to 20, including a negative one, falls into the else branch, which then
     * requires p1 to be a BaseOnBoardingBuilderScope. p3 goes through a Number cast before toInt,
     * so a null change mask fails there in every branch.
     */
    @Composable
    override fun renderThree(p1: Any?, p2: Any?, p3: Any?): Any {
        return when (kind) {
            // Runs the captured composable extension lambda with the animated visibility scope as
            // its receiver, so that content is composed inside the same animation. The branch adds
            // no layout of its own.
            0 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val content = captured as @Composable AnimatedVisibilityScope.() -> Unit
                content.invoke(scope)
                Unit
            }
            1 -> {
                val item = p1 as LicensesContent
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val viewModel = captured as LicensesViewModel
                // Keyed on both the view model and the item, so the click action is rebuilt only
                // when one of them changes. The literal 5 is passed to LicenseClickAction exactly
                // as given.
                val onClick: () -> Unit = remember(viewModel, item) { LicenseClickAction(viewModel, 5, item) }
                Row(
                    modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the title all width the icon does not take, so the trailing
                    // icon keeps its natural size. maxLines = 1 cuts long titles to a single line.
                    Text(
                        text = item.title.resolve(),
                        modifier = Modifier.weight(1f),
                        maxLines = 1,
                        style = TextStyles.bold(MaterialTheme.typography.body1)
                    )
                    val icon = painterResource(2131231102)
                    // If the composition local does not hold an ExtendedColors instance, the safe
                    // cast yields null and this throws IllegalStateException naming the class. The
                    // row must therefore be composed under a theme that provides it. Branches 5, 6
                    // and 13 repeat the same check.
                    val extendedColors = LocalExtendedColors.current as? ExtendedColors
                        ?: throw IllegalStateException(
                            "No instance of " + ExtendedColors::class.simpleName +
                                " provided. Check your ExtendedMaterialTheme declaration"
                        )
                    Icon(painter = icon, contentDescription = null, tint = extendedColors.secondaryContent)
                }
                Unit
            }
            2 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // weight is only defined on RowScope, so the spacer is built inside with(scope).
                // It absorbs the free width and pushes the icon to the row's end.
                with(scope) {
                    Spacer(Modifier.weight(1f))
                }
                val icon = painterResource(2131231126)
                val tint = LocalAppColors.current.iconTint
                // captured is cast to a no-argument callback and used directly as the icon's click
                // handler. The 8dp start padding sits inside the clickable area's left edge.
                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier.padding(start = 8.dp).clickable(onClick = captured as () -> Unit),
                    tint = tint
                )
                Unit
            }
            3 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val modifier = Modifier.padding(bottom = 32.dp)
                val viewModel = captured as OverlayViewModel
                // Keyed only on the view model, so the OverlayActions instance survives
                // recompositions. Branch 4 builds the same icon but routes clicks through
                // OverlayDismissActions instead, with its own literal and padding.
                val onClick: () -> Unit = remember(viewModel) { OverlayActions(viewModel, 23) }
                TopBarIcon(modifier.clickable(onClick = onClick))
                Unit
            }
            4 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp)
                val viewModel = captured as OverlayViewModel
                val onClick: () -> Unit = remember(viewModel) { OverlayDismissActions(viewModel, 2) }
                TopBarIcon(modifier.clickable(onClick = onClick))
                Unit
            }
            5 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Reading State.value during composition subscribes this branch, so it recomposes
                // whenever the captured string state changes.
                val text = (captured as State<String>).value
                val style = TextStyles.medium(MaterialTheme.typography.h2)
                val extendedColors = LocalExtendedColors.current as? ExtendedColors
                    ?: throw IllegalStateException(
                        "No instance of " + ExtendedColors::class.simpleName +
                            " provided. Check your ExtendedMaterialTheme declaration"
                    )
                Text(text = text, color = extendedColors.primaryContent, style = style)
                Unit
            }
            6 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val modifier = Modifier.padding(16.dp)
                val title = (captured as IntroPage).title
                val style = TextStyles.bold(MaterialTheme.typography.h1)
                val extendedColors = LocalExtendedColors.current as? ExtendedColors
                    ?: throw IllegalStateException(
                        "No instance of " + ExtendedColors::class.simpleName +
                            " provided. Check your ExtendedMaterialTheme declaration"
                    )
                // The explicit fontSize of 44sp and lineHeight of 52sp take precedence over the
                // values in the bold h1 style. The style still supplies the remaining attributes.
                Text(
                    text = title,
                    modifier = modifier,
                    color = extendedColors.primaryContent,
                    fontSize = 44.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 52.sp,
                    style = style
                )
                Unit
            }
            7 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val modifier = Modifier.fillMaxSize()
                val loadState = (captured as StatusState).loadState
                // Only a Failed load state carries a failure. Any other state, or a failure
                // without a message, falls back to UiText.empty, so MessageScreen always receives
                // a non-null text.
                val failed = loadState as? LoadState.Failed
                val message = failed?.failure?.message ?: UiText.empty
                MessageScreen(message, modifier)
                Unit
            }
            8 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Draws a full-screen black scrim at 40% alpha. The centered column is 200dp wide
                // with 16dp between the icon, the text and the button.
                Box(
                    modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        modifier = Modifier.width(200.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Icon(
                            painter = painterResource(2131231241),
                            contentDescription = null,
                            modifier = Modifier.size(44.dp),
                            tint = Color.White.copy(alpha = 0.5f)
                        )
                        val text = UiText.resource(2131887814).resolve()
                        val style = TextStyles.medium(MaterialTheme.typography.body1)
                        Text(
                            text = text,
                            color = Color.White.copy(alpha = 0.5f),
                            textAlign = TextAlign.Center,
                            style = style
                        )
                        // The captured value is cast to a no-argument callback and becomes the
                        // button's click handler. The literal 48 is passed positionally to
                        // PrimaryButton as given.
                        PrimaryButton(
                            ResourceText(2131886152),
                            Modifier.fillMaxWidth(),
                            48,
                            textStyle = TextStyles.medium(MaterialTheme.typography.body1),
                            onClick = captured as () -> Unit
                        )
                    }
                }
                Unit
            }
            9 -> {
                // p1 arrives as a Number and is converted to Float. It is passed to ProgressBar
                // without any clamping here, together with the captured ChartModel.
                val value = (p1 as Number).toFloat()
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                ProgressBar(value, captured as ChartModel, Modifier.fillMaxHeight())
                Unit
            }
            10 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The image resource comes from the captured BodyTypeOption. TopCenter alignment
                // keeps the top of the picture fixed when its size differs from the bounds the
                // parent gives it.
                Image(
                    painter = painterResource((captured as BodyTypeOption).imageRes),
                    contentDescription = null,
                    alignment = Alignment.TopCenter
                )
                Unit
            }
            11 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The card state is remembered from the model's card. Branch 12 mirrors this for
                // the summary card, and both use 24dp bottom padding to space list items apart.
                val cardState = rememberPlanCardState((captured as PlanCardModel).card)
                PlanCard(cardState, true, Modifier.padding(bottom = 24.dp))
                Unit
            }
            12 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val cardState = rememberSummaryCardState((captured as SummaryCardModel).card)
                SummaryCard(cardState, true, Modifier.padding(bottom = 24.dp))
                Unit
            }
            13 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val text = (captured as UiText).resolve()
                val style = TextStyles.bold(MaterialTheme.typography.body1)
                val extendedColors = LocalExtendedColors.current as? ExtendedColors
                    ?: throw IllegalStateException(
                        "No instance of " + ExtendedColors::class.simpleName +
                            " provided. Check your ExtendedMaterialTheme declaration"
                    )
                // The resolved text is shown bold in the secondary content color. A small icon
                // follows it, separated by 2dp of start padding.
                Text(text = text, color = extendedColors.secondaryContent, style = style)
                Icon(
                    painter = painterResource(2131231103),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 2.dp)
                )
                Unit
            }
            14 -> {
                val scope = p1 as BaseOnBoardingBuilderScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // collectAsState subscribes to the view model's uiState, so this body recomposes
                // on every new state emission.
                val state = scope.viewModel.uiState.collectAsState()
                val bodyType = state.value.bodyType
                // Keyed on scope and the state holder rather than the state value, so the same
                // BodyTypeEffect instance is reused across emissions. LaunchedEffect takes it as
                // its block and restarts it, cancelling the previous run, each time bodyType
                // changes.
                val effect = remember(scope, state) { BodyTypeEffect(scope, state, null) }
                LaunchedEffect(bodyType, effect)
                val config = captured as BodyTypeScreenConfig
                // remember has no keys, so the item set is chosen once when this body first enters
                // composition. A later profile change does not switch sets while it stays
                // composed.
                val items = remember<ListItems> {
                    // The item set depends on the profile the user is onboarding with.
                    if (scope.viewModel.getProfile().isFemale()) {
                        FemaleBodyTypeItems(config)
                    } else {
                        MaleBodyTypeItems(config)
                    }
                }
                // The list content receives the same items, scope and state. This lets selection
                // rendering follow uiState without rebuilding the item set.
                OnboardingLazyColumn(
                    contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
                    content = BodyTypeListContent(items, scope, state, 1)
                )
                Unit
            }
            15 -> {
                val scope = p1 as BaseOnBoardingBuilderScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val state = scope.viewModel.uiState.collectAsState()
                val selected = state.value.unfortunately
                // The continue action is remembered against the scope and state holder.
                // ContinueButton receives the raw unfortunately selection, which may be null.
                val onContinue: () -> Unit = remember(scope, state) { UnfortunatelyContinueAction(scope, state, 3) }
                ContinueButton(selected, onContinue)
                val gender = state.value.gender
                val config = captured as UnfortunatelyScreenConfig
                // Recomputed only when gender changes. The block reads gender again from state and
                // treats a missing gender as FEMALE, so a null gender keeps PREGNANCY in the list.
                val reasons = remember(gender) {
                    val currentGender = state.value.gender ?: Gender.FEMALE
                    // With showAllReasons every enum value is offered in declaration order.
                    // Otherwise a fixed list of seven reasons is used.
                    var options = if (config.showAllReasons) {
                        WeightGainReason.values().toList()
                    } else {
                        listOf(
                            WeightGainReason.STRESS_OR_MENTAL_HEALTH,
                            WeightGainReason.BUSY_WORK_OR_FAMILY_LIFE,
                            WeightGainReason.MARRIAGE_OR_RELATIONSHIP,
                            WeightGainReason.PREGNANCY,
                            WeightGainReason.MEDICINE_OR_HORMONAL_DISORDER,
                            WeightGainReason.NONE_OF_THE_ABOVE,
                            WeightGainReason.MY_WEIGHT_IS_NORMAL
                        )
                    }
                    // For example, a male user with showAllReasons false sees the fixed seven
                    // reasons minus PREGNANCY, giving six options in the same order.
                    if (currentGender == Gender.MALE) {
                        options = options.filter { it != WeightGainReason.PREGNANCY }
                    }
                    options
                }
                // A null selection is shown as an empty set. Toggles go straight to the view
                // model's updateUnfortunately, which changes uiState and drives the next
                // recomposition.
                UnfortunatelyReasonsList(
                    reasons,
                    state.value.unfortunately ?: emptySet(),
                    scope.viewModel::updateUnfortunately,
                    config.listStyle
                )
                Unit
            }
            16 -> {
                val tabPositions = p1 as List<TabPosition>
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val pagerState = captured as PagerState
                // The indicator offset is derived from the pager state and the measured tab
                // positions, so it moves with the pager as pages scroll.
                TabRowDefaults.Indicator(Modifier.pagerTabIndicatorOffset(pagerState, tabPositions))
                Unit
            }
            17 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The captured value is cast to a no-argument callback and handed to ErrorContent
                // with null as the second argument.
                ErrorContent(captured as () -> Unit, null)
                Unit
            }
            18 -> {
                val unitSystem = p1 as MeasurementSystem?
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val pickers = captured as HeightPickerState
                // IMPERIAL shows two pickers side by side, each taking half the width, with the
                // first padded 24dp from the start. METRIC shows one full-size picker. A null
                // system, or any other value, renders nothing.
                when (unitSystem) {
                    MeasurementSystem.IMPERIAL -> {
                        Row(modifier = Modifier.fillMaxSize()) {
                            WheelPicker(
                                pickers.imperialMajor,
                                Modifier.weight(1f).fillMaxHeight(),
                                PaddingValues(start = 24.dp)
                            )
                            WheelPicker(pickers.imperialMinor, Modifier.weight(1f).fillMaxHeight())
                        }
                    }
                    MeasurementSystem.METRIC -> {
                        WheelPicker(pickers.metric, Modifier.fillMaxSize())
                    }
                    else -> {}
                }
                Unit
            }
            19 -> {
                val unitSystem = p1 as MeasurementSystem?
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val m = captured as TermsContent
                // Unlike branch 18, only IMPERIAL is matched explicitly here. Every other value,
                // including null, falls through to the metric pair, so this branch always renders
                // two pickers.
                val (majorPicker, minorPicker) = if (unitSystem == MeasurementSystem.IMPERIAL) {
                    Pair(m.imperialMajor, m.imperialMinor)
                } else {
                    Pair(m.metricMajor, m.metricMinor)
                }
                Row(modifier = Modifier.fillMaxSize()) {
                    // The label is built from a string resource in h4 typography with the literal
                    // 40. It is attached only to the first picker, which aligns to End, while the
                    // second picker is centered.
                    val label = PickerLabel(stringResource(2131886417), MaterialTheme.typography.h4, 40, null)
                    WheelPicker(
                        majorPicker,
                        Modifier.weight(1f).fillMaxHeight(),
                        PaddingValues(start = 24.dp),
                        label,
                        Alignment.End
                    )
                    WheelPicker(
                        minorPicker,
                        Modifier.weight(1f).fillMaxHeight(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    )
                }
                Unit
            }
            20 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val modifier = Modifier.fillMaxWidth()
                // The image resource comes from the captured FaceZone. It fills the available
                // width and is anchored to the center-start edge.
                Image(
                    painter = painterResource((captured as FaceZone).imageRes),
                    contentDescription = null,
                    modifier = modifier,
                    alignment = Alignment.CenterStart
                )
                Unit
            }
            else -> {
                val scope = p1 as BaseOnBoardingBuilderScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val state = scope.viewModel.uiState.collectAsState()
                val config = captured as OptionsScreenConfig
                // options() is called once per composition lifetime because remember has no keys.
                // A config whose options change later is not re-read while this body stays
                // composed.
                val options = remember { config.options() }
                // derivedStateOf recomputes the selection only when the states that
                // SelectedOptionCalculation reads change, such as uiState. Readers recompose only
                // when its result actually differs.
                val selection = remember { derivedStateOf(SelectedOptionCalculation(config, state, scope)) }
                // The list content receives the options, the derived selection, the scope and the
                // config. The literal 7 is passed to OnboardingListContent as given.
                OnboardingLazyColumn(content = OnboardingListContent(options, selection, scope, config, 7))
                Unit
            }
        }
    }
}
