/*
 * Continuation for ClearNpsDataUseCase.clearPreferences. On resume it stores the result, sets the
 * top bit of flags (Integer.MIN_VALUE), and calls clearPreferences again with itself so that work
 * continues from the saved state.
 */
package coroutines.internal;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {
   public int flags;
   public Object result;
   public final ClearNpsDataUseCase useCase;
   public ClearNpsDataUseCase parent;

   public SuspendStateMachine(ClearNpsDataUseCase useCase, ContinuationImpl completion) {
      super(completion);
      this.useCase = useCase;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.flags |= Integer.MIN_VALUE;
      return this.useCase.clearPreferences(this);
   }
}
