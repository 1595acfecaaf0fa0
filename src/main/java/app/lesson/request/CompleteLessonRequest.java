/*
 * An immutable request body holding a course id and a lesson id, which Gson serializes under the
 * course_id and lesson_id keys. Two requests are equal only when both ids match, and hashCode
 * combines the same two ids.
 */
package app.lesson.request;

import com.google.gson.annotations.SerializedName;

public final class CompleteLessonRequest {

    @SerializedName("course_id")
    private final int courseId;

    @SerializedName("lesson_id")
    private final int lessonId;

    /**
     * The first argument is the course id and the second is the lesson id.
     */
    public CompleteLessonRequest(int i, int i2) {
        this.courseId = i;
        this.lessonId = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompleteLessonRequest)) {
            return false;
        }
        CompleteLessonRequest completeLessonRequest = (CompleteLessonRequest) obj;
        if (this.courseId != completeLessonRequest.courseId) {
            return false;
        }
        return this.lessonId == completeLessonRequest.lessonId;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so the hash is 31 * courseId + lessonId; for
        // example, course 2 with lesson 5 gives 62 + 5 = 67.
        int iHashCode = Integer.hashCode(this.courseId) * 31;
        int i = this.lessonId;
        return Integer.hashCode(i) + iHashCode;
    }

    @Override
    public final String toString() {
        return "CompleteLessonRequest(courseId=" + this.courseId + ", lessonId=" + this.lessonId + ")";
    }
}
