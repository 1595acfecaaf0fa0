package app.data.user;

import Rj.H0_2;

import app.user.UserEntity;

import dao.BaseDao;

import kotlin.Unit;

public abstract class BaseUserTransaction extends BaseDao {
    public abstract void prepareTransaction();

    public abstract H0_2 observeUser();

    public abstract Object getPaymentPlatform(rj.c_2 continuation);

    public Object upsertUser(UserEntity user, pj.a_2 continuation) {
        // Must precede the upsert; its statement completes before the row is written.
        prepareTransaction();
        Object d = upsert(user, continuation);
        // The suspension marker passes through unchanged; a finished upsert yields Unit.
        return d == qj.a_2.COROUTINE_SUSPENDED ? d : Unit.INSTANCE;
    }
}
