/*
 * Renders one list entry: it looks up the PlanType at the given index in items, picks its title
 * and selected state from listState, sets start and end padding by position, and emits
 * ScreenComponents.AnimatedBackgroundLabel with an ItemClickAction for that index. The incoming
 * flags are first widened with bits for the item scope and the index.
 */
package app.compose.screen;

import G.D_2;

import app.dialog.YogaPaddings;
import app.dialog.AppLocals;

import Oj.CoroutineScope;

import app.navigation.PlanType;

import app.mellera.MelleRaPlanState;

import com.google.android.gms.internal.measurement.D3_2;

import app.ui.strings.ResourceString;
import app.ui.strings.UiText;

import app.ui6.YogaUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import k0.Modifier;

public final class WorkoutListItemContent extends kotlin.jvm.internal.Lambda implements yj.d_2 {
    /**
     * Indexed by the second lambda argument; an index past its end throws from List.get.
     */
    public final List items;
    public final MelleRaPlanState listState;
    public final CoroutineScope scope;
    public final Function1 onItemClick;
    public final D_2 stringProvider;

    public WorkoutListItemContent(List list, MelleRaPlanState melleRaPlanState, CoroutineScope coroutineScope, Function1 function1, D_2 planViewModel) {
        super(4);
        this.items = list;
        this.listState = melleRaPlanState;
        this.scope = coroutineScope;
        this.onItemClick = function1;
        this.stringProvider = planViewModel;
    }

    @Override
    public final Object l(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.a_2 itemScope = (androidx.compose.foundation.lazy.a_2) obj;
        int intValue = ((Number) obj2).intValue();
        Y.Composer composer = (Y.Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Each pair of bits is filled only when empty: bits 1 and 2 get 4 or 2 from h(itemScope),
        // bits 4 and 5 get 32 or 16 from f(index).
        if ((intValue2 & 6) == 0) {
            intValue2 |= (((Y.ComposerImpl) composer).h(itemScope) ? 4 : 2);
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= (((Y.ComposerImpl) composer).f(intValue) ? 32 : 16);
        }
        Y.ComposerImpl skippingComposer;
        // 147 keeps bits 0, 1, 4 and 7 and they must equal 146: flags 128 with both checks false
        // become 146 and pass; flags 18, lacking bit 7, do not.
        if (((intValue2 & 147) ^ 146) == 0 && (skippingComposer = (Y.ComposerImpl) composer).F()) {
            skippingComposer.T();
        } else {
            Y.t0_2 compositionLocalKey = Y.r_2.a;
            PlanType workoutTypeDetail = (PlanType) items.get(intValue);
            Y.ComposerImpl composerImpl = (Y.ComposerImpl) composer;
            composerImpl.Z(1069436584);
            MelleRaPlanState listState = this.listState;
            // A CLASSIC plan under showGeneralMaleFlow uses a fixed resource; every other case
            // takes planTitleRes for the type.
            ResourceString resourceString = listState.showGeneralMaleFlow && workoutTypeDetail == PlanType.CLASSIC ? D3_2.e(UiText.Companion, 2131886362) : D3_2.e(UiText.Companion, YogaUtils.planTitleRes(workoutTypeDetail));
            boolean selected = listState.selectedZenveTec == workoutTypeDetail;
            ItemClickAction itemClickAction = new ItemClickAction(scope, onItemClick, workoutTypeDetail, stringProvider, intValue);
            k0.m_2 modifierCompanion = k0.m_2.a;
            composerImpl.Z(865811695);
            float startPadding;
            // Index 0 gets the theme's default horizontal start padding; every later item gets 6.
            if (intValue == 0) {
                startPadding = ((YogaPaddings) composerImpl.m(AppLocals.defaultLocal)).defaultHorizontalPadding;
            } else {
                startPadding = 6;
                f1.f_2 companion = f1.g_2.e;
            }
            composerImpl.t(false);
            composerImpl.Z(865815619);
            float endPadding;
            // End padding is the default horizontal padding only when the index equals
            // mj.y_2.h(listState.types), otherwise 0.
            if (intValue == mj.y_2.h(listState.types)) {
                endPadding = ((YogaPaddings) composerImpl.m(AppLocals.defaultLocal)).defaultHorizontalPadding;
            } else {
                endPadding = 0;
                f1.f_2 companion = f1.g_2.e;
            }
            composerImpl.t(false);
            Modifier paddedModifier = androidx.compose.foundation.layout.b_2.r(modifierCompanion, startPadding, 0.0f, endPadding, 0.0f, 10);
            composerImpl.Z(865826095);
            // The Qj.B_2 block is rebuilt only when h returns true for the type or the n_2.a
            // marker comes back.
            boolean changed = composerImpl.h(workoutTypeDetail);
            Object remembered = composerImpl.P();
            if (changed || remembered == Y.n_2.a) {
                remembered = new Qj.B_2(workoutTypeDetail, 4);
                composerImpl.j0(remembered);
            }
            Function1 function1 = (Function1) remembered;
            composerImpl.t(false);
            ScreenComponents.AnimatedBackgroundLabel(resourceString, selected, itemClickAction, Q0.p_2.a(paddedModifier, false, function1), composerImpl, 0);
            composerImpl.t(false);
        }
        return Unit.INSTANCE;
    }
}
