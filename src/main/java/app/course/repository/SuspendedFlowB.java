/*
 * Keeps the suspended state of CourseRepository.loadLessons across resumptions. Its fields store
 * values between suspension points, and invokeSuspend re-enters loadLessons with this object as
 * its continuation.
 */
package app.course.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendedFlowB extends ContinuationImpl {

    public CourseRepository owner;

    public kotlinx.coroutines.sync.Mutex upstream;

    public int suspendFlags;

    public Object pendingValue;

    public final CourseRepository delegate;

    public SuspendedFlowB(CourseRepository parent, ContinuationImpl completion) {
        super(completion);
        delegate = parent;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        // Stores the value handed in on resumption so that the re-entered loadLessons call can
        // read it from this object.
        this.pendingValue = input;
        // Flags the label so the suspend function resumes instead of starting over
        this.suspendFlags |= Integer.MIN_VALUE;

        return delegate.loadLessons(SuspendedFlowB.this);
    }
}
