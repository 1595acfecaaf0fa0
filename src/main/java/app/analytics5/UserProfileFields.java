/*
 * Keeps one shared, ordered list of fourteen user profile attribute keys, built once at class load
 * with the Kotlin listOf helper.
 */
package app.analytics5;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class UserProfileFields {
    public static final List<String> profileFields = CollectionsKt.listOf(new String[]{"current_version", "is_new_user", "days_in_app", "created_on", "w2a_branch", "age", "gender", "BMI", "fitness_level", "height", "weight", "target_weight", "problem_zones", "start_version"});
}
