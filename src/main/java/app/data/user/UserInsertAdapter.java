package app.data.user;

import S3.N_2;
import S3.v_2;

import W3.j_2;

import app.user.UserEntity;

import util.ListJoiner;

/**
 * Binds a UserEntity to the 20-column users insert; mode 0 and other modes differ only in the
 * conflict clause returned by c().
 */
public final class UserInsertAdapter extends v_2 {
    public final int switching_field;
    public final UserDao dao;

    public UserInsertAdapter(UserDao userDao, N_2 db, int i) {
        super(db);
        this.switching_field = i;
        this.dao = userDao;
    }

    @Override
    public final String c() {
        switch (this.switching_field) {
            case 0:
                // OR IGNORE: when a constraint such as the id key is violated, the stored row
                // stays as it is and this row is skipped.
                return "INSERT OR IGNORE INTO `users` (`id`,`date_of_birth`,`fitness_level`,`gender`,`weight`,`target_weight`,`height`,`email`,`first_name`,`units`,`platform`,`payment_platform`,`problem_zones`,`has_extra_purchases`,`is_active_personal_plan`,`reteno_contact_id`,`initial_setup`,`created_at`,`first_login_at`,`public_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // OR REPLACE: a conflicting row is deleted and this one inserted, so every column
                // takes the entity's values.
                return "INSERT OR REPLACE INTO `users` (`id`,`date_of_birth`,`fitness_level`,`gender`,`weight`,`target_weight`,`height`,`email`,`first_name`,`units`,`platform`,`payment_platform`,`problem_zones`,`has_extra_purchases`,`is_active_personal_plan`,`reteno_contact_id`,`initial_setup`,`created_at`,`first_login_at`,`public_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void e(j_2 statement, Object value) {
        switch (this.switching_field) {
            case 0:
                UserEntity userEntity = (UserEntity) value;
                // id has no null branch; it is also the key the update adapter matches on.
                statement.T(1, userEntity.userId);
                // Every nullable field has a D branch at its own index, so no index is skipped
                // when the value is null.
                if (userEntity.dateOfBirth == null) {
                    statement.D(2);
                } else {
                    statement.T(2, userEntity.dateOfBirth.longValue());
                }
                if (userEntity.fitnessLevel == null) {
                    statement.D(3);
                } else {
                    statement.m(3, userEntity.fitnessLevel);
                }
                if (userEntity.gender == null) {
                    statement.D(4);
                } else {
                    statement.m(4, userEntity.gender);
                }
                if (userEntity.weight == null) {
                    statement.D(5);
                } else {
                    statement.F(5, userEntity.weight.doubleValue());
                }
                if (userEntity.targetWeight == null) {
                    statement.D(6);
                } else {
                    statement.F(6, userEntity.targetWeight.doubleValue());
                }
                if (userEntity.height == null) {
                    statement.D(7);
                } else {
                    statement.F(7, userEntity.height.doubleValue());
                }
                if (userEntity.email == null) {
                    statement.D(8);
                } else {
                    statement.m(8, userEntity.email);
                }
                if (userEntity.firstName == null) {
                    statement.D(9);
                } else {
                    statement.m(9, userEntity.firstName);
                }
                if (userEntity.units == null) {
                    statement.D(10);
                } else {
                    statement.m(10, userEntity.units);
                }
                if (userEntity.platform == null) {
                    statement.D(11);
                } else {
                    statement.T(11, userEntity.platform.intValue());
                }
                if (userEntity.paymentPlatform == null) {
                    statement.D(12);
                } else {
                    statement.T(12, userEntity.paymentPlatform.intValue());
                }
                // The reader splits on commas, so a zone that itself contains a comma reads back
                // as two zones.
                String _tmp = ListJoiner.join(userEntity.problemZones);
                if (_tmp == null) {
                    statement.D(13);
                } else {
                    statement.m(13, _tmp);
                }
                // Booleans are stored as 1 or 0; null stays null so the reader can restore all
                // three states.
                Integer _tmp_1 = userEntity.hasExtraPurchases == null ? null : Integer.valueOf(userEntity.hasExtraPurchases.booleanValue() ? 1 : 0);
                if (_tmp_1 == null) {
                    statement.D(14);
                } else {
                    statement.T(14, _tmp_1.intValue());
                }
                Integer _tmp_2 = userEntity.isActiveSolteBex != null ? Integer.valueOf(userEntity.isActiveSolteBex.booleanValue() ? 1 : 0) : null;
                if (_tmp_2 == null) {
                    statement.D(15);
                } else {
                    statement.T(15, _tmp_2.intValue());
                }
                if (userEntity.retenoContactId == null) {
                    statement.D(16);
                } else {
                    statement.T(16, userEntity.retenoContactId.longValue());
                }
                // initialSetup is a primitive, so index 17 is always 1 or 0 and never takes the D
                // branch.
                statement.T(17, userEntity.initialSetup ? 1L : 0L);
                if (userEntity.createdAt == null) {
                    statement.D(18);
                } else {
                    statement.T(18, userEntity.createdAt.longValue());
                }
                if (userEntity.firstLoginAt == null) {
                    statement.D(19);
                } else {
                    statement.T(19, userEntity.firstLoginAt.longValue());
                }
                if (userEntity.publicId == null) {
                    statement.D(20);
                } else {
                    statement.m(20, userEntity.publicId);
                }
                // Without this break the row would be bound a second time by the default branch.
                break;
            default:
                // Same binding as case 0; any change to columns or conversions must be made in
                // both branches, in UserUpdateAdapter and in UserQueryCallable.
                UserEntity userEntity2 = (UserEntity) value;
                statement.T(1, userEntity2.userId);
                if (userEntity2.dateOfBirth == null) {
                    statement.D(2);
                } else {
                    statement.T(2, userEntity2.dateOfBirth.longValue());
                }
                if (userEntity2.fitnessLevel == null) {
                    statement.D(3);
                } else {
                    statement.m(3, userEntity2.fitnessLevel);
                }
                if (userEntity2.gender == null) {
                    statement.D(4);
                } else {
                    statement.m(4, userEntity2.gender);
                }
                if (userEntity2.weight == null) {
                    statement.D(5);
                } else {
                    statement.F(5, userEntity2.weight.doubleValue());
                }
                if (userEntity2.targetWeight == null) {
                    statement.D(6);
                } else {
                    statement.F(6, userEntity2.targetWeight.doubleValue());
                }
                if (userEntity2.height == null) {
                    statement.D(7);
                } else {
                    statement.F(7, userEntity2.height.doubleValue());
                }
                if (userEntity2.email == null) {
                    statement.D(8);
                } else {
                    statement.m(8, userEntity2.email);
                }
                if (userEntity2.firstName == null) {
                    statement.D(9);
                } else {
                    statement.m(9, userEntity2.firstName);
                }
                if (userEntity2.units == null) {
                    statement.D(10);
                } else {
                    statement.m(10, userEntity2.units);
                }
                if (userEntity2.platform == null) {
                    statement.D(11);
                } else {
                    statement.T(11, userEntity2.platform.intValue());
                }
                if (userEntity2.paymentPlatform == null) {
                    statement.D(12);
                } else {
                    statement.T(12, userEntity2.paymentPlatform.intValue());
                }
                // Same comma rule as case 0: a zone containing a comma splits in two on read.
                String _tmp_3 = ListJoiner.join(userEntity2.problemZones);
                if (_tmp_3 == null) {
                    statement.D(13);
                } else {
                    statement.m(13, _tmp_3);
                }
                // Same 1/0/null encoding the reader expects at its 0-based columns 13 and 14.
                Integer _tmp_4 = userEntity2.hasExtraPurchases == null ? null : Integer.valueOf(userEntity2.hasExtraPurchases.booleanValue() ? 1 : 0);
                if (_tmp_4 == null) {
                    statement.D(14);
                } else {
                    statement.T(14, _tmp_4.intValue());
                }
                Integer _tmp_5 = userEntity2.isActiveSolteBex != null ? Integer.valueOf(userEntity2.isActiveSolteBex.booleanValue() ? 1 : 0) : null;
                if (_tmp_5 == null) {
                    statement.D(15);
                } else {
                    statement.T(15, _tmp_5.intValue());
                }
                if (userEntity2.retenoContactId == null) {
                    statement.D(16);
                } else {
                    statement.T(16, userEntity2.retenoContactId.longValue());
                }
                statement.T(17, userEntity2.initialSetup ? 1L : 0L);
                if (userEntity2.createdAt == null) {
                    statement.D(18);
                } else {
                    statement.T(18, userEntity2.createdAt.longValue());
                }
                if (userEntity2.firstLoginAt == null) {
                    statement.D(19);
                } else {
                    statement.T(19, userEntity2.firstLoginAt.longValue());
                }
                if (userEntity2.publicId == null) {
                    statement.D(20);
                } else {
                    statement.m(20, userEntity2.publicId);
                }
                break;
        }
    }
}
