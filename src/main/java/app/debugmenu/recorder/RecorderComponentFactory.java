/*
 * Factory function whose kind picks what invoke builds. Kind 0 builds a RecorderStore for the
 * service, kind 1 a RecordingController from the service's recorderStore value and the service,
 * and any other kind a RecorderServiceComponent. Each call creates a new object.
 */
package app.debugmenu.recorder;

import app.camera.resolution.RecorderStore;
import app.debugmenu.recorder.component.RecorderServiceComponent;

import kotlin.jvm.functions.Function0;

import screenrecord.RecordingController;

import tech.torravel.fitapps_debugmenu.services.screen_recorder.RecorderService;

import zj.r_2;

public final class RecorderComponentFactory extends r_2 implements Function0 {
    public final int kind;
    public final RecorderService service;

    public RecorderComponentFactory(RecorderService argService, int argKind) {
        super(0);
        this.kind = argKind;
        this.service = argService;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new RecorderStore(this.service);
            case 1:
                RecorderService recorderService = this.service;
                // Kind 1 depends on whatever recorderStore.getValue() yields at call time, and the
                // cast fails if that is not a RecorderStore.
                RecorderStore recorderStore = (RecorderStore) recorderService.recorderStore.getValue();
                return new RecordingController(recorderStore, recorderService);
            default:
                return new RecorderServiceComponent(this.service);
        }
    }
}
