/*
 * Read-only workout details; getDuration returns a boxed Integer, so it can be null.
 */
package app.navigation;

import java.util.List;

public interface WorkoutInfo {
    List getExercises();

    Integer getDuration();

    String getTitle();

    String getDescription();

    String getImageUrl();

    String getLevel();
}
