/*
 * Runs one user write inside a blocking Room transaction; UserDao wraps it in
 * CoroutinesRoom.execute. Case 0 inserts through the dao's insert adapter and returns the row id
 * as a Long. Any other value updates through updateAdapter and returns Unit. Each branch ends the
 * transaction in a finally block, so a failed write rolls back.
 */
package app.data.user;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.user.UserEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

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
                RoomDatabase db = this.dao.__db;
                db.beginTransaction();
                try {
                    UserInsertAdapter adapter = this.dao.insertAdapter;
                    // Acquire and release are paired, so the shared statement is returned even
                    // when bind or executeInsert throws.
                    SupportSQLiteStatement stmt = adapter.acquire();
                    long _result;
                    try {
                        adapter.bind(stmt, this.user);
                        _result = stmt.executeInsert();
                    } finally {
                        adapter.release(stmt);
                    }
                    // Marked successful only after the insert returns, so a throw leaves the
                    // transaction to roll back in endTransaction.
                    db.setTransactionSuccessful();
                    return Long.valueOf(_result);
                } finally {
                    db.endTransaction();
                }
            default:
                this.dao.__db.beginTransaction();
                try {
                    // handle binds the entity and runs the UPDATE; its count result is not used.
                    this.dao.updateAdapter.handle(this.user);
                    this.dao.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    this.dao.__db.endTransaction();
                }
        }
    }
}
