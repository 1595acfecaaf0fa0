/*
 * Collects pairs of an int code and a Boolean, and starts or pauses the view model's background
 * music player from them.
 */
package app.home;

import kotlin.Pair;
import kotlin.Unit;

public final class SelectionStateCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final PlayerViewModel viewModel;

    public SelectionStateCollector(PlayerViewModel playerViewModel) {
        viewModel = playerViewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation<? super Unit> continuation) {
        kotlinx.coroutines.JobKt.ensureActive(continuation.getContext());
        Pair pair = (Pair) obj;
        int intValue = ((Number) pair.getFirst()).intValue();
        boolean booleanValue = ((Boolean) pair.getSecond()).booleanValue();
        // Music plays only when the code is 3, the flag is true and the state is not past the
        // tutorial index. Code 3 with false, or any other code, pauses the music. For example, (3,
        // true) past the tutorial index neither plays nor pauses.
        if (intValue != 3 || !booleanValue) {
            viewModel.backgroundMusicPlayer.pause();
        } else if (!((RawState) viewModel.stateFlow.getValue()).isPastTutorialIndex()) {
            viewModel.backgroundMusicPlayer.play();
        }
        return Unit.INSTANCE;
    }

}
