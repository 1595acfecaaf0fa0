/*
 * Keeps the suspended state of CourseRepository.saveLessons across resumptions. Its public fields
 * store values between suspension points, and invokeSuspend re-enters saveLessons with this object
 * as the continuation.
 */
package app.course.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendedFlowA extends ContinuationImpl {

    public kotlinx.coroutines.sync.Mutex upstreamResult;

    public CourseRepository owner;

    public Object spilledValue;

    public int suspendFlags;

    public Object pendingValue;

    public final CourseRepository delegate;

    public SuspendedFlowA(CourseRepository parent, ContinuationImpl completion) {
        super(completion);
        delegate = parent;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        // Stores the value handed in on resumption so that the re-entered saveLessons call can
        // read it from this object.
        this.pendingValue = input;
        // Flags the label so the suspend function resumes instead of starting over
        this.suspendFlags |= Integer.MIN_VALUE;

        // Passes this same object back, so the saved fields and flags are available to the
        // re-entered call.
        return delegate.saveLessons(null, SuspendedFlowA.this);
    }
}
