package app.onboarding.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import onboarding4.Gender;
import onboarding4.OnBoardingUser;

import app.listitem.OnBoardingBackHandlerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.onboarding.ui.GoalOptionKt;

/**
 * Draws one row of a lazy list from rowItems. Every entry must be a Gender, because each one
 * is cast by its index.
 */
public final class ItemRowContent
extends Lambda
implements kotlin.jvm.functions.Function4 {
    public final Object[] rowItems;
    public final OnBoardingBackHandlerState rowViewModel;
    public final State selectedState;

    public ItemRowContent(Object[] objectArray, OnBoardingBackHandlerState rowViewModel, State selectedState) {
        super(4);
        this.rowItems = objectArray;
        this.rowViewModel = rowViewModel;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope)object;
        int n = ((Number)object2).intValue();
        Composer composer = (Composer)object3;
        int changed = ((Number)object4).intValue();
        int n2;
        // When the 6 bits are clear, the scope's flag is set to 4 or 2 from the composer's answer.
        if ((changed & 6) == 0) {
            n2 = (((ComposerImpl)composer).changed(itemScope) ? 4 : 2) | changed;
        } else {
            n2 = changed;
        }
        // 0x93 is 147. Skipping needs the masked flags to equal exactly 146 (0x92). When 0x30 is
        // clear, the index bits are filled with 32 or 16 first.
        ComposerImpl impl;
        // Skip recomposition when neither the scope nor the index changed
        if ((((changed & 0x30) == 0 ? n2 | (((ComposerImpl)composer).changed(n) ? 32 : 16) : n2) & 0x93) == 146
                && (impl = (ComposerImpl)composer).getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            // The index must be within rowItems. Any entry that is not a Gender fails this
            // cast.
            Gender option = (Gender)this.rowItems[n];
            ComposerImpl impl2 = (ComposerImpl)composer;
            impl2.startReplaceGroup(-210598611);
            String string2 = StringResources_androidKt.stringResource(option.getGender().getTitleRes(), impl2, 0);
            Painter painter = PainterResources_androidKt.painterResource(option.getImgRes(), impl2, 0);
            // Selected only when the user's gender is this exact option. A null gender leaves
            // every row unselected.
            boolean bl = ((OnBoardingUser)this.selectedState.getValue()).getGender() == option;
            impl2.startReplaceGroup(1794329421);
            OnBoardingBackHandlerState viewModel = this.rowViewModel;
            // The handler is rebuilt only when the view model or the option changes, or when the
            // slot is still empty.
            boolean bl2 = impl2.changed(viewModel) | impl2.changed(option);
            Object object9 = impl2.rememberedValue();
            if (bl2 || object9 == Composer.Companion.getEmpty()) {
                object9 = new OnBoardingActionHandler(viewModel, 0, option);
                impl2.updateRememberedValue(object9);
            }
            Function1 function = (Function1)object9;
            impl2.endReplaceGroup();
            GoalOptionKt.EmojiSelectableOption(string2, bl, null, null, null, painter, function, impl2, 0, 28);
            impl2.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
