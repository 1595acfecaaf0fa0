/*
 * Runs one of several single-argument actions picked by id. Ids 0 through 17 change the schema of
 * a SQLite database; the other ids build analytics values, wrap errors or configure navigation.
 * Each branch first casts p1 to the type it expects, so a wrong argument throws ClassCastException
 * before any work is done. Schema steps return Unit, the analytics branches return values built
 * from the onboarding profile, and the error branches return a new wrapper instead of throwing.
 * The users-table rebuilds copy columns that earlier steps added, so those earlier steps must
 * already have run on the database.
 */
package app.migrations

import androidx.navigation.NavOptionsBuilder as P_2
import androidx.navigation.NavArgumentBuilder as i_2
import analytics.AnalyticsEvents
import app.contract2.ContractScope
import app.listitem.OnBoardingBackHandlerState
import app.plan5.UnexpectedNetworkError as UnexpectedNetworkException
import app.ui6.UsersTableMigrations
import androidx.sqlite.db.SupportSQLiteDatabase as SqlDatabase
import androidx.navigation.NavType as NavArgType
import practice.PracticeAction
import app.database.ColumnType
import util.HashUtils

// Several single-argument lambdas merged into one class; id selects which one runs.
class MigrationStep(val id: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                val db = p1 as SqlDatabase
                UsersTableMigrations.addIntegerColumn(db, "first_login_at")
                return Unit
            }
            1 -> {
                val db = p1 as SqlDatabase
                // This column is carried through the rebuilds in cases 11 and 16 and is left out
                // by the rebuild in case 17.
                db.execSQL("ALTER TABLE users ADD COLUMN has_password INTEGER")
                return Unit
            }
            2 -> {
                val db = p1 as SqlDatabase
                db.execSQL("ALTER TABLE users ADD COLUMN target_weight REAL")
                return Unit
            }
            3 -> {
                val db = p1 as SqlDatabase
                db.execSQL("ALTER TABLE users ADD COLUMN platform INTEGER")
                return Unit
            }
            4 -> {
                val db = p1 as SqlDatabase
                // SQLite only accepts adding a NOT NULL column when it has a non-null default, so
                // every existing row gets 0.
                db.execSQL("ALTER TABLE workout_series ADD COLUMN is_joined INTEGER NOT NULL DEFAULT 0")
                // The view is dropped and created again right after the table change, so it is
                // defined over the altered workout_series table.
                db.execSQL("DROP VIEW workout_series_with_workouts")
                db.execSQL("CREATE VIEW `workout_series_with_workouts` AS SELECT workout_series.* FROM workout_series")
                return Unit
            }
            5 -> {
                val db = p1 as SqlDatabase
                db.execSQL("CREATE TABLE series_tag (id INTEGER NOT NULL, name TEXT NOT NULL, PRIMARY KEY(id))")
                // The view is dropped before the tables because it selects from workout_series. IF
                // EXISTS keeps each drop from failing when the object is already gone.
                db.execSQL("DROP VIEW IF EXISTS workout_series_with_workouts")
                db.execSQL("DROP TABLE IF EXISTS exercises")
                db.execSQL("DROP TABLE IF EXISTS workouts")
                db.execSQL("DROP TABLE IF EXISTS workout_series")
                // problem_zones is one of the columns that the rebuild in case 11 selects from
                // temp_users.
                db.execSQL("ALTER TABLE users ADD COLUMN problem_zones TEXT")
                return Unit
            }
            6 -> {
                val db = p1 as SqlDatabase
                // ALTER TABLE can only add a NOT NULL column that has a default, and existing tag
                // rows receive that default.
                db.execSQL("ALTER TABLE series_tag ADD COLUMN service_name TEXT NOT NULL DEFAULT ''")
                return Unit
            }
            7 -> {
                val db = p1 as SqlDatabase
                db.execSQL("ALTER TABLE users ADD COLUMN payment_platform INTEGER")
                return Unit
            }
            8 -> {
                val db = p1 as SqlDatabase
                db.execSQL("ALTER TABLE users ADD COLUMN is_active_personal_plan INTEGER")
                return Unit
            }
            9 -> {
                val db = p1 as SqlDatabase
                db.execSQL("ALTER TABLE users ADD COLUMN has_extra_purchases INTEGER")
                return Unit
            }
            10 -> {
                val db = p1 as SqlDatabase
                // This goes through the same INTEGER-column helper as case 0. Case 11 selects this
                // column from temp_users, so this step has to run before it.
                UsersTableMigrations.addIntegerColumn(db, "reteno_contact_id")
                return Unit
            }
            11 -> {
                // Rebuild the users table from the temp_users copy
                val db = p1 as SqlDatabase
                // The INSERT and DROP below read and remove temp_users, so this call has to leave
                // the current rows in a table of that name. CREATE TABLE IF NOT EXISTS only builds
                // the new schema if the users name is free after this call.
                UsersTableMigrations.renameUsersTable(db)
                // The column list gathers the users columns added by the earlier steps, and every
                // column besides id is nullable.
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `users` (\n" +
                            "`id` INTEGER NOT NULL, \n" +
                            "`date_of_birth` INTEGER, \n" +
                            "`fitness_level` TEXT, \n" +
                            "`gender` TEXT, \n" +
                            "`weight` REAL, \n" +
                            "`target_weight` REAL, \n" +
                            "`height` REAL, \n" +
                            "`email` TEXT, \n" +
                            "`first_name` TEXT, \n" +
                            "`last_name` TEXT, \n" +
                            "`units` TEXT, \n" +
                            "`has_password` INTEGER, \n" +
                            "`platform` INTEGER, \n" +
                            "`payment_platform` INTEGER, \n" +
                            "`problem_zones` TEXT, \n" +
                            "`has_extra_purchases` INTEGER, \n" +
                            "`is_active_personal_plan` INTEGER, \n" +
                            "`reteno_contact_id` INTEGER, \n" +
                            "PRIMARY KEY(`id`)\n" +
                            ")"
                )
                // Explicit column lists on both sides match values by name, so the column order in
                // temp_users does not matter. The SELECT fails if any listed column is missing
                // there, which is why the earlier column-adding steps must run first.
                db.execSQL(
                    "INSERT INTO `users` (id, date_of_birth, fitness_level, gender, weight, target_weight, height, email, first_name, last_name, units, has_password, platform, payment_platform, problem_zones, has_extra_purchases, is_active_personal_plan, reteno_contact_id)\n" +
                            "SELECT id, date_of_birth, fitness_level, gender, weight, target_weight, height, email, first_name, last_name, units, has_password, platform, payment_platform, problem_zones, has_extra_purchases, is_active_personal_plan, reteno_contact_id\n" +
                            "FROM `temp_users`;"
                )
                // The drop comes only after the copy, so if the INSERT throws, the rows are still
                // in temp_users.
                db.execSQL("DROP TABLE `temp_users`")
                return Unit
            }
            12 -> {
                val db = p1 as SqlDatabase
                // A plain DROP TABLE without IF EXISTS throws if stories_image is absent.
                db.execSQL("DROP TABLE stories_image")
                return Unit
            }
            13 -> {
                val db = p1 as SqlDatabase
                // The with block brings the helper's addColumn extension into scope for db. The
                // rebuilt schemas in cases 16 and 17 declare this column INTEGER NOT NULL DEFAULT
                // 1.
                with(UsersTableMigrations) { db.addColumn("initial_setup", ColumnType.INTEGER, 1, true) }
                return Unit
            }
            14 -> {
                val db = p1 as SqlDatabase
                // Cases 16 and 17 select created_at from temp_users, so this step must run before
                // them.
                UsersTableMigrations.addIntegerColumn(db, "created_at")
                return Unit
            }
            15 -> {
                val db = p1 as SqlDatabase
                db.execSQL("DROP TABLE series_tag")
                return Unit
            }
            16 -> {
                // Rebuild the users table from the temp_users copy, without last_name
                val db = p1 as SqlDatabase
                UsersTableMigrations.renameUsersTable(db)
                // This is case 11's schema without last_name and with initial_setup and created_at
                // added. Leaving a column out of both the CREATE and the INSERT lists is how it
                // gets removed.
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `users` (\n" +
                            "`id` INTEGER NOT NULL, \n" +
                            "`date_of_birth` INTEGER, \n" +
                            "`fitness_level` TEXT, \n" +
                            "`gender` TEXT, \n" +
                            "`weight` REAL, \n" +
                            "`target_weight` REAL, \n" +
                            "`height` REAL, \n" +
                            "`email` TEXT, \n" +
                            "`first_name` TEXT, \n" +
                            "`units` TEXT, \n" +
                            "`has_password` INTEGER, \n" +
                            "`platform` INTEGER, \n" +
                            "`payment_platform` INTEGER, \n" +
                            "`problem_zones` TEXT, \n" +
                            "`has_extra_purchases` INTEGER, \n" +
                            "`is_active_personal_plan` INTEGER, \n" +
                            "`reteno_contact_id` INTEGER, \n" +
                            "`initial_setup` INTEGER NOT NULL DEFAULT 1,\n" +
                            "`created_at` INTEGER,\n" +
                            "PRIMARY KEY(`id`)\n" +
                            ")"
                )
                // last_name is absent from both lists, so its data is discarded when temp_users is
                // dropped below.
                db.execSQL(
                    "INSERT INTO `users` (id, date_of_birth, fitness_level, gender, weight, target_weight, height, email, first_name, units, has_password, platform, payment_platform, problem_zones, has_extra_purchases, is_active_personal_plan, reteno_contact_id, initial_setup, created_at)\n" +
                            "SELECT id, date_of_birth, fitness_level, gender, weight, target_weight, height, email, first_name, units, has_password, platform, payment_platform, problem_zones, has_extra_purchases, is_active_personal_plan, reteno_contact_id, initial_setup, created_at\n" +
                            "FROM `temp_users`;"
                )
                db.execSQL("DROP TABLE `temp_users`")
                return Unit
            }
            17 -> {
                // Rebuild the users table from the temp_users copy, without has_password
                val db = p1 as SqlDatabase
                UsersTableMigrations.renameUsersTable(db)
                // This schema is identical to case 16's except that has_password is gone.
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `users` (\n" +
                            "`id` INTEGER NOT NULL, \n" +
                            "`date_of_birth` INTEGER, \n" +
                            "`fitness_level` TEXT, \n" +
                            "`gender` TEXT, \n" +
                            "`weight` REAL, \n" +
                            "`target_weight` REAL, \n" +
                            "`height` REAL, \n" +
                            "`email` TEXT, \n" +
                            "`first_name` TEXT, \n" +
                            "`units` TEXT, \n" +
                            "`platform` INTEGER, \n" +
                            "`payment_platform` INTEGER, \n" +
                            "`problem_zones` TEXT, \n" +
                            "`has_extra_purchases` INTEGER, \n" +
                            "`is_active_personal_plan` INTEGER, \n" +
                            "`reteno_contact_id` INTEGER, \n" +
                            "`initial_setup` INTEGER NOT NULL DEFAULT 1,\n" +
                            "`created_at` INTEGER,\n" +
                            "PRIMARY KEY(`id`)\n" +
                            ")"
                )
                db.execSQL(
                    "INSERT INTO `users` (id, date_of_birth, fitness_level, gender, weight, target_weight, height, email, first_name, units, platform, payment_platform, problem_zones, has_extra_purchases, is_active_personal_plan, reteno_contact_id, initial_setup, created_at)\n" +
                            "SELECT id, date_of_birth, fitness_level, gender, weight, target_weight, height, email, first_name, units, platform, payment_platform, problem_zones, has_extra_purchases, is_active_personal_plan, reteno_contact_id, initial_setup, created_at\n" +
                            "FROM `temp_users`;"
                )
                db.execSQL("DROP TABLE `temp_users`")
                return Unit
            }
            18 -> {
                // This branch only checks the argument type: it throws ClassCastException if p1 is
                // not a Boolean and otherwise returns Unit, as cases 20 and 22 do for their own
                // types.
                p1 as Boolean
                return Unit
            }
            19 -> {
                val state = p1 as OnBoardingBackHandlerState
                // sleep may be null, and the safe call then puts a null value under the sleep key.
                val sleepDuration = state.onBoardingViewModel.getProfile().sleep
                return HashUtils.entry("sleep", sleepDuration?.key)
            }
            20 -> {
                p1 as ContractScope
                return Unit
            }
            21 -> {
                val e = p1 as Throwable
                // The throwable is wrapped and returned, not thrown, so the caller decides what to
                // do with it. Cases 23 and 27 do the same.
                return UnexpectedNetworkException(e)
            }
            22 -> {
                p1 as PracticeAction
                return Unit
            }
            23 -> {
                val e = p1 as Throwable
                return UnexpectedNetworkException(e)
            }
            24 -> {
                val builder = p1 as i_2
                // This marks the navigation argument as a string and leaves its nullability as the
                // builder has it, unlike case 28.
                builder.type = NavArgType.StringType
                return Unit
            }
            25 -> {
                val state = p1 as OnBoardingBackHandlerState
                val wellnessGoals = state.onBoardingViewModel.getProfile().tags
                // For example, two goals with serviceName values a and b yield the list [a, b]. A
                // null tags value yields null, while an empty list stays empty.
                val tags = wellnessGoals?.map { it.serviceName }
                // The event gets a single pair keyed tags that carries that list, which may be
                // null.
                return AnalyticsEvents.build(Pair("tags", tags))
            }
            26 -> {
                val state = p1 as OnBoardingBackHandlerState
                val bodyType = state.onBoardingViewModel.getProfile().targetBodyType
                // As with sleep, a missing target body type puts null under the target_body_type
                // key.
                return HashUtils.entry("target_body_type", bodyType?.key)
            }
            27 -> {
                val e = p1 as Throwable
                return UnexpectedNetworkException(e)
            }
            28 -> {
                val builder = p1 as i_2
                builder.type = NavArgType.StringType
                // This lets the argument be null as well as a string.
                builder.nullable = true
                return Unit
            }
            else -> {
                // Every id not matched above, including negatives and numbers over 28, lands here
                // and only checks for a NavOptionsBuilder.
                p1 as P_2
                return Unit
            }
        }
    }
}
