/*
 * Saves the suspended state of CoursePreviewViewModel.loadCourseDetails, with slots for a view
 * model and a CourseDetails.Entry, and resumes that call through s.
 */
package app.welbevio;

import details.CourseDetails;

public final class EffectContinuation extends rj.c_2 {
    public Object result;
    public int label;
    public CoursePreviewViewModel L$0;
    public CourseDetails.Entry L$1;
    public final CoursePreviewViewModel this$0;

    public EffectContinuation(CoursePreviewViewModel coursePreviewViewModel, rj.c_2 continuation) {
        super(continuation);
        this.this$0 = coursePreviewViewModel;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed for the state machine
        this.label |= Integer.MIN_VALUE;
        // loadCourseDetails is static and takes the view model first; on this resumed call, null
        // fills its middle argument and this object is the continuation.
        return CoursePreviewViewModel.loadCourseDetails(this.this$0, null, this);
    }
}
