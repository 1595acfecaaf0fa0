/*
 * Declares the user DAO contract on top of BaseDao: subclasses supply the preparation step, a user
 * Flow and a payment platform lookup, while upsertUser runs prepareTransaction and then upsert, in
 * that order.
 */
package app.data.user;


import app.user.UserEntity;

import dao.BaseDao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;

public abstract class BaseUserTransaction extends BaseDao {
    public abstract void prepareTransaction();

    public abstract Flow observeUser();

    public abstract Object getPaymentPlatform(Continuation continuation);

    public Object upsertUser(UserEntity user, Continuation continuation) {
        prepareTransaction();
        Object d = upsert(user, continuation);
        // When upsert suspended, return the suspension marker so the caller suspends too;
        // otherwise report completion as Unit.
        return d == CoroutineSingletons.COROUTINE_SUSPENDED ? d : Unit.INSTANCE;
    }
}
