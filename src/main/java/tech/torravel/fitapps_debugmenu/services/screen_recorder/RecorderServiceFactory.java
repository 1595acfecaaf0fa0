/*
 * Function0 that builds the connection to RecorderService for a RecordingCoordinator. Each invoke
 * creates a new ServiceConnector from the class reference returned by
 * L_2.a(RecorderService.class), a fresh DeferredTaskRunner over the coordinator, and the
 * coordinator's activity.
 */
package tech.torravel.fitapps_debugmenu.services.screen_recorder;

import app.debugmenu3.DeferredTaskRunner;
import app.servicebinding.ServiceConnector;
import e.i_2;
import kotlin.jvm.functions.Function0;
import zj.L_2;
import zj.r_2;

public final class RecorderServiceFactory extends r_2 implements Function0 {
    public final RecordingCoordinator service;

    public RecorderServiceFactory(RecordingCoordinator recordingCoordinator) {
        super(0);
        this.service = recordingCoordinator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int stability = ServiceConnector.STABILITY;
        RecordingCoordinator recordingCoordinator = this.service;
        // The activity is read when invoke runs, not when the factory is built, so it reflects the
        // coordinator at call time.
        i_2 componentActivity = recordingCoordinator.activity;
        DeferredTaskRunner extraDependenciesFactory = new DeferredTaskRunner(recordingCoordinator, 7);
        // Nothing is cached here, so each call returns a distinct connector and a caller that
        // wants one instance must keep the result.
        return new ServiceConnector(L_2.a(RecorderService.class), extraDependenciesFactory, componentActivity);
    }
}
