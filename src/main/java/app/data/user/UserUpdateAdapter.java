package app.data.user;

import S3.N_2;
import S3.u_2;

import W3.j_2;

import app.user.UserEntity;

import util.ListJoiner;

/**
 * Binds all 20 columns, then the id again for the WHERE clause, giving 21 placeholders.
 */
public final class UserUpdateAdapter extends u_2 {
    public final UserDao dao;

    public UserUpdateAdapter(UserDao userDao, N_2 db) {
        super(db);
        this.dao = userDao;
    }

    @Override
    public final String c() {
        // OR ABORT stops the statement on a constraint violation and undoes its changes; no
        // matching id means zero rows change, without error.
        return "UPDATE OR ABORT `users` SET `id` = ?,`date_of_birth` = ?,`fitness_level` = ?,`gender` = ?,`weight` = ?,`target_weight` = ?,`height` = ?,`email` = ?,`first_name` = ?,`units` = ?,`platform` = ?,`payment_platform` = ?,`problem_zones` = ?,`has_extra_purchases` = ?,`is_active_personal_plan` = ?,`reteno_contact_id` = ?,`initial_setup` = ?,`created_at` = ?,`first_login_at` = ?,`public_id` = ? WHERE `id` = ?";
    }

    @Override
    public final void e(j_2 statement, Object value) {
        UserEntity userEntity = (UserEntity) value;
        // Index 1 rewrites id with the same value index 21 matches on, so this update never moves
        // a row to another id.
        statement.T(1, userEntity.userId);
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
        // Same comma-joined form the reader splits; a null join takes the D branch.
        String _tmp = ListJoiner.join(userEntity.problemZones);
        if (_tmp == null) {
            statement.D(13);
        } else {
            statement.m(13, _tmp);
        }
        Integer _tmp_1 = userEntity.hasExtraPurchases == null ? null : Integer.valueOf(userEntity.hasExtraPurchases.booleanValue() ? 1 : 0);
        if (_tmp_1 == null) {
            statement.D(14);
        } else {
            statement.T(14, _tmp_1.intValue());
        }
        // Encoded as 1, 0 or null, as the reader decodes it.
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
        // Must be the last bind: the WHERE placeholder comes after the 20 SET placeholders.
        statement.T(21, userEntity.userId);
    }
}
