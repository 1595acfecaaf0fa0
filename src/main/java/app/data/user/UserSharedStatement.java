package app.data.user;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statements of UserDao; mode 0 clears the users table ahead of an upsert (one user is kept).
 */
public final class UserSharedStatement extends SharedSQLiteStatement {
    public final int switching_field;

    public UserSharedStatement(RoomDatabase db, int i) {
        super(db);
        this.switching_field = i;
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM users";
    }
}
