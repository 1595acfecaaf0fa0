/*
 * Renders one selectable option in a lazy list. The index picks an option from the array, and its
 * title and icon resources are resolved and shown as an emoji-image item. The item is marked
 * selected when the option matches the one held in the shared user state. Clicks go through a
 * remembered handler bound to the back-handler state and the option, so the callback object is
 * reused across recompositions. The composer change mask decides whether the body runs at all.
 */
package ui.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

import app.onboarding.screen.OnBoardingActionHandler;
import app.onboarding.ui.GoalOptionKt;
import app.listitem.OnBoardingBackHandlerState;
import onboarding4.LastActivityTime;
import onboarding4.OnBoardingUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

public final class TabItemContent extends Lambda implements Function4 {
    public final Object[] tabs;
    public final OnBoardingBackHandlerState onTabSelected;
    public final State selectedTabState;

    public TabItemContent(Object[] tabs, OnBoardingBackHandlerState onTabSelected, State selectedTabState) {
        super(4);
        this.tabs = tabs;
        this.onTabSelected = onTabSelected;
        this.selectedTabState = selectedTabState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int i = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue = ((Number) obj4).intValue();
        // Bits 6 hold the scope's change state, 4 if it changed and 2 if not. They are computed
        // only when the caller left them unknown.
        if ((intValue & 6) == 0) {
            intValue |= (((ComposerImpl) composer).changed(scope) ? 4 : 2) | intValue;
        }
        // Bits 48 hold the index's change state, 32 if it changed and 16 if not.
        if ((intValue & 48) == 0) {
            intValue |= (((ComposerImpl) composer).changed(i) ? 32 : 16) | intValue;
        }
        // Skip the item when nothing changed and the composer allows skipping.
        if ((intValue & 147) != 146 || !((ComposerImpl) composer).getSkipping()) {
            // This throws if the array holds anything other than LastActivityTime, and it also
            // throws for an index outside the array.
            LastActivityTime lastActivityTime = (LastActivityTime) this.tabs[i];
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(779660324);
            String title = StringResources_androidKt.stringResource(lastActivityTime.getTitleRes(), composerImpl, 0);
            ImageVector rememberIcon = VectorResources_androidKt.vectorResource(ImageVector.Companion, lastActivityTime.getImageRes(), composerImpl, 0);
            // This is a reference comparison: an option counts as selected only if it is the same
            // object the user state holds. A null in the state therefore selects nothing.
            boolean selected = ((OnBoardingUser) this.selectedTabState.getValue()).getHappyWeight() == lastActivityTime;
            composerImpl.startReplaceGroup(-2053052228);
            OnBoardingBackHandlerState handlerState = this.onTabSelected;
            // The non-short-circuit | makes both changed() calls run every time, which keeps the
            // composer's slot reads in step between compositions.
            boolean shouldUpdate = composerImpl.changed(handlerState) | composerImpl.changed(lastActivityTime);
            Object value = composerImpl.rememberedValue();
            // The click handler is rebuilt only on first composition or when the handler state or
            // tab changes. Otherwise EmojiImageOptionItem receives the same Function1 instance.
            if (shouldUpdate || value == Composer.Companion.getEmpty()) {
                value = new OnBoardingActionHandler(handlerState, 1, lastActivityTime);
                composerImpl.updateRememberedValue(value);
            }
            Function1 onClick = (Function1) value;
            // Closes the remember group before EmojiImageOptionItem runs; the outer group closes after it.
            composerImpl.endReplaceGroup();
            GoalOptionKt.EmojiImageOptionItem(title, selected, rememberIcon, null, null, null, onClick, composerImpl, 0, 56);
            composerImpl.endReplaceGroup();
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
