/*
 * Shared registrar whose getComponents returns a new one-element array holding
 * ScannerComponent.SCANNER_COMPONENT on every call.
 */
package barcode;

import components.ComponentRegistrar;

import features.Component;

import scanning.ScannerComponent;

import java.util.concurrent.atomic.AtomicReference;

public final class ScannerComponentRegistrar implements ComponentRegistrar {
    public static final ScannerComponentRegistrar INSTANCE = new ScannerComponentRegistrar();

    @Override
    public final Component[] getComponents() {
        // Reading the field makes sure BarcodeScannerImpl is initialized.
        AtomicReference atomicReference = BarcodeScannerImpl.pendingScanTask;
        // A new array is built on each call, so a caller that changes the array does not affect
        // later calls.
        return new Component[]{ScannerComponent.SCANNER_COMPONENT};
    }
}
