/*
 * Renders one row of a lazy list. Given the item scope and an index, it reads the matching
 * RecommendedPoseModel from items and draws it with ScreenComposables3.exerciseItem. The same
 * onClick is shared by every row, and no index is passed to it.
 */
package app.compose.list;

import Y.Composer;
import Y.ComposerImpl;
import Y.t0_2;

import androidx.compose.foundation.lazy.LazyItemScope;

import app.ui6.ScreenComposables3;

import java.util.List;

import k0.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import pose.RecommendedPoseModel;

import functions.Function4;

import kotlin.jvm.internal.Lambda;

public final class LazyItemComposable extends Lambda implements Function4 {
    public final List items;
    public final Function0 onClick;

    public LazyItemComposable(List list, Function0 function0) {
        super(4);
        this.items = list;
        this.onClick = function0;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope lazyItemScope, int i, Composer composer, int i2) {
        int i3;
        // When the bits covered by 6 are clear in the incoming flags, the scope's change state is
        // worked out here: 4 if it changed, 2 if not. The bits covered by 48 work the same way for
        // the index, using 32 or 16.
        if ((i2 & 6) == 0) {
            i3 = (((ComposerImpl) composer).changed(lazyItemScope) ? 4 : 2) | i2;
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= ((ComposerImpl) composer).changed(i) ? 32 : 16;
        }
        // Skipping is tried only when i3 & 147 equals 146. For example, with i2 = 0 and nothing
        // changed, i3 = 2 | 16 = 18 and 18 & 147 = 18, so the row is still drawn.
        if ((i3 & 147) == 146) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        t0_2 compositionLocalKey = Y.r_2.a;
        // List.get throws if i is outside items, and the cast fails if an element isn't a
        // RecommendedPoseModel.
        RecommendedPoseModel item = (RecommendedPoseModel) this.items.get(i);
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        // This Z call is paired with the t(false) call after the item is drawn.
        composerImpl2.Z(1591953325);
        ScreenComposables3.exerciseItem(item, androidx.compose.foundation.layout.r_2.f(m_2.a, 1.0f), this.onClick, composerImpl2, 48);
        composerImpl2.t(false);
    }
}
