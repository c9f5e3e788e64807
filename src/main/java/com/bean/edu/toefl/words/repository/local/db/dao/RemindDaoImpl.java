/*
 * Implements the reminder reads and updates on Room. getAll reads every reminder ordered by wod on
 * Room's query executor and maps each row into a Remind. update writes one Remind back by id
 * inside a transaction. Reads suspend the caller while the cursor is consumed, and a cancellation
 * signal lets the coroutine interrupt them. The cursor is closed and the pooled statement released
 * in finally.
 */
package com.bean.edu.toefl.words.repository.local.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.bean.edu.toefl.words.repository.local.db.entity.Remind;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RemindDaoImpl implements RemindDao {
  // The handle shared by the read query and the update adapter.
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<Remind> __updateAdapterOfRemind;

  public RemindDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__updateAdapterOfRemind = new EntityDeletionOrUpdateAdapter<Remind>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders: six for the SET columns in field order, and a seventh for id in
        // WHERE. OR ABORT raises an error on a constraint violation.
        return "UPDATE OR ABORT `remind` SET `id` = ?,`wod` = ?,`title` = ?,`hour` = ?,`minute` = ?,`isSelect` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Remind value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getWod());
        // title is the only nullable column here, so it alone needs a NULL branch.
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        stmt.bindLong(4, value.getHour());
        stmt.bindLong(5, value.getMinute());
        // isSelect is bound as an integer, so any int value is stored as it is.
        stmt.bindLong(6, value.isSelect());
        stmt.bindLong(7, value.getId());
      }
    };
  }

  @Override
  public Object getAll(final Continuation<? super List<Remind>> continuation) {
    // Rows come back sorted by wod; rows with equal wod have no fixed order among themselves.
    final String _sql = "SELECT * FROM remind ORDER BY wod";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Remind>>() {
      @Override
      public List<Remind> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWod = CursorUtil.getColumnIndexOrThrow(_cursor, "wod");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
          final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
          // Each column name must be in the result, or this throws before any row is read.
          final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
          // Sized to the row count; with no rows the result is an empty list.
          final List<Remind> _result = new ArrayList<Remind>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Remind _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpWod;
            _tmpWod = _cursor.getInt(_cursorIndexOfWod);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpHour;
            _tmpHour = _cursor.getInt(_cursorIndexOfHour);
            final int _tmpMinute;
            _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
            final int _tmpIsSelect;
            _tmpIsSelect = _cursor.getInt(_cursorIndexOfIsSelect);
            // Arguments follow Remind's constructor order: id, wod, title, hour, minute, isSelect.
            _item = new Remind(_tmpId,_tmpWod,_tmpTitle,_tmpHour,_tmpMinute,_tmpIsSelect);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs on every exit path, including cancellation.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Remind remind, final Continuation<? super Integer> continuation) {
    // true runs the write on Room's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Returns the number of rows changed, which is 0 when no reminder has this id.
          _total +=__updateAdapterOfRemind.handle(remind);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          // The transaction commits only if setTransactionSuccessful ran, so an exception from
          // handle leaves the row unchanged.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Empty because the mapping needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
