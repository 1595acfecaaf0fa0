/*
 * Marker type: screen events are StateEffects, which EventCollector handles as NavigateTo or
 * ShowToast.
 */
package app.selnoto;

import app.mvi.StateEffect;

public interface ScreenEvent extends StateEffect {}
