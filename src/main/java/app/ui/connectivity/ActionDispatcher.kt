/*
 * Bundles two captured values with an integer selector into a no-argument function, so a single
 * class can back many different UI callbacks. On invoke, the selector picks one branch, which
 * casts both values to the types that branch expects. The branch then either forwards an event to
 * a callback, writes a Compose state, or computes and returns a value such as a File, a Float, a
 * Boolean or a LevelChange. The caller must pair each kind with values of the matching types,
 * because a mismatch fails at the cast when invoke runs.
 */
package app.ui.connectivity

import G3.n_2
import K0.p1_2
import K0.z0_2
import Zj.g_2
import Zj.h_2
import app.onboarding.ActionCallback
import app.analytics7.VideoScreenAnalytics
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.benefits.highlight.HighlightBenefitsState
import app.benefits.highlight.OnEmojiClick
import app.billing.ui.ScreenEvent
import app.mvi.StateViewModel
import bk.d_2
import bk.p_2
import app.ui.ReferenceCallback
import app.compose.MultiLambda
import components.checkInternetConnection
import rentetix.RenteTixState
import course.preview.CoursePreviewState
import welbevio.CoursePreviewListener
import app.welbevio.CoursePreviewViewModel
import app.welbevio.WelbeVioScreen
import app.welbevio.SafeFlow
import app.guides3.CallbackDispatcher
import app.guide.GuideItem
import guides.state.GuidesBState
import guides.state.OnSelectProduct
import app.ui6.Q_2
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import language.OnUpdateLanguage
import app.language.LanguageItem
import legal.LegalActionHandler
import legal.LegalDocument
import app.gender.ExperienceLevel
import app.listitem.OnBoardingBackHandlerState
import music.AppInfo
import music.MusicTrackModel
import app.music.MusicDialogEvent
import app.music.MusicDialogState
import app.occasion.DelayedEnableTask
import app.consent.state.SolteBexSettings
import picker.TimeValuePickerState
import app.plan5.PlanEvent
import app.plan5.ObmeTiaState
import obmetia.LevelChange
import app.settings.plan.NavigationActions
import reminder.state.ReminderManagerState
import reminder.ReminderToggle
import app.reminders.StrategyItem
import app.settings.items.SettingsItem
import storage.DirectoryProvider
import app.welbevio.ViewModelAction

/**
 * Holds two captured values; [kind] selects which action runs on [invoke].
 */
