/*
 * Turns one UserEntity into the 20 bound parameters of an INSERT on users for Room's insertion
 * machinery. switching_field fixes the conflict rule that createQuery returns: 0 gives INSERT OR
 * IGNORE, and any other value gives INSERT OR REPLACE. bind fills the same slots in the same way
 * in both branches, so the two variants differ only in their SQL. UserDao keeps the index-0
 * instance, and UserWriteCallable acquires a statement from it, binds the entity, runs
 * executeInsert and then releases the statement.
 */
package app.data.user;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.user.UserEntity;

import util.ListJoiner;

public final class UserInsertAdapter extends EntityInsertionAdapter {
    /**
     * Set once in the constructor; createQuery and bind both switch on it, so they always agree.
     */
    public final int switching_field;
    public final UserDao dao;

    public UserInsertAdapter(UserDao userDao, RoomDatabase db, int i) {
        // The superclass owns the shared compiled statement for createQuery's SQL on this
        // database.
        super(db);
        this.switching_field = i;
        this.dao = userDao;
    }

    @Override
    public final String createQuery() {
        switch (this.switching_field) {
            case 0:
                // OR IGNORE: when a row with the same id already exists, that row stays unchanged
                // and this insert is skipped.
                return "INSERT OR IGNORE INTO `users` (`id`,`date_of_birth`,`fitness_level`,`gender`,`weight`,`target_weight`,`height`,`email`,`first_name`,`units`,`platform`,`payment_platform`,`problem_zones`,`has_extra_purchases`,`is_active_personal_plan`,`reteno_contact_id`,`initial_setup`,`created_at`,`first_login_at`,`public_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // OR REPLACE: an existing row with the same id is deleted, and this entity is
                // written in its place.
                return "INSERT OR REPLACE INTO `users` (`id`,`date_of_birth`,`fitness_level`,`gender`,`weight`,`target_weight`,`height`,`email`,`first_name`,`units`,`platform`,`payment_platform`,`problem_zones`,`has_extra_purchases`,`is_active_personal_plan`,`reteno_contact_id`,`initial_setup`,`created_at`,`first_login_at`,`public_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        // Parameter indexes start at 1 and follow the column list in createQuery. Positions 1 to
        // 20 must stay in step with that SQL and with the SELECT order that UserQueryCallable
        // reads.
        switch (this.switching_field) {
            case 0:
                UserEntity userEntity = (UserEntity) value;
                // id is a primitive, so it is bound directly with no null branch.
                statement.bindLong(1, userEntity.getId());
                // Each nullable field binds SQL NULL when absent, so a missing value reads back as
                // null rather than 0 or an empty string.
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
                    // Weight, target weight and height are bound as REAL; for example, a weight of
                    // 72.5 is stored as 72.5.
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
                if (userEntity.getPlatform() == null) {
                    statement.bindNull(11);
                } else {
                    // platform and payment platform are Integers widened to long for binding; for
                    // example, 2 binds as 2L.
                    statement.bindLong(11, userEntity.getPlatform().intValue());
                }
                if (userEntity.getPaymentPlatform() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, userEntity.getPaymentPlatform().intValue());
                }
                // The problem zone list is joined by ListJoiner into one string, and a null result
                // binds NULL. UserQueryCallable splits that string on commas when reading, so a
                // zone that itself contains a comma comes back as two entries.
                String _tmp = ListJoiner.join(userEntity.getProblemZones());
                if (_tmp == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, _tmp);
                }
                // A nullable Boolean maps to three states: null becomes NULL, true becomes 1 and
                // false becomes 0. The reader turns any nonzero value back into true.
                Integer _tmp_1 = userEntity.getHasExtraPurchases() == null ? null : Integer.valueOf(userEntity.getHasExtraPurchases().booleanValue() ? 1 : 0);
                if (_tmp_1 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, _tmp_1.intValue());
                }
                // isActiveSolteBex fills the is_active_personal_plan column and uses the same
                // three-state encoding.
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
                // initialSetup is a plain boolean, so this slot is always 1 or 0 and never NULL.
                // The reader relies on that and reads the column without a null check.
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
                // Without this break, control would fall into the default branch and bind every
                // slot a second time.
                break;
            // Same bindings as case 0 in the same order; only the conflict rule chosen in
            // createQuery differs.
            default:
                UserEntity userEntity2 = (UserEntity) value;
                statement.bindLong(1, userEntity2.getId());
                if (userEntity2.getDateOfBirth() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, userEntity2.getDateOfBirth().longValue());
                }
                if (userEntity2.getFitnessLevel() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, userEntity2.getFitnessLevel());
                }
                if (userEntity2.getGender() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, userEntity2.getGender());
                }
                if (userEntity2.getWeight() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindDouble(5, userEntity2.getWeight().doubleValue());
                }
                if (userEntity2.getTargetWeight() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindDouble(6, userEntity2.getTargetWeight().doubleValue());
                }
                if (userEntity2.getHeight() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindDouble(7, userEntity2.getHeight().doubleValue());
                }
                if (userEntity2.getEmail() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, userEntity2.getEmail());
                }
                if (userEntity2.getFirstName() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, userEntity2.getFirstName());
                }
                if (userEntity2.getUnits() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, userEntity2.getUnits());
                }
                if (userEntity2.getPlatform() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, userEntity2.getPlatform().intValue());
                }
                if (userEntity2.getPaymentPlatform() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, userEntity2.getPaymentPlatform().intValue());
                }
                // Same join as in case 0; the string must stay splittable on commas for the read
                // path.
                String _tmp_3 = ListJoiner.join(userEntity2.getProblemZones());
                if (_tmp_3 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, _tmp_3);
                }
                // Same null, 1 or 0 encoding as case 0, so both adapters write values the reader
                // decodes identically.
                Integer _tmp_4 = userEntity2.getHasExtraPurchases() == null ? null : Integer.valueOf(userEntity2.getHasExtraPurchases().booleanValue() ? 1 : 0);
                if (_tmp_4 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, _tmp_4.intValue());
                }
                Integer _tmp_5 = userEntity2.isActiveSolteBex() != null ? Integer.valueOf(userEntity2.isActiveSolteBex().booleanValue() ? 1 : 0) : null;
                if (_tmp_5 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, _tmp_5.intValue());
                }
                if (userEntity2.getRetenoContactId() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, userEntity2.getRetenoContactId().longValue());
                }
                // Always 1 or 0, never NULL, as in case 0.
                statement.bindLong(17, userEntity2.getInitialSetup() ? 1L : 0L);
                if (userEntity2.getCreatedAt() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, userEntity2.getCreatedAt().longValue());
                }
                if (userEntity2.getFirstLoginAt() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindLong(19, userEntity2.getFirstLoginAt().longValue());
                }
                if (userEntity2.getPublicId() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, userEntity2.getPublicId());
                }
                break;
        }
    }
}
