/*
 * Room implementation of DailyDao over the daily table. insert and update run as suspending write
 * transactions, and getById reads one row when called. findByDate returns a Flow that queries
 * again whenever the table changes. The two adapters built in the constructor hold the write SQL
 * and the column binding, and each read maps a cursor row back into a Daily in the order id,
 * allWord, hasRead, date, time.
 */
package com.bean.edu.toefl.words.repository.local.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.bean.edu.toefl.words.repository.local.db.entity.Daily;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DailyDaoImpl implements DailyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Daily> __insertionAdapterOfDaily;

  private final EntityDeletionOrUpdateAdapter<Daily> __updateAdapterOfDaily;

  public DailyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Built once per DAO and reused for every insert; the adapter caches its compiled statement.
    this.__insertionAdapterOfDaily = new EntityInsertionAdapter<Daily>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so the database assigns the key: id 0 inserts with a
        // fresh id, while id 5 is inserted as 5. OR ABORT makes a conflicting row throw and abort
        // the statement.
        return "INSERT OR ABORT INTO `daily` (`id`,`allWord`,`hasRead`,`date`,`time`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Daily value) {
        // Parameter indexes are 1-based and follow the column list in the SQL; nullable strings
        // are bound as NULL explicitly because bindString rejects null.
        stmt.bindLong(1, value.getId());
        if (value.getAllWord() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAllWord());
        }
        stmt.bindLong(3, value.getHasRead());
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate());
        }
        if (value.getTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTime());
        }
      }
    };
    this.__updateAdapterOfDaily = new EntityDeletionOrUpdateAdapter<Daily>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, and the row is matched by the entity's own id.
        return "UPDATE OR ABORT `daily` SET `id` = ?,`allWord` = ?,`hasRead` = ?,`date` = ?,`time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Daily value) {
        stmt.bindLong(1, value.getId());
        if (value.getAllWord() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAllWord());
        }
        stmt.bindLong(3, value.getHasRead());
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate());
        }
        if (value.getTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTime());
        }
        // The sixth parameter is the WHERE id, bound from the same getId, so the row is found by
        // the id it already has.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public Object insert(final Daily daily, final Continuation<? super Long> continuation) {
    // The true flag marks this as a transaction, so Room runs the callable off the caller's thread
    // and suspends until it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid of the new row, which for a 0 id is the key the database generated.
          long _result = __insertionAdapterOfDaily.insertAndReturnId(daily);
          // Marking success before endTransaction commits the insert; if insertAndReturnId throws,
          // this step is skipped and endTransaction rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Daily daily, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, so the result is 0 when no row has this id
          // and 1 when one does.
          _total +=__updateAdapterOfDaily.handle(daily);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<Daily>> findByDate(final String date) {
    final String _sql = "SELECT * FROM daily WHERE date LIKE ?";
    // Takes a pooled query object with one bind slot; it must be released when the query is no
    // longer needed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pattern is bound as NULL, and LIKE NULL matches no row, so the flow then emits empty
    // lists.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // Watching the daily table makes Room run the callable again after each write to it and emit
    // the new list. The false flag means the reads are not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"daily"}, new Callable<List<Daily>>() {
      @Override
      public List<Daily> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name once per run, and a missing column throws instead
          // of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAllWord = CursorUtil.getColumnIndexOrThrow(_cursor, "allWord");
          final int _cursorIndexOfHasRead = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRead");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          // Sized to the row count so the list does not grow while filling; zero rows yields an
          // empty list, not null.
          final List<Daily> _result = new ArrayList<Daily>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Daily _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpAllWord;
            // Nullable text columns are checked first because the Daily constructor takes null for
            // a missing value.
            if (_cursor.isNull(_cursorIndexOfAllWord)) {
              _tmpAllWord = null;
            } else {
              _tmpAllWord = _cursor.getString(_cursorIndexOfAllWord);
            }
            final int _tmpHasRead;
            _tmpHasRead = _cursor.getInt(_cursorIndexOfHasRead);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            _item = new Daily(_tmpId,_tmpAllWord,_tmpHasRead,_tmpDate,_tmpTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, even when mapping throws, but the statement stays
          // held for later runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is reused by every run of the flow, so it is released only when the
        // callable itself is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Object getById(final long id, final Continuation<? super Daily> continuation) {
    final String _sql = "SELECT * FROM daily WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Lets the coroutine's cancellation stop the running query instead of waiting for it to
    // finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Daily>() {
      @Override
      public Daily call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAllWord = CursorUtil.getColumnIndexOrThrow(_cursor, "allWord");
          final int _cursorIndexOfHasRead = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRead");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final Daily _result;
          // Only the first row is read; since id is matched exactly, an absent id produces null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpAllWord;
            if (_cursor.isNull(_cursorIndexOfAllWord)) {
              _tmpAllWord = null;
            } else {
              _tmpAllWord = _cursor.getString(_cursorIndexOfAllWord);
            }
            final int _tmpHasRead;
            _tmpHasRead = _cursor.getInt(_cursorIndexOfHasRead);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            _result = new Daily(_tmpId,_tmpAllWord,_tmpHasRead,_tmpDate,_tmpTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs once, so the statement goes back to the pool right after the cursor
          // closes.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Daily needs no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
