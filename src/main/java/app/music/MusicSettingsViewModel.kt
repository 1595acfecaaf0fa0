/*
 * Handles the music settings dialog, where each incoming event updates the dialog state, emits a
 * one-shot action, launches background work, or does a mix of these. Screen load reads the
 * installed applications and keeps the known music apps. It then reports them to analytics, seeds
 * state from the passed settings and starts loading tracks. Dismissal packs the current state back
 * into a MusicSettings and closes the screen with it. Track selection and the always-on switch
 * update state first and then persist through their interactors.
 */
package app.music

import android.content.pm.PackageManager
import app.analytics7.VideoScreenAnalytics
import app.common.InstalledAppMapper
import app.workout.music.MusicSettings
import app.mvi.ErrorLogger
import app.mvi.StateViewModel
import app.shared.SettingsStateReducer
import app.usecase.ApplicationIdFilter
import app.usecase.GetMusicListInteractor as GetBackgroundMusicListInteractor
import app.usecase.AppContextHolder as GetMusicAppsInteractor
import app.usecase.MusicAppComparator
import app.usecase.MusicRepositoryHolderOne as SetBackgroundMusicTurnInteractor
import app.usecase.MusicRepositoryHolderTwo as SetSelectedBackgroundMusicInteractor
import kotlinx.coroutines.CoroutineDispatcher

class MusicSettingsViewModel(
    val analyticsTracker: VideoScreenAnalytics,
    val getMusicAppsInteractor: GetMusicAppsInteractor,
    val getBackgroundMusicListInteractor: GetBackgroundMusicListInteractor,
    val setSelectedBackgroundMusicInteractor: SetSelectedBackgroundMusicInteractor,
    val setBackgroundMusicTurnInteractor: SetBackgroundMusicTurnInteractor,
    dispatcher: CoroutineDispatcher,
    logger: ErrorLogger,
) : StateViewModel<MusicDialogState, MusicDialogEvent, MusicDialogAction>(
    MusicDialogState.initial,
    dispatcher,
    logger
) {
    override fun Transaction.handleEvent() {
        when (val localEvent = event) {
            is MusicDialogEvent.Reload -> {
                // The state update happens before the reload task is launched, and the integer
                // passed with each event selects which change MusicDialogStateUpdate applies.
                modify(MusicDialogStateUpdate(localEvent, 0))
                launchInTransaction(block = ReloadTask(this@MusicSettingsViewModel, localEvent, null))
            }
            DismissMusicDialog -> {
                // The state is read once, so every field of the returned settings comes from the
                // same snapshot.
                val value = currentState()
                val selectedId = value.selectedBackgroundMusic.id
                val settings = MusicSettings(
                    value.voiceInstructionEnabled,
                    value.voiceInstructionsVolume,
                    value.backgroundMusicEnabled,
                    value.backgroundMusicVolume,
                    // -1 means that no track is selected
                    if (selectedId != -1) selectedId else null,
                    value.alwaysTurnBackgroundMusic,
                )
                // The settings travel with the close action, and nothing is saved here.
                sendEffect(MusicDialogAction.CloseScreen(settings))
            }
            is MusicDialogEvent.OpenMusicApp -> {
                // Opening an external app is only allowed while in-app background music is off;
                // otherwise the event is dropped.
                if (currentState().backgroundMusicEnabled.not()) {
                    sendEffect(MusicDialogAction.OpenMusicApp(localEvent.musicApp))
                }
            }
            is MusicDialogEvent.SetBackgroundMusicEnabled -> modify(MusicDialogStateUpdate(localEvent, 1))
            is MusicDialogEvent.SetBackgroundVolume -> modify(MusicDialogStateUpdate(localEvent, 2))
            is MusicDialogEvent.SetVoiceInstructionEnabled -> modify(MusicDialogStateUpdate(localEvent, 3))
            is MusicDialogEvent.SetVoiceVolume -> modify(MusicDialogStateUpdate(localEvent, 4))
            is MusicDialogEvent.SetBackgroundMusic -> {
                // State takes the chosen track first, then SelectTrackTask runs with the same
                // event.
                modify(MusicDialogStateUpdate(localEvent, 5))
                launchInTransaction(block = SelectTrackTask(this@MusicSettingsViewModel, localEvent, null))
            }
            // player3: the always-on switch, as SetBackgroundAlwaysTurnHandler does (state, then the stored flag); Idle changes nothing.
            is MusicDialogEvent.SetBackgroundAlwaysTurn -> {
                modify(MusicDialogStateUpdate(localEvent, 6))
                // Stores the same flag the state now holds, through the interactor's repository
                // preferences.
                launchInTransaction { setBackgroundMusicTurnInteractor.musicRepository.preferences.saveLoopEnabled(localEvent.enabled) }
            }
            Idle -> Unit
            is MusicDialogEvent.ScreenLoad -> {
                val settings = localEvent.initialSettings
                val interactor = getMusicAppsInteractor
                // Every known MusicApp contributes its application ID, and only installed apps
                // with one of these IDs pass the filter.
                val applicationIds = MusicApp.entries.map { it.applicationId }
                // GET_META_DATA
                val installedApplications = interactor.context.packageManager
                    .getInstalledApplications(PackageManager.GET_META_DATA)
                // Installed apps are filtered, mapped to music-app entries, sorted with
                // MusicAppComparator and collected, so an empty install list yields an empty list.
                val musicApps = installedApplications.asSequence()
                    .filter(ApplicationIdFilter(0, applicationIds))
                    .map(InstalledAppMapper(interactor, 1))
                    .sortedWith(MusicAppComparator())
                    .toList()
                // Analytics receives the app keys in sorted order plus on/off strings built from
                // the initial settings.
                analyticsTracker.trackPairs(
                    "player_music__screen__load",
                    "music_apps" to musicApps.map { it.app.analyticsKey },
                    "audio_instruction" to if (settings.isMusicEnabled) "on" else "off",
                    "yg_music" to if (settings.shouldLoop) "on" else "off",
                    "yg_track" to settings.selectedAudioId,
                )
                modify(SettingsStateReducer(settings, 29, musicApps))
                // Tracks load only after state has been seeded with the settings and the app list.
                launchInTransaction(block = LoadTracksTask(this@MusicSettingsViewModel, settings, null))
            }
        }
    }
}
