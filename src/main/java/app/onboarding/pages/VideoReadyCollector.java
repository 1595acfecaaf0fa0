/*
 * Collects playback states from a flow. Status 4 calls onFinished, status 3 sets isVideoReady to
 * true, and any other status is ignored. ensureActive runs first and throws if the collecting
 * coroutine has been cancelled, so a cancelled collector reacts to nothing.
 */
package app.onboarding.pages;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.flow.FlowCollector;

import app.playback.PlaybackState;


import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.Continuation;

public final class VideoReadyCollector implements FlowCollector {
   public final Function0 onFinished;
   public final MutableState isVideoReady;

   public VideoReadyCollector(Function0 onFinished, MutableState isVideoReady) {
      this.onFinished = onFinished;
      this.isVideoReady = isVideoReady;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      kotlinx.coroutines.JobKt.ensureActive(continuation.getContext());
      PlaybackState state = (PlaybackState) value;
      if (state.status == 4) {
         this.onFinished.invoke();
      }

      if (state.status == 3) {
         this.isVideoReady.setValue(Boolean.TRUE);
      }

      return Unit.INSTANCE;
   }
}
