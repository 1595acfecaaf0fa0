/*
 * Function0 that gives back the coordinator's viewModelFactory.
 */
package tech.torravel.fitapps_debugmenu.services.screen_recorder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecorderStateGetter extends Lambda implements Function0 {
    public final RecordingCoordinator service;

    public RecorderStateGetter(RecordingCoordinator recordingCoordinator) {
        super(0);
        this.service = recordingCoordinator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Read on each call instead of copied in the constructor, so later changes to the field
        // are seen.
        return this.service.viewModelFactory;
    }
}
