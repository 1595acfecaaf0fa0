package app.music

import android.content.pm.PackageManager
import app.analytics7.VideoScreenAnalytics
import app.common.InstalledAppMapper
import app.music.model.MusicApp
import app.music.model.MusicSettings
import app.mvi.ErrorLogger
import app.mvi.StateViewModel
import app.shared.SettingsStateReducer
import app.usecase.ApplicationIdFilter
import app.usecase.GetBackgroundMusicListInteractor
import app.usecase.GetMusicAppsInteractor
import app.usecase.MusicAppComparator
import app.usecase.SetBackgroundMusicTurnInteractor
import app.usecase.SetSelectedBackgroundMusicInteractor
import kotlinx.coroutines.CoroutineDispatcher

/**
 * View model for the music settings dialog. It starts in Idle; each event updates state, launches
 * a task, or dispatches an action to the screen.
 */
class MusicSettingsViewModel(
    val analyticsTracker: VideoScreenAnalytics,
    val getMusicAppsInteractor: GetMusicAppsInteractor,
    val getBackgroundMusicListInteractor: GetBackgroundMusicListInteractor,
    val setSelectedBackgroundMusicInteractor: SetSelectedBackgroundMusicInteractor,
    val setBackgroundMusicTurnInteractor: SetBackgroundMusicTurnInteractor,
    dispatcher: CoroutineDispatcher,
    logger: ErrorLogger,
) : StateViewModel<MusicDialogState, MusicDialogEvent, MusicDialogAction>(
    MusicDialogState.Idle,
    dispatcher,
    logger
) {
    override fun Transaction.handleEvent() {
        // Binding the event to a local val lets the branches smart-cast it.
        when (val localEvent = event) {
            is MusicDialogEvent.Reload -> {
                // State is updated for the reload first, then tracks are fetched again in a
                // transaction.
                modify(MusicDialogStateUpdate(localEvent, 0))
                launchInTransaction(block = ReloadTask(this@MusicSettingsViewModel, localEvent, null))
            }
            DismissMusicDialog -> {
                val value = currentState()
                val selectedId = value.selected.id
                // Closing only hands the current dialog values back through Close; this branch
                // stores nothing itself.
                val settings = MusicSettings(
                    value.audioInstructionEnabled,
                    value.audioInstructionVolume,
                    value.backgroundMusicEnabled,
                    value.backgroundMusicVolume,
                    // -1 means that no track is selected
                    if (selectedId != -1) selectedId else null,
                    value.additionalOption,
                )
                sendEffect(MusicDialogAction.Close(settings))
            }
            is MusicDialogEvent.OpenMusicAppEvent -> {
                // An outside music app opens only while in-app background music is off; otherwise
                // the tap is ignored.
                if (currentState().backgroundMusicEnabled.not()) {
                    sendEffect(MusicDialogAction.OpenMusicApp(localEvent.musicApp))
                }
            }
            is MusicDialogEvent.SetBackgroundMusicEnabled -> modify(MusicDialogStateUpdate(localEvent, 1))
            is MusicDialogEvent.SetBackgroundMusicVolume -> modify(MusicDialogStateUpdate(localEvent, 2))
            is MusicDialogEvent.SetAudioInstructionEnabled -> modify(MusicDialogStateUpdate(localEvent, 3))
            is MusicDialogEvent.SetAudioInstructionVolume -> modify(MusicDialogStateUpdate(localEvent, 4))
            is MusicDialogEvent.TrackSelected -> {
                modify(MusicDialogStateUpdate(localEvent, 5))
                // The selection is already in state before SelectTrackTask is launched.
                launchInTransaction(block = SelectTrackTask(this@MusicSettingsViewModel, localEvent, null))
            }
            is MusicDialogEvent.ScreenLoad -> {
                val settings = localEvent.settings
                val interactor = getMusicAppsInteractor
                // Only installed packages whose id matches a MusicApp entry are kept. If none is
                // installed, the list is empty and the app section is not drawn.
                val applicationIds = MusicApp.entries.map { it.applicationId }
                // GET_META_DATA
                val installedApplications = interactor.context.packageManager
                    .getInstalledApplications(PackageManager.GET_META_DATA)
                val musicApps = installedApplications.asSequence()
                    .filter(ApplicationIdFilter(0, applicationIds))
                    .map(InstalledAppMapper(interactor, 1))
                    .sortedWith(MusicAppComparator())
                    .toList()
                // Analytics reports the settings this screen was opened with, not later edits.
                analyticsTracker.track(
                    "player_music__screen__load",
                    "music_apps" to musicApps.map { it.app.analyticsKey },
                    "audio_instruction" to if (settings.audioInstructionEnabled) "on" else "off",
                    "yg_music" to if (settings.backgroundMusicEnabled) "on" else "off",
                    "yg_track" to settings.trackId,
                )
                // State is filled from the given settings and apps now. The track list comes later
                // from LoadTracksTask.
                modify(SettingsStateReducer(settings, 29, musicApps))
                launchInTransaction(block = LoadTracksTask(this@MusicSettingsViewModel, settings, null))
            }
        }
    }
}
