/*
 * Zero-argument function that returns the current value of the held bottom sheet state. Both
 * switch branches read the same value, so variant has no effect on the result.
 */
package app.nps.ui;

import kotlin.jvm.functions.Function0;

public final class MenuItemProvider implements Function0 {

    public final int variant;
    public final androidx.compose.material.ModalBottomSheetState tabContents;

    public MenuItemProvider(androidx.compose.material.ModalBottomSheetState sheetState, int variant) {
        this.variant = variant;
        this.tabContents = sheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.tabContents.getCurrentValue();
            default:
                return this.tabContents.getCurrentValue();
        }
    }
}
