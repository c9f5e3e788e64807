/*
 * Runs the sentence queries on Room: paged reads of two status groups, lookup by id, the question
 * texts of one word, a random sample, and an update by id. Every read follows the same pattern. It
 * takes a pooled statement and binds arguments by 1-based index. It runs a Callable through
 * CoroutinesRoom on the query executor, with a cancellation signal, and maps the cursor into
 * Sentence objects. Then it closes the cursor and releases the statement in finally. The update
 * instead goes through one adapter built in the constructor and runs in a transaction. All paths
 * share the one database handle.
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
import com.bean.edu.toefl.words.repository.local.db.entity.Sentence;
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
public final class SentenceDaoImpl implements SentenceDao {
  // The handle that every query and the update adapter use.
  private final RoomDatabase __db;

  // Created once and reused for every update; it pairs the fixed UPDATE text with the bind step
  // below.
  private final EntityDeletionOrUpdateAdapter<Sentence> __updateAdapterOfSentence;

  public SentenceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__updateAdapterOfSentence = new EntityDeletionOrUpdateAdapter<Sentence>(__db) {
      @Override
      public String createQuery() {
        // id is both set and matched in WHERE, so the row written is the one with the sentence's
        // own id. OR ABORT turns a constraint violation into an error.
        return "UPDATE OR ABORT `sentence` SET `id` = ?,`question` = ?,`wordId` = ?,`status` = ?,`userAnswer` = ?,`duration` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Sentence value) {
        stmt.bindLong(1, value.getId());
        // question and userAnswer may be null and are then stored as SQL NULL.
        if (value.getQuestion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuestion());
        }
        stmt.bindLong(3, value.getWordId());
        // status is bound as it is. Any integer is stored, and the history queries only pick rows
        // whose status is 1, 2, 3 or 4.
        stmt.bindLong(4, value.getStatus());
        if (value.getUserAnswer() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserAnswer());
        }
        stmt.bindLong(6, value.getDuration());
        // Slot 7 repeats id for the WHERE clause.
        stmt.bindLong(7, value.getId());
      }
    };
  }

  @Override
  public Object update(final Sentence sentence, final Continuation<? super Integer> continuation) {
    // true sends the write to Room's transaction executor; there is no cancellation signal on this
    // path.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        // The transaction wraps the single update. An exception before setTransactionSuccessful
        // makes endTransaction roll back.
        __db.beginTransaction();
        try {
          // handle reports how many rows changed: 1 for an existing id, 0 otherwise.
          _total +=__updateAdapterOfSentence.handle(sentence);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getArrangedSentences(final int offset, final int limit, final Continuation<? super List<Sentence>> continuation) {
    // Only status 1 or 2 is read. ORDER BY id keeps pages stable, so stepping OFFSET walks the
    // rows without repeats or gaps while the table is unchanged.
    final String _sql = "SELECT * FROM sentence WHERE status IN (1, 2) ORDER BY id LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The SQL puts LIMIT before OFFSET, so limit fills slot 1 and offset fills slot 2, although
    // the method takes offset first. For offset 20 and limit 10, the result is the 21st to 30th
    // matching rows by id. Swapping the two binds would size the page by the offset.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Sentence>>() {
      @Override
      public List<Sentence> call() throws Exception {
        // The statement was bound before the Callable was built; the Callable only reads it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Indexes are resolved by column name once per query. A missing column throws before any
          // row is mapped.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUserAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "userAnswer");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          // Sized to the row count; a page past the last row comes back as an empty list.
          final List<Sentence> _result = new ArrayList<Sentence>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Sentence _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpQuestion;
            // A NULL question or userAnswer becomes a null field. The other columns are read with
            // getLong or getInt directly.
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final long _tmpWordId;
            _tmpWordId = _cursor.getLong(_cursorIndexOfWordId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpUserAnswer;
            if (_cursor.isNull(_cursorIndexOfUserAnswer)) {
              _tmpUserAnswer = null;
            } else {
              _tmpUserAnswer = _cursor.getString(_cursorIndexOfUserAnswer);
            }
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            // Arguments must follow Sentence's constructor order: id, question, wordId, status,
            // userAnswer, duration.
            _item = new Sentence(_tmpId,_tmpQuestion,_tmpWordId,_tmpStatus,_tmpUserAnswer,_tmpDuration);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing and releasing run on success, error and cancellation alike. Releasing returns
          // the statement to the pool for reuse.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getRewrittenSentences(final int offset, final int limit, final Continuation<? super List<Sentence>> continuation) {
    // Same paging as the arranged history, but for status 3 or 4.
    final String _sql = "SELECT * FROM sentence WHERE status IN (3, 4) ORDER BY id LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Again limit goes into slot 1 and offset into slot 2, matching LIMIT ? OFFSET ? rather than
    // the parameter order.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Sentence>>() {
      @Override
      public List<Sentence> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUserAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "userAnswer");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          // An empty list when no rewritten sentence falls in the requested page.
          final List<Sentence> _result = new ArrayList<Sentence>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Sentence _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final long _tmpWordId;
            _tmpWordId = _cursor.getLong(_cursorIndexOfWordId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpUserAnswer;
            if (_cursor.isNull(_cursorIndexOfUserAnswer)) {
              _tmpUserAnswer = null;
            } else {
              _tmpUserAnswer = _cursor.getString(_cursorIndexOfUserAnswer);
            }
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            _item = new Sentence(_tmpId,_tmpQuestion,_tmpWordId,_tmpStatus,_tmpUserAnswer,_tmpDuration);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getById(final long id, final Continuation<? super Sentence> continuation) {
    final String _sql = "SELECT * FROM sentence WHERE id = ?";
    // One argument, bound as a long in slot 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Sentence>() {
      @Override
      public Sentence call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUserAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "userAnswer");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final Sentence _result;
          // Only the first row is mapped; moveToFirst returns false for an empty result.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final long _tmpWordId;
            _tmpWordId = _cursor.getLong(_cursorIndexOfWordId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpUserAnswer;
            if (_cursor.isNull(_cursorIndexOfUserAnswer)) {
              _tmpUserAnswer = null;
            } else {
              _tmpUserAnswer = _cursor.getString(_cursorIndexOfUserAnswer);
            }
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            _result = new Sentence(_tmpId,_tmpQuestion,_tmpWordId,_tmpStatus,_tmpUserAnswer,_tmpDuration);
          } else {
            // No sentence with this id yields null rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getQuestionsByWordId(final long wordId, final Continuation<? super List<String>> continuation) {
    // Only the question column is selected, so no Sentence objects are built.
    final String _sql = "SELECT question FROM sentence WHERE wordId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // wordId goes into the single slot.
    _statement.bindLong(_argIndex, wordId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Sized to the row count; an unknown wordId gives an empty list.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // The single column sits at index 0. A NULL question adds a null element, so the list
            // can contain nulls.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getRandomSentences(final int count, final Continuation<? super List<Sentence>> continuation) {
    // RANDOM() reorders on every call, so two calls can return overlapping rows. If count is more
    // than the row count, all rows are returned. A negative count sets no limit in SQLite.
    final String _sql = "SELECT * FROM sentence ORDER BY RANDOM() LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // count is the only argument and fills slot 1.
    _statement.bindLong(_argIndex, count);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Sentence>>() {
      @Override
      public List<Sentence> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUserAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "userAnswer");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          // Sized to the number of rows actually returned, which can be fewer than count.
          final List<Sentence> _result = new ArrayList<Sentence>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Sentence _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpQuestion;
            if (_cursor.isNull(_cursorIndexOfQuestion)) {
              _tmpQuestion = null;
            } else {
              _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            }
            final long _tmpWordId;
            _tmpWordId = _cursor.getLong(_cursorIndexOfWordId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpUserAnswer;
            if (_cursor.isNull(_cursorIndexOfUserAnswer)) {
              _tmpUserAnswer = null;
            } else {
              _tmpUserAnswer = _cursor.getString(_cursorIndexOfUserAnswer);
            }
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            // Mapped the same way as the paged reads, in the constructor's argument order.
            _item = new Sentence(_tmpId,_tmpQuestion,_tmpWordId,_tmpStatus,_tmpUserAnswer,_tmpDuration);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even if mapping a row throws, so no cursor or pooled statement is left open.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Empty because these columns map without any type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
