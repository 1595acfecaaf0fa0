/*
 * Runs a prepared Room query against UserDao's database and maps the first result row, if there is
 * one. Case 0 builds a full UserEntity from the 20 columns that observeUser selects. It does not
 * release its query, because the Flow calls the callable again on each table change, so finalize
 * releases it later. Any other value of switching_field reads only the first column as a nullable
 * Integer and releases the query right after the read. Both branches close their cursor in a
 * finally block, so it is closed even if mapping throws.
 */
package app.data.user;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.user.UserEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

public final class UserQueryCallable implements Callable {
    public final int switching_field;
    public final UserDao dao;
    public final RoomSQLiteQuery query;

    public UserQueryCallable(UserDao userDao, RoomSQLiteQuery query, int i) {
        this.switching_field = i;
        this.dao = userDao;
        this.query = query;
    }

    @Override
    public final Object call() {
        UserEntity _result;
        switch (this.switching_field) {
            case 0:
                // false means the cursor is not copied for cancellation, and null means no
                // CancellationSignal.
                Cursor _cursor = DBUtil.query(this.dao.__db, this.query, false, null);
                try {
                    // An empty table makes moveToFirst false, and the result is then null rather
                    // than an exception.
                    if (_cursor.moveToFirst()) {
                        // Indexes 0 to 19 follow the SELECT column order in UserDao.observeUser,
                        // not names, so the two must change together.
                        int _tmpId = _cursor.getInt(0);
                        Long _tmpDateOfBirth = _cursor.isNull(1) ? null : Long.valueOf(_cursor.getLong(1));
                        String _tmpFitnessLevel = _cursor.isNull(2) ? null : _cursor.getString(2);
                        String _tmpGender = _cursor.isNull(3) ? null : _cursor.getString(3);
                        Double _tmpWeight = _cursor.isNull(4) ? null : Double.valueOf(_cursor.getDouble(4));
                        Double _tmpTargetWeight = _cursor.isNull(5) ? null : Double.valueOf(_cursor.getDouble(5));
                        Double _tmpHeight = _cursor.isNull(6) ? null : Double.valueOf(_cursor.getDouble(6));
                        String _tmpEmail = _cursor.isNull(7) ? null : _cursor.getString(7);
                        String _tmpFirstName = _cursor.isNull(8) ? null : _cursor.getString(8);
                        String _tmpUnits = _cursor.isNull(9) ? null : _cursor.getString(9);
                        Integer _tmpPlatform = _cursor.isNull(10) ? null : Integer.valueOf(_cursor.getInt(10));
                        Integer _tmpPaymentPlatform = _cursor.isNull(11) ? null : Integer.valueOf(_cursor.getInt(11));
                        String _tmp = _cursor.isNull(12) ? null : _cursor.getString(12);
                        // problem zones are stored as one comma-separated string
                        List _tmpSplit;
                        List _tmpProblemZones;
                        // Splitting on "," gives, for example, "arms,legs" → ["arms","legs"], and
                        // an empty stored string → [""]. A NULL column leaves the list null.
                        if (_tmp != null && (_tmpSplit = StringsKt.split(_tmp, new String[]{","}, false, 0)) != null) {
                            Iterable _parts = (Iterable) _tmpSplit;
                            // Presizes the list to the number of parts, or to 10 if the size
                            // cannot be known.
                            ArrayList _items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(_parts, 10));
                            for (String _part : (Iterable<String>) _parts) {
                                _items.add(_part);
                            }
                            _tmpProblemZones = CollectionsKt.toList(_items);
                        } else {
                            _tmpProblemZones = null;
                        }
                        Integer _tmp_1 = _cursor.isNull(13) ? null : Integer.valueOf(_cursor.getInt(13));
                        // Any nonzero value counts as true, which matches the 1 and 0 written by
                        // the adapters; NULL stays null.
                        Boolean _tmpHasExtraPurchases = _tmp_1 == null ? null : Boolean.valueOf(_tmp_1.intValue() != 0);
                        Integer _tmp_2 = _cursor.isNull(14) ? null : Integer.valueOf(_cursor.getInt(14));
                        Boolean _tmpIsActiveSolteBex = _tmp_2 == null ? null : Boolean.valueOf(_tmp_2.intValue() != 0);
                        Long _tmpRetenoContactId = _cursor.isNull(15) ? null : Long.valueOf(_cursor.getLong(15));
                        // Read with no null check because the entity field is a plain boolean and
                        // the writers always store 1 or 0.
                        boolean _tmpInitialSetup = _cursor.getInt(16) != 0;
                        Long _tmpCreatedAt = _cursor.isNull(17) ? null : Long.valueOf(_cursor.getLong(17));
                        Long _tmpFirstLoginAt = _cursor.isNull(18) ? null : Long.valueOf(_cursor.getLong(18));
                        String _tmpPublicId = _cursor.isNull(19) ? null : _cursor.getString(19);
                        // Constructor arguments follow the same order as the selected columns.
                        _result = new UserEntity(_tmpId, _tmpDateOfBirth, _tmpFitnessLevel, _tmpGender, _tmpWeight, _tmpTargetWeight, _tmpHeight, _tmpEmail, _tmpFirstName, _tmpUnits, _tmpPlatform, _tmpPaymentPlatform, _tmpProblemZones, _tmpHasExtraPurchases, _tmpIsActiveSolteBex, _tmpRetenoContactId, _tmpInitialSetup, _tmpCreatedAt, _tmpFirstLoginAt, _tmpPublicId);
                    } else {
                        _result = null;
                    }
                } finally {
                    _cursor.close();
                }
                return _result;
            default:
                // Used by getPaymentPlatform; the query has a single column, so index 0 is
                // payment_platform.
                Cursor c = DBUtil.query(this.dao.__db, this.query, false, null);
                try {
                    // No row or a NULL value both give null; otherwise the stored int is boxed,
                    // for example 3 → Integer 3.
                    return c.moveToFirst() ? !c.isNull(0) ? Integer.valueOf(c.getInt(0)) : null : null;
                } finally {
                    c.close();
                    // The query is released here after one read, so finalize has nothing left to
                    // do for this branch.
                    this.query.release();
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Case 0 releases the query only when the callable is collected, because the same query
        // object serves every re-run of the Flow.
        switch (this.switching_field) {
            case 0:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
