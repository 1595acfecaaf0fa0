package app.data.user;

import S3.N_2;

import W3.j_2;

import app.user.UserEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Mode 0 inserts through the OR IGNORE adapter and returns the Long from g0; other modes update
 * and return Unit.
 */
public final class UserWriteCallable implements Callable {
    public final int switching_field;
    public final UserDao dao;
    public final UserEntity user;

    public UserWriteCallable(UserDao userDao, UserEntity userEntity, int i) {
        this.switching_field = i;
        this.dao = userDao;
        this.user = userEntity;
    }

    @Override
    public final Object call() {
        switch (this.switching_field) {
            case 0:
                N_2 db = this.dao.__db;
                db.c();
                try {
                    UserInsertAdapter adapter = this.dao.insertAdapter;
                    j_2 stmt = adapter.a();
                    long _result;
                    try {
                        adapter.e(stmt, this.user);
                        _result = stmt.g0();
                    } finally {
                        // The statement goes back to the adapter even if binding or executing
                        // throws.
                        adapter.d(stmt);
                    }
                    // r() is reached only when binding and executing did not throw; g() runs
                    // either way.
                    db.r();
                    return Long.valueOf(_result);
                } finally {
                    db.g();
                }
            default:
                this.dao.__db.c();
                try {
                    this.dao.updateAdapter.f(this.user);
                    this.dao.__db.r();
                    return Unit.INSTANCE;
                } finally {
                    this.dao.__db.g();
                }
        }
    }
}
