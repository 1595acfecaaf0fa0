/*
 * Binds a UserEntity into Room's UPDATE statement for the users table, matching the stored row by
 * id. createQuery gives one fixed SQL string with 21 placeholders: 20 SET columns in the same
 * order the insert adapter uses, plus the id in the WHERE clause. bind fills slots 1 to 20 with
 * the same encoding as UserInsertAdapter, so rows written by either path decode the same way in
 * UserQueryCallable. UserWriteCallable's update branch calls handle on the instance that UserDao
 * keeps, inside its own transaction.
 */
package app.data.user;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.user.UserEntity;

import util.ListJoiner;

public final class UserUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final UserDao dao;

    public UserUpdateAdapter(UserDao userDao, RoomDatabase db) {
        super(db);
        this.dao = userDao;
    }

    @Override
    public final String createQuery() {
        // OR ABORT: a constraint conflict aborts this statement and rolls back its changes. A user
        // whose id has no row changes nothing.
        return "UPDATE OR ABORT `users` SET `id` = ?,`date_of_birth` = ?,`fitness_level` = ?,`gender` = ?,`weight` = ?,`target_weight` = ?,`height` = ?,`email` = ?,`first_name` = ?,`units` = ?,`platform` = ?,`payment_platform` = ?,`problem_zones` = ?,`has_extra_purchases` = ?,`is_active_personal_plan` = ?,`reteno_contact_id` = ?,`initial_setup` = ?,`created_at` = ?,`first_login_at` = ?,`public_id` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        UserEntity userEntity = (UserEntity) value;
        // Slot 1 sets id to its current value. Together with slot 21, this means a row's id is
        // never changed by this statement.
        statement.bindLong(1, userEntity.getId());
        // Nullable fields bind NULL when absent, as in the insert adapter.
        if (userEntity.getDateOfBirth() == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, userEntity.getDateOfBirth().longValue());
        }
        if (userEntity.getFitnessLevel() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, userEntity.getFitnessLevel());
        }
        if (userEntity.getGender() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, userEntity.getGender());
        }
        if (userEntity.getWeight() == null) {
            statement.bindNull(5);
        } else {
            statement.bindDouble(5, userEntity.getWeight().doubleValue());
        }
        if (userEntity.getTargetWeight() == null) {
            statement.bindNull(6);
        } else {
            statement.bindDouble(6, userEntity.getTargetWeight().doubleValue());
        }
        if (userEntity.getHeight() == null) {
            statement.bindNull(7);
        } else {
            statement.bindDouble(7, userEntity.getHeight().doubleValue());
        }
        if (userEntity.getEmail() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, userEntity.getEmail());
        }
        if (userEntity.getFirstName() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, userEntity.getFirstName());
        }
        if (userEntity.getUnits() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, userEntity.getUnits());
        }
        // platform and payment platform are Integers widened to long, for example 1 binds as 1L.
        if (userEntity.getPlatform() == null) {
            statement.bindNull(11);
        } else {
            statement.bindLong(11, userEntity.getPlatform().intValue());
        }
        if (userEntity.getPaymentPlatform() == null) {
            statement.bindNull(12);
        } else {
            statement.bindLong(12, userEntity.getPaymentPlatform().intValue());
        }
        // Joined into one string that the reader splits on commas; a null join result binds NULL.
        String _tmp = ListJoiner.join(userEntity.getProblemZones());
        if (_tmp == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, _tmp);
        }
        // The nullable Boolean maps null, true and false to NULL, 1 and 0, and the reader turns
        // nonzero back into true.
        Integer _tmp_1 = userEntity.getHasExtraPurchases() == null ? null : Integer.valueOf(userEntity.getHasExtraPurchases().booleanValue() ? 1 : 0);
        if (_tmp_1 == null) {
            statement.bindNull(14);
        } else {
            statement.bindLong(14, _tmp_1.intValue());
        }
        // isActiveSolteBex fills is_active_personal_plan with the same three-state encoding.
        Integer _tmp_2 = userEntity.isActiveSolteBex() != null ? Integer.valueOf(userEntity.isActiveSolteBex().booleanValue() ? 1 : 0) : null;
        if (_tmp_2 == null) {
            statement.bindNull(15);
        } else {
            statement.bindLong(15, _tmp_2.intValue());
        }
        if (userEntity.getRetenoContactId() == null) {
            statement.bindNull(16);
        } else {
            statement.bindLong(16, userEntity.getRetenoContactId().longValue());
        }
        // Always 1 or 0, because the reader takes this column without a null check.
        statement.bindLong(17, userEntity.getInitialSetup() ? 1L : 0L);
        if (userEntity.getCreatedAt() == null) {
            statement.bindNull(18);
        } else {
            statement.bindLong(18, userEntity.getCreatedAt().longValue());
        }
        if (userEntity.getFirstLoginAt() == null) {
            statement.bindNull(19);
        } else {
            statement.bindLong(19, userEntity.getFirstLoginAt().longValue());
        }
        if (userEntity.getPublicId() == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, userEntity.getPublicId());
        }
        // Slot 21 fills the WHERE id = ?; for example, an entity with id 5 updates only the row
        // whose id is 5.
        statement.bindLong(21, userEntity.getId());
    }
}
