/*
 * Composable content for one list item, where items holds ExperienceLevel values looked up by the
 * index argument. It reads the level's title, description and image resources, and marks the item
 * selected when the level matches the current user's yoga level. It then shows an
 * EmojiSelectableOption whose click handler is remembered across recompositions. The changed mask
 * and the composer decide whether the body runs at all.
 */
package app.onboarding16;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.onboarding.screen.OnBoardingActionHandler;
import onboarding4.ExperienceLevel;
import onboarding4.OnBoardingUser;
import app.listitem.OnBoardingBackHandlerState;
import app.onboarding.ui.GoalOptionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class PageItemContent extends Lambda implements kotlin.jvm.functions.Function4 {

    public final Object[] items;
    public final OnBoardingBackHandlerState callback;
    public final State selectedState;

    public PageItemContent(Object[] objArr, OnBoardingBackHandlerState argCallback, State argSelectedState) {
        super(4);
        this.items = objArr;
        this.callback = argCallback;
        this.selectedState = argSelectedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int flags;
        androidx.compose.foundation.lazy.LazyItemScope pagerScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        ComposerImpl composerImpl = (ComposerImpl) ((Composer) obj3);
        int changedMask = ((Number) obj4).intValue();
        // Bits 2 and 4 record the scope's state and bits 16 and 32 the index's; the composer is
        // asked only when the caller left those bits clear, e.g. mask 0 with an unchanged index
        // adds 16.
        if ((changedMask & 6) == 0) {
            flags = changedMask | (composerImpl.changed(pagerScope) ? 4 : 2);
        } else {
            flags = changedMask;
        }
        int dirtyFlags = flags;

        if ((flags & 48) == 0) {
            dirtyFlags = flags | (composerImpl.changed(index) ? 32 : 16);
        }

        // Skip when nothing changed and the composer allows skipping
        if ((dirtyFlags & 147) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            return Unit.INSTANCE;
        }

        ExperienceLevel itemData = (ExperienceLevel) items[index];
        ComposerImpl composer = composerImpl;
        // The outer replace group opened here ends after EmojiSelectableOption, and the inner
        // group ends right after the handler is fetched, keeping the two groups nested.
        composer.startReplaceGroup(-657166300);
        int titleRes = itemData.getTitleRes();
        String title = StringResources_androidKt.stringResource(titleRes, composer, 0);
        String description = StringResources_androidKt.stringResource(itemData.getDescriptionRes(), composer, 0);
        Painter image = PainterResources_androidKt.painterResource(itemData.getImgRes(), composer, 0);
        // Compares by identity; reading selectedState here lets Compose recompose this item when
        // the user changes.
        boolean selected = itemData == ((OnBoardingUser) selectedState.getValue()).getYogaLevel();
        composer.startReplaceGroup(-21189229);
        OnBoardingBackHandlerState callback = this.callback;
        // The handler is rebuilt only when callback or itemData changed, or when the remembered
        // slot is still empty. Otherwise each recomposition reuses the stored handler.
        boolean changed = composer.changed(callback) | composer.changed(itemData);
        Object handler = composer.rememberedValue();
        if (changed || handler == Composer.Companion.getEmpty()) {
            handler = new OnBoardingActionHandler(callback, 14, itemData);
            composer.updateRememberedValue(handler);
        }
        Function1 function = (Function1) handler;
        composer.endReplaceGroup();
        // The two null arguments and the trailing 0 and 20 are passed as they stand; the
        // remembered handler becomes the option's callback.
        GoalOptionKt.EmojiSelectableOption(title, selected, null, description, null, image, function, composer, 0, 20);
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
