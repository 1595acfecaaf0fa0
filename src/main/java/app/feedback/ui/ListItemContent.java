/*
 * Renders one entry of a lazy list. It receives the item scope, an index, the composer and a
 * change mask, looks up the item at that index, and shows it as an info card with icon, title and
 * description. The stored list is read by index on every call, so the index must be in range.
 */
package app.feedback.ui;

import app.compose2.TextCardWithIconModel;

import compose.Composer;
import compose.ComposerImpl;
import compose.CompositionLocalKey;
import compose.CompositionLocals;

import app.ui6.OnboardingComponents;

import java.util.List;

import kotlin.Unit;

import functions.ItemComposeSlot;

import support.LambdaBase;

public final class ListItemContent extends LambdaBase implements ItemComposeSlot {
    public final List items;

    public ListItemContent(List items) {
        super(4);
        this.items = items;
    }

    @Override
    public final Object renderFour(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.a_2 scope = (androidx.compose.foundation.lazy.a_2) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Bits 6 hold the scope's change state. When the caller left them unset, they become 4 if
        // the scope changed and 2 if it did not.
        if ((intValue2 & 6) == 0) {
            intValue2 |= (((ComposerImpl) composer).changed(scope) ? 4 : 2) | intValue2;
        }
        // Bits 48 hold the index's change state: 32 if it changed, 16 if it did not.
        if ((intValue2 & 48) == 0) {
            intValue2 |= (((ComposerImpl) composer).changedInt(intValue) ? 32 : 16) | intValue2;
        }
        // Skip the item when nothing changed and the composer allows skipping.
        if ((intValue2 & 147) != 146 || !((ComposerImpl) composer).getSkipping()) {
            CompositionLocalKey localKey = CompositionLocals.LOCAL_KEY;
            // Casting to WhatsNewItem throws ClassCastException if the list holds any other type.
            WhatsNewItem whatsNewItem = (WhatsNewItem) this.items.get(intValue);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(-180279667);
            OnboardingComponents.InfoCard(new TextCardWithIconModel(whatsNewItem.icon, whatsNewItem.title, whatsNewItem.description), null, null, null, composerImpl, 0, 14);
            composerImpl.end(false);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
