/*
 * Serves as the Function1 body that UserDao passes to RoomDatabaseKt.withTransaction, receiving
 * the transaction's Continuation as its argument. switching_field picks the work: 0 runs
 * BaseDao.defaultUpsert, and any other value runs UserDao.invokeUpsert, both with the stored dao
 * and user.
 */
package app.data.user;

import app.user.UserEntity;

import dao.BaseDao;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class InvokeAdapter implements Function1 {
    public final int switching_field;
    public final UserDao dao;
    public final UserEntity user;

    public InvokeAdapter(UserDao userDao, UserEntity userEntity, int i) {
        this.switching_field = i;
        this.dao = userDao;
        this.user = userEntity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                int marker = UserDao.INIT_MARKER;
                return BaseDao.defaultUpsert(this.dao, this.user, (Continuation) obj);
            default:
                return UserDao.invokeUpsert(this.dao, this.user, (Continuation) obj);
        }
    }
}
