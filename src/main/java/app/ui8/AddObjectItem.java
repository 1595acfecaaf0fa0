/*
 * Coroutine step that clears a captured state and appends a new object node, backed by an empty
 * SnapshotStateMap, to an array node's items. invoke goes through create, which copies the
 * captured array and state onto the given continuation, then runs invokeSuspend with Unit.
 */
package app.ui8;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddObjectItem extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ConfigValue.ArrayValue state;
    public final MutableState list;

    public AddObjectItem(ConfigValue.ArrayValue state, MutableState list, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.list = list;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AddObjectItem) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new AddObjectItem(this.state, this.list, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown first, so on failure nothing is cleared and no object is
        // added; on success the clear always comes before the add.
        kotlin.ResultKt.throwOnFailure(result);
        this.list.setValue(null);
        // The new item gets an empty SnapshotStateMap and a collapsed expanded state, like the nested
        // sample objects.
        this.state.items.add(new ConfigValue.ObjectValue(new androidx.compose.runtime.snapshots.SnapshotStateMap()));
        return Unit.INSTANCE;
    }
}
