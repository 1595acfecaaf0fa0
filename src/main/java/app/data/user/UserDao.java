/*
 * Reads and writes the users table through an open RoomDatabase, never reading more than one row.
 * insert and update run a UserWriteCallable inside CoroutinesRoom.execute, which uses
 * insertAdapter or updateAdapter. upsert and upsertUser run an InvokeAdapter inside
 * RoomDatabaseKt.withTransaction. Reads run a UserQueryCallable, either once through
 * getPaymentPlatform or as a Flow from observeUser that re-runs the query when users changes.
 * Every helper reaches the database through the shared __db field, so the constructor must set it
 * and the adapters before any call.
 */
package app.data.user;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import app.user.UserEntity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import util.ListJoiner;

public final class UserDao extends BaseUserTransaction {
    public static final int INIT_MARKER;
    public final UserInsertAdapter insertAdapter;
    public final RoomDatabase __db;
    public final UserUpdateAdapter updateAdapter;
    public final UserSharedStatement statement;
    public final ListJoiner converters = new ListJoiner();

    static {
        INIT_MARKER = 0;
    }

    public UserDao(@NonNull RoomDatabase __db) {
        this.__db = __db;
        // Index 0 selects the INSERT OR IGNORE statement, which is the one insert() uses through
        // UserWriteCallable.
        this.insertAdapter = new UserInsertAdapter(this, __db, 0);
        new UserInsertAdapter(this, __db, 1);
        this.updateAdapter = new UserUpdateAdapter(this, __db);
        // Shared statement with index 0, executed by prepareTransaction.
        this.statement = new UserSharedStatement(__db, 0);
    }

    /**
     * Static bridge that InvokeAdapter case 1 calls so the lambda can still reach
     * BaseUserTransaction.upsertUser, which this class overrides.
     */
    public static Object invokeUpsert(UserDao dao, UserEntity user, Continuation continuation) {
        return dao.superUpsertUser(user, continuation);
    }

    @Override
    public final Object insert(Object obj, Continuation continuation) {
        UserEntity user = (UserEntity) obj;
        UserWriteCallable callable = new UserWriteCallable(this, user, 0);
        // true runs the callable inside a transaction, and the result is the inserted row id as a
        // Long.
        return CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }

    @Override
    public final Object upsert(Object obj, Continuation continuation) {
        UserEntity user = (UserEntity) obj;
        InvokeAdapter adapter = new InvokeAdapter(this, user, 0);
        // InvokeAdapter case 0 hands the user to BaseDao.defaultUpsert inside a suspending Room
        // transaction.
        return RoomDatabaseKt.withTransaction(this.__db, adapter, continuation);
    }

    @Override
    public final Object update(Object obj, Continuation continuation) {
        UserEntity user = (UserEntity) obj;
        // Index 1 takes the update branch, which completes with Unit.
        UserWriteCallable callable = new UserWriteCallable(this, user, 1);
        return CoroutinesRoom.execute(this.__db, true, callable, continuation);
    }

    @Override
    public final void prepareTransaction() {
        // Room check that guards against running this blocking transaction inside a suspending one
        // on this thread.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.statement.acquire();
        try {
            this.__db.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            // The statement is released in the outer finally, so it goes back to the shared pool
            // even if beginTransaction or the update throws.
            this.statement.release(stmt);
        }
    }

    @Override
    public final Flow observeUser() {
        // Selects the 20 columns in a fixed order that UserQueryCallable case 0 reads by index 0
        // to 19, so any change here must be mirrored there. LIMIT 1 gives at most one user.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `users`.`id` AS `id`, `users`.`date_of_birth` AS `date_of_birth`, `users`.`fitness_level` AS `fitness_level`, `users`.`gender` AS `gender`, `users`.`weight` AS `weight`, `users`.`target_weight` AS `target_weight`, `users`.`height` AS `height`, `users`.`email` AS `email`, `users`.`first_name` AS `first_name`, `users`.`units` AS `units`, `users`.`platform` AS `platform`, `users`.`payment_platform` AS `payment_platform`, `users`.`problem_zones` AS `problem_zones`, `users`.`has_extra_purchases` AS `has_extra_purchases`, `users`.`is_active_personal_plan` AS `is_active_personal_plan`, `users`.`reteno_contact_id` AS `reteno_contact_id`, `users`.`initial_setup` AS `initial_setup`, `users`.`created_at` AS `created_at`, `users`.`first_login_at` AS `first_login_at`, `users`.`public_id` AS `public_id` FROM users LIMIT 1", 0);
        String[] tables = {"users"};
        UserQueryCallable callable = new UserQueryCallable(this, _statement, 0);
        // false means no transaction. Listing users makes the Flow re-run the callable after each
        // change to that table, and the callable releases the query in finalize.
        return CoroutinesRoom.createFlow(this.__db, false, tables, callable);
    }

    @Override
    public final Object getPaymentPlatform(Continuation continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT payment_platform FROM users LIMIT 1", 0);
        // A cancelled coroutine cancels the query through the CancellationSignal. Callable case 1
        // releases the query itself after reading and yields the Integer or null.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new UserQueryCallable(this, _statement, 1), continuation);
    }

    @Override
    public final Object upsertUser(UserEntity user, Continuation continuation) {
        // The whole call runs in one transaction: case 1 → invokeUpsert → superUpsertUser →
        // BaseUserTransaction.upsertUser, which calls prepareTransaction and then upsert.
        InvokeAdapter adapter = new InvokeAdapter(this, user, 1);
        return RoomDatabaseKt.withTransaction(this.__db, adapter, continuation);
    }

    // Lets the static accessor reach the inherited implementation.
    private Object superUpsertUser(UserEntity user, Continuation continuation) {
        return super.upsertUser(user, continuation);
    }
}
