/*
 * Action that carries a chosen practice duration as a PracticeAction.
 */
package practice

import app.consent.state.SolteBexSettings

data class OnCheckPracticeDuration(val practiceDuration: SolteBexSettings.PracticeDuration) :
    PracticeAction