class ActionDispatcher(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?,
  ) : Function0<Any?> {
  override fun invoke(): Any? {

// Kinds 0 to 27 have their own branches; any other value, including a negative one, falls through
// to the else branch.
when (kind) {
    // Kind 0 expects a ConnectionBanner in first and a Context in second, and passes the Context
    // to the checkInternetConnection extension.
    0 ->
    {

        (first as ConnectionBanner).checkInternetConnection(second as Context);
        return Unit;
    }
    // Launches a coroutine in the captured scope with a DelayedEnableTask built from the
    // back-handler state; invoke returns right after the launch without waiting for the task.
    1 ->
    {

        (first as CoroutineScope).launch(block = DelayedEnableTask(second as OnBoardingBackHandlerState, null));
        return Unit;
    }
    2 ->
    {
        val onNewEvent: ReferenceCallback = first as ReferenceCallback;
        val languageItem: LanguageItem = second as LanguageItem;

        // Only the item's code is sent, wrapped in OnUpdateLanguage, not the LanguageItem itself.
        onNewEvent.invoke(OnUpdateLanguage(languageItem.code));
        return Unit;
    }
    3 ->
    {
        val onWorkoutClick: Function1<Any?, Unit> = first as Function1<Any?, Unit>;
        val seriesBlock: RenteTixState.SeriesBlock = second as RenteTixState.SeriesBlock;


        // The block's nextWorkout is passed on, not the block.
        onWorkoutClick(seriesBlock.nextWorkout);
        return Unit;
    }
    4 ->
    {
        val extraWorkoutClick: Function1<Any?, Unit> = first as Function1<Any?, Unit>;
        val `it`: RenteTixState.WorkoutDuration = second as RenteTixState.WorkoutDuration;


        extraWorkoutClick(it);
        return Unit;
    }
    5 ->
    {
        val onItemClick: LegalActionHandler = first as LegalActionHandler;
        val `document`: LegalDocument = second as LegalDocument;

        onItemClick.invoke(`document`);
        return Unit;
    }
    6 ->
    {
        val directoryProvider: DirectoryProvider = first as DirectoryProvider;
        val directoryName: String = second as String;

        // The path is the text of rootDir, then the platform separator, then the name. For
        // example, if rootDir prints as /data/files and the name is logs, the result on Unix is
        // /data/files/logs.
        val `dir`: File = File(("" + directoryProvider.rootDir + File.separator + directoryName));

        // mkdirs also creates missing parents and leaves an existing directory as it is; the same
        // File is returned either way.
        File(`dir`.getAbsolutePath()).mkdirs();
        return `dir`;
    }
    7 ->
    {
        val onItemClick: Function1<Any?, Unit> = first as Function1<Any?, Unit>;
        val `strategy`: StrategyItem = second as StrategyItem;


        onItemClick(`strategy`);
        return Unit;
    }
    8 ->
    {
        val onNewEvent: ReferenceCallback = first as ReferenceCallback;
        val emoji: HighlightBenefitsState.Mood = second as HighlightBenefitsState.Mood;

        // Only the mood's titleRes is sent, wrapped in OnEmojiClick.
        onNewEvent.invoke(OnEmojiClick(emoji.titleRes));
        return Unit;
    }
    9 ->
    {
        val analyticsManager: VideoScreenAnalytics = first as VideoScreenAnalytics;
        val navController: n_2 = second as n_2;

        // The event is logged with a fixed version value before navController.q() is called.
        analyticsManager.logEvent("player_interrupt__quiz__close", mapOf("version" to "DEFAULT"), null);

        navController.q();
        return Unit;
    }
    10 ->
    {
        val onNewEvent: Function1<Any?, Unit> = first as Function1<Any?, Unit>;
        val product: GuidesBState.GuideProduct = second as GuidesBState.GuideProduct;

        onNewEvent(OnSelectProduct(product));
        return Unit;
    }
    11 ->
    {
        val onNewEvent: ReferenceCallback = first as ReferenceCallback;
        val uiState: ReminderManagerState = second as ReminderManagerState;

        // Asks for the opposite of isEnabled as read from the captured state object, so a value of
        // true sends ReminderToggle(false).
        onNewEvent.invoke(ReminderToggle(!uiState.isEnabled));
        return Unit;
    }
    12 ->
    {
        val selectedListener: MultiLambda = first as MultiLambda;

        // selectedValue is read from the picker each time invoke runs, not when this object is
        // built.
        selectedListener.invoke((second as TimeValuePickerState).selectedValue());
        return Unit;
    }
    13 ->
    {
        val onItemClick: Function1<Any?, Unit> = first as Function1<Any?, Unit>;
        val item: SettingsItem = second as SettingsItem;


        onItemClick(item);
        return Unit;
    }
    14 ->
    {
        val onSelect: Function1<Any?, Unit> = first as Function1<Any?, Unit>;
        val `music`: MusicTrackModel = second as MusicTrackModel;


        onSelect(`music`);
        return Unit;
    }
    15 ->
    {
        val onEvent: CallbackDispatcher = first as CallbackDispatcher;
        val musicDialogState: MusicDialogState = second as MusicDialogState;

        // Sends the negation of backgroundAlwaysOn, so each call requests the opposite of the
        // current setting.
        onEvent.invoke(MusicDialogEvent.SetBackgroundAlwaysTurn(!musicDialogState.backgroundAlwaysOn));
        return Unit;
    }
    16 ->
    {
        val onClick: Function1<Any?, Unit> = first as Function1<Any?, Unit>;
        val appInfo: AppInfo = second as AppInfo;

        // Only appInfo.payload reaches the click handler.
        onClick(appInfo.payload);
        return Unit;
    }
    17 ->
    {
        val viewModel: StateViewModel = first as StateViewModel;
        val screenId: String = second as String;

        // Requests a reload of the given screen id, with 0 as the second argument.
        viewModel.handleEvent(ScreenEvent.Reload(screenId, 0));
        return Unit;
    }
    18 ->
    {
        // In this kind the roles are swapped: second holds the callback, and first holds an
        // optional controller.
        val onAddClick: ActionCallback = second as ActionCallback;
        val keyboardController: p1_2? = first as p1_2?;

        // When the controller is null, only the callback runs; otherwise a() is called on it
        // before the callback.
        if (keyboardController != null) {
            (keyboardController as z0_2).a();
        };

        onAddClick.invoke();
        return Unit;
    }
    19 ->
    {
        val viewModel: CoursePreviewViewModel = first as CoursePreviewViewModel;
        val uiStateDelegate: MutableState<*> = second as MutableState<*>;
        // Both wrappers share the same view model and differ only by kind (1 and 3).
        val listener: CoursePreviewListener = CoursePreviewListener(owner = viewModel, kind = 1);
        val share: ViewModelAction = ViewModelAction(owner = viewModel, kind = 3);
        // Reads the current value of the state holder when invoke runs. The cast below expects the
        // Lessons case, and count is its list size, so 12 lessons give 12.
        val lessonsState = (uiStateDelegate.value as CoursePreviewState).lessonsState;
        val count: Int = (lessonsState as CoursePreviewState.LessonsState.Lessons).lessons.size;
        return WelbeVioScreen(listener, share, count, SafeFlow(viewModel.eventFlow));
    }
    20 ->
    {
        val onItemClick: Function1<Any?, Unit> = first as Function1<Any?, Unit>;
        val item: GuideItem = second as GuideItem;


        onItemClick(item);
        return Unit;
    }
    21 ->
    {
        val action: Function1<Any?, Unit> = first as Function1<Any?, Unit>;
        val state: ObmeTiaState = second as ObmeTiaState;

        // Sends the negation of isActivePlan.
        action(PlanEvent.NewIsActivePlan(!state.isActivePlan));
        return Unit;
    }
    22 ->
    {
        val isFocused: MutableState<*> = first as MutableState<*>;
        val value: String = second as String;


        // Returns 1.0 only when the field is unfocused and the text is empty. For example,
        // unfocused with "" gives 1.0, focused with "" gives 0.7, and unfocused with "ab" gives
        // 0.7.
        return if (!(isFocused.value as Boolean) && value.length <= 0) 1.0f else 0.7f;
    }
    23 ->
    {
        val item: SolteBexSettings.PlanDuration = first as SolteBexSettings.PlanDuration;
        val selectedDuration: MutableState<SolteBexSettings.PlanDuration> = second as MutableState<SolteBexSettings.PlanDuration>;


        // Writes the captured item into the shared selection state. Here the item is first and the
        // state is second, the reverse of most branches.
        selectedDuration.value = item;
        return Unit;
    }
    24 ->
    {
        val currentProblemZones: Set<Any?> = first as Set<Any?>;
        val selectedProblemZones: SnapshotStateList<Any?> = second as SnapshotStateList<Any?>;

        // Compares the set and the list by their contents, ignoring order: first size, then
        // containment in each direction. For example, {A,B} against [B,A] gives false; against
        // [A,C] it gives true; against [A,A] the sizes match but [A,A] does not contain B, so it
        // gives true.
        var changed: Boolean = currentProblemZones.size != selectedProblemZones.size;
        if (!changed) {
            changed = !currentProblemZones.containsAll(selectedProblemZones);
        };
        if (!changed) {
            changed = !selectedProblemZones.containsAll(currentProblemZones);
        };

        return changed;
    }
    // The whole snapshot list is handed to NavigationActions unchanged.
    25 ->
    {
        (first as NavigationActions).invoke((second as SnapshotStateList<*>));
        return Unit;
    }
    26 ->
    {
        val currentYogaLevel: ExperienceLevel = first as ExperienceLevel;
        val newLevel: ExperienceLevel = (second as MutableState<*>).value as ExperienceLevel;
        // The new level is read from the state when invoke runs. A greater level gives LevelUp, a
        // smaller one gives LevelDown, and an equal one gives Equals.
        return if (newLevel.compareTo(currentYogaLevel) > 0) {
    LevelChange.LevelUp;
} else if (newLevel.compareTo(currentYogaLevel) < 0) {
    LevelChange.LevelDown;
} else {
    LevelChange.Equals;
}
    }
    27 ->
    {
        val item: SolteBexSettings.PracticeDuration = first as SolteBexSettings.PracticeDuration;
        val selected: MutableState<SolteBexSettings.PracticeDuration> = second as MutableState<SolteBexSettings.PracticeDuration>;


        // Same pattern as kind 23: the captured practice duration becomes the selected value.
        selected.value = item;
        return Unit;
    }
    else ->
    {
        val serialName: String = first as String;
        val serializer: h_2 = second as h_2;

        // Passes the name, d_2.a, an empty p_2 array and g_2 built from the serializer with 0 to
        // Q_2.f, and returns its result.
        return Q_2.f(serialName, d_2.a, arrayOf<p_2>(), g_2(serializer, 0));
    }
}

  }
}
