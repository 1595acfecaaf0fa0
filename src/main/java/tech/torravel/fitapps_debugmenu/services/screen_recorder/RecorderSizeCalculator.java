/*
 * Function0 that builds a ScreenshotStepTimer from the coordinator's recorder selection and the
 * screenshot tick time held by the debug preference manager of RecorderViewModel.
 */
package tech.torravel.fitapps_debugmenu.services.screen_recorder;

import app.debugmenu.recorder.RecorderSelection;
import app.debugmenu.recorder.ScreenshotStepTimer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecorderSizeCalculator extends Lambda implements Function0 {
    public final RecordingCoordinator service;

    public RecorderSizeCalculator(RecordingCoordinator recordingCoordinator) {
        super(0);
        this.service = recordingCoordinator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        RecordingCoordinator recordingCoordinator = this.service;
        RecorderSelection recorderSelection = recordingCoordinator.getArguments();
        // The first argument is selectedCount × tickTime × 2, and the tick time alone is passed
        // last. For example, 5 selected at tick time 300 gives 3000 and 300, while zero selected
        // gives 0. The view model is taken from the provider separately for each read.
        return new ScreenshotStepTimer(recorderSelection.getSelectedCount() * ((RecorderViewModel) recordingCoordinator.getViewModelProvider().getValue()).getDebugPrefManager().getScreenshotTickTime() * 2, recorderSelection, recordingCoordinator, ((RecorderViewModel) recordingCoordinator.getViewModelProvider().getValue()).getDebugPrefManager().getScreenshotTickTime());
    }
}
