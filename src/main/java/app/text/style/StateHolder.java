/*
 * Tracks whether EmojiCompat has finished loading as a Compose State holding a Boolean.
 * createState returns a constant true when loading already succeeded; otherwise it returns a
 * mutable false and registers a StateObserver that later replaces liveState.
 */
package app.text.style;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.emoji2.text.EmojiCompat;

public final class StateHolder {

    /**
     * Null when EmojiCompat.isConfigured() is false at construction, so callers must handle null.
     */
    public State liveState = EmojiCompat.isConfigured() ? createState() : null;

    public final State createState() {
        EmojiCompat loader = EmojiCompat.get();
        if (loader.getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return new ConstantState(true);
        }
        // Structural equality means setting the same Boolean again does not count as a change for
        // snapshot readers.
        MutableState mutableState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        loader.registerInitCallback(new StateObserver(mutableState, this));
        return mutableState;
    }
}
