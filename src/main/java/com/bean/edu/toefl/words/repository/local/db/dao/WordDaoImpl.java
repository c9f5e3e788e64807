/*
 * Runs every query and update on the words table through Room and hands the results back to Kotlin
 * coroutines as Word objects, id lists or counts. Each read works the same way. It acquires a
 * pooled RoomSQLiteQuery and binds its arguments before the coroutine starts. Inside the callable
 * it opens a cursor, looks up each column index by name, copies every row into a new Word, then
 * closes the cursor and releases the query in a finally block. Writes use two helpers built once
 * in the constructor: an update adapter that rewrites a whole row and a reusable statement that
 * writes only the definition column, each run inside its own transaction.
 */
package com.bean.edu.toefl.words.repository.local.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.bean.edu.toefl.words.repository.local.db.entity.Word;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

/**
 * The suppression only silences unchecked and deprecation warnings for the whole class; it changes
 * nothing at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WordDaoImpl implements WordDao {
  // Database that every query and transaction in this class runs against; both write helpers built
  // in the constructor are tied to this same instance.
  private final RoomDatabase __db;

  // Whole-row update helper: its handle call binds one Word into the UPDATE below, runs it and
  // returns the number of rows changed, so 0 means no row carried that wordId.
  private final EntityDeletionOrUpdateAdapter<Word> __updateAdapterOfWord;

  // Reusable statement for writing a single definition; acquire may hand back the same compiled
  // statement on later calls, so every acquire must be paired with a release, which updateDefById
  // does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDefById;

  // The constructor only wires the two write helpers to the database; no SQL is run here.
  public WordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__updateAdapterOfWord = new EntityDeletionOrUpdateAdapter<Word>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure undo this one statement and raise an error, which
        // surfaces as an exception from updateWord. wordId is written back with its own value in
        // SET and also used in WHERE, so the row key never changes, while all ten other columns
        // are overwritten with the Word's current values, nulls included.
        return "UPDATE OR ABORT `words` SET `wordId` = ?,`word` = ?,`type` = ?,`status` = ?,`isFav` = ?,`speak` = ?,`note` = ?,`groupId` = ?,`flashcard` = ?,`def` = ?,`show` = ? WHERE `wordId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Word value) {
        // Placeholders are numbered from 1 in the order the SET list names the columns; position 1
        // is wordId and position 12, bound last, is the WHERE key.
        stmt.bindLong(1, value.getWordId());
        // Nullable text fields are bound as SQL NULL rather than as a string, so a cleared field
        // reads back as null through the cursor mapping in the read methods.
        if (value.getWord() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWord());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        // status, isFav, groupId and show are plain numbers on Word and go in through bindLong,
        // with no null branch.
        stmt.bindLong(4, value.getStatus());
        stmt.bindLong(5, value.isFav());
        if (value.getSpeak() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSpeak());
        }
        if (value.getNote() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNote());
        }
        stmt.bindLong(8, value.getGroupId());
        if (value.getFlashcard() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFlashcard());
        }
        if (value.getDef() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDef());
        }
        stmt.bindLong(11, value.getShow());
        // Binding the id a second time in the WHERE slot is what picks the row; if the Word's id
        // matches no row, nothing changes and handle returns 0.
        stmt.bindLong(12, value.getWordId());
      }
    };
    // Kept apart from the whole-row adapter so that it writes only def, leaving every other column
    // of the row as stored, whereas updateWord overwrites all of them.
    this.__preparedStmtOfUpdateDefById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE words SET def = ? WHERE wordId = ?";
        return _query;
      }
    };
  }

  // Under Kotlin's suspend convention the Continuation parameter and Object return carry either
  // the Integer row count or the suspension marker. true tells CoroutinesRoom this is a write to
  // run in a transaction context; unlike the reads, no CancellationSignal is passed here.
  @Override
  public Object updateWord(final Word word, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Starts at 0 and takes the count from handle; for one Word it ends as 0 or the number of
        // rows whose wordId matched.
        int _total = 0;
        // The transaction is opened inside the callable, so begin, work and end all happen on the
        // thread CoroutinesRoom runs it on.
        __db.beginTransaction();
        try {
          _total +=__updateAdapterOfWord.handle(word);
          // Marking success before returning is what makes endTransaction commit; if handle
          // throws, this line is skipped and endTransaction rolls the update back.
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          // endTransaction sits in finally so it runs on both paths and the transaction never
          // stays open after an exception.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns one page of words matching a LIKE pattern, in word order. The pattern is bound as
  // given, so the caller supplies any wildcards: with text "ab%", offset 40 and limit 20 the
  // result is the 41st through 60th words starting with ab. SQLite's LIKE ignores ASCII case by
  // default, so "Ab%" matches the same rows.
  @Override
  public Object searchWords(final String text, final int offset, final int limit, final Continuation<? super List<Word>> continuation) {
    final String _sql = "SELECT * FROM words WHERE word LIKE ? ORDER BY word LIMIT ? OFFSET ?";
    // acquire takes a query object sized for three arguments from Room's shared pool; it is handed
    // back in the finally block of call, after the cursor is closed, and must not be used after
    // that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null pattern is bound as NULL; word LIKE NULL is never true, so the page comes back empty
    // instead of failing.
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    // The SQL names LIMIT before OFFSET, so limit binds at 2 and offset at 3 even though the
    // method takes offset first; swapping them would turn the page size into the skip count.
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    // The signal lets CoroutinesRoom stop the running query when the calling coroutine is
    // cancelled, instead of reading rows nobody will use.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Word>>() {
      @Override
      public List<Word> call() throws Exception {
        // false means the cursor is read as returned, without first being copied into memory; it
        // is consumed and closed within this callable.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Indexes are looked up by column name once per query, not once per row; a column
          // missing from the result makes this throw before any row is read.
          final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
          final int _cursorIndexOfSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "speak");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfFlashcard = CursorUtil.getColumnIndexOrThrow(_cursor, "flashcard");
          final int _cursorIndexOfDef = CursorUtil.getColumnIndexOrThrow(_cursor, "def");
          final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
          // getCount sizes the list to the exact number of rows, at most limit for this query, so
          // adding rows never grows the backing array.
          final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
          // The cursor starts before the first row, so an empty result skips the loop and returns
          // an empty list, not null.
          while(_cursor.moveToNext()) {
            final Word _item;
            final long _tmpWordId;
            // wordId is read as a long with no null check, so it always yields a number for each
            // row.
            _tmpWordId = _cursor.getLong(_cursorIndexOfWordId);
            final String _tmpWord;
            // Text columns are checked with isNull first so a NULL cell becomes a Java null; the
            // numeric columns below are read directly, and getInt or getLong on a NULL cell yields
            // 0.
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _tmpWord = null;
            } else {
              _tmpWord = _cursor.getString(_cursorIndexOfWord);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpIsFav;
            _tmpIsFav = _cursor.getInt(_cursorIndexOfIsFav);
            final String _tmpSpeak;
            if (_cursor.isNull(_cursorIndexOfSpeak)) {
              _tmpSpeak = null;
            } else {
              _tmpSpeak = _cursor.getString(_cursorIndexOfSpeak);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final long _tmpGroupId;
            // groupId is read as a long, the same width it is bound with in the update adapter.
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpFlashcard;
            if (_cursor.isNull(_cursorIndexOfFlashcard)) {
              _tmpFlashcard = null;
            } else {
              _tmpFlashcard = _cursor.getString(_cursorIndexOfFlashcard);
            }
            final String _tmpDef;
            if (_cursor.isNull(_cursorIndexOfDef)) {
              _tmpDef = null;
            } else {
              _tmpDef = _cursor.getString(_cursorIndexOfDef);
            }
            final int _tmpShow;
            _tmpShow = _cursor.getInt(_cursorIndexOfShow);
            // The Word constructor takes the eleven values by position, so a new column needs a
            // matching index lookup, a read and an argument slot here and in every other row
            // mapping in this class.
            _item = new Word(_tmpWordId,_tmpWord,_tmpType,_tmpStatus,_tmpIsFav,_tmpSpeak,_tmpNote,_tmpGroupId,_tmpFlashcard,_tmpDef,_tmpShow);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released, because release returns the
          // query object to the pool, where another call may rebind it.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Same paging as searchWords, but only over status = 1 rows; offsets count just rows that pass
  // both filters, so offset 20 skips the first twenty such words in word order, not twenty words
  // overall.
  @Override
  public Object searchErrorWords(final String text, final int offset, final int limit, final Continuation<? super List<Word>> continuation) {
    final String _sql = "SELECT * FROM words WHERE status = 1 AND word LIKE ? ORDER BY word LIMIT ? OFFSET ?";
    // Three arguments as in searchWords: the status value is fixed in the SQL text, not bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    // limit at 2 and offset at 3, matching the order LIMIT ? OFFSET ? appears in the SQL.
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Word>>() {
      @Override
      public List<Word> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
          final int _cursorIndexOfSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "speak");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfFlashcard = CursorUtil.getColumnIndexOrThrow(_cursor, "flashcard");
          final int _cursorIndexOfDef = CursorUtil.getColumnIndexOrThrow(_cursor, "def");
          final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
          final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Word _item;
            final long _tmpWordId;
            _tmpWordId = _cursor.getLong(_cursorIndexOfWordId);
            final String _tmpWord;
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _tmpWord = null;
            } else {
              _tmpWord = _cursor.getString(_cursorIndexOfWord);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpStatus;
            // The value comes from the row, so because of the WHERE filter every Word in this
            // result holds status 1.
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpIsFav;
            _tmpIsFav = _cursor.getInt(_cursorIndexOfIsFav);
            final String _tmpSpeak;
            if (_cursor.isNull(_cursorIndexOfSpeak)) {
              _tmpSpeak = null;
            } else {
              _tmpSpeak = _cursor.getString(_cursorIndexOfSpeak);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpFlashcard;
            if (_cursor.isNull(_cursorIndexOfFlashcard)) {
              _tmpFlashcard = null;
            } else {
              _tmpFlashcard = _cursor.getString(_cursorIndexOfFlashcard);
            }
            final String _tmpDef;
            if (_cursor.isNull(_cursorIndexOfDef)) {
              _tmpDef = null;
            } else {
              _tmpDef = _cursor.getString(_cursorIndexOfDef);
            }
            final int _tmpShow;
            _tmpShow = _cursor.getInt(_cursorIndexOfShow);
            _item = new Word(_tmpWordId,_tmpWord,_tmpType,_tmpStatus,_tmpIsFav,_tmpSpeak,_tmpNote,_tmpGroupId,_tmpFlashcard,_tmpDef,_tmpShow);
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

  // Pages through isFav = 1 rows that match the pattern, in word order. Offsets are counted
  // against the rows marked at the moment each page runs, so a change in marks between two calls
  // shifts which rows a given offset reaches.
  @Override
  public Object searchMarkedWords(final String text, final int offset, final int limit, final Continuation<? super List<Word>> continuation) {
    final String _sql = "SELECT * FROM words WHERE isFav = 1 AND word LIKE ? ORDER BY word LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    // With limit 20 and offset 0 the query runs as LIMIT 20 OFFSET 0, the first twenty marked
    // matches.
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Word>>() {
      @Override
      public List<Word> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
          final int _cursorIndexOfSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "speak");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfFlashcard = CursorUtil.getColumnIndexOrThrow(_cursor, "flashcard");
          final int _cursorIndexOfDef = CursorUtil.getColumnIndexOrThrow(_cursor, "def");
          final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
          final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Word _item;
            final long _tmpWordId;
            _tmpWordId = _cursor.getLong(_cursorIndexOfWordId);
            final String _tmpWord;
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _tmpWord = null;
            } else {
              _tmpWord = _cursor.getString(_cursorIndexOfWord);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpIsFav;
            // Read from the row, so thanks to the WHERE filter every Word here holds 1 in isFav.
            _tmpIsFav = _cursor.getInt(_cursorIndexOfIsFav);
            final String _tmpSpeak;
            if (_cursor.isNull(_cursorIndexOfSpeak)) {
              _tmpSpeak = null;
            } else {
              _tmpSpeak = _cursor.getString(_cursorIndexOfSpeak);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpFlashcard;
            if (_cursor.isNull(_cursorIndexOfFlashcard)) {
              _tmpFlashcard = null;
            } else {
              _tmpFlashcard = _cursor.getString(_cursorIndexOfFlashcard);
            }
            final String _tmpDef;
            if (_cursor.isNull(_cursorIndexOfDef)) {
              _tmpDef = null;
            } else {
              _tmpDef = _cursor.getString(_cursorIndexOfDef);
            }
            final int _tmpShow;
            _tmpShow = _cursor.getInt(_cursorIndexOfShow);
            _item = new Word(_tmpWordId,_tmpWord,_tmpType,_tmpStatus,_tmpIsFav,_tmpSpeak,_tmpNote,_tmpGroupId,_tmpFlashcard,_tmpDef,_tmpShow);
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

  // Draws up to limit rows with status 0 in random order. Each call draws a fresh sample, so two
  // calls may return some of the same words. If fewer than limit such rows exist, all of them come
  // back; a negative limit means no cap in SQLite and returns every status 0 row.
  @Override
  public Object getNewWords(final int limit, final Continuation<? super List<Word>> continuation) {
    final String _sql = "SELECT * FROM words WHERE status = 0 ORDER BY RANDOM() LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The only argument; index 1 is the single placeholder after LIMIT.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Word>>() {
      @Override
      public List<Word> call() throws Exception {
        // SQLite assigns RANDOM() values while it runs the query, so the list arrives in that
        // random order rather than in word order.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
          final int _cursorIndexOfSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "speak");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfFlashcard = CursorUtil.getColumnIndexOrThrow(_cursor, "flashcard");
          final int _cursorIndexOfDef = CursorUtil.getColumnIndexOrThrow(_cursor, "def");
          final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
          final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Word _item;
            final long _tmpWordId;
            _tmpWordId = _cursor.getLong(_cursorIndexOfWordId);
            final String _tmpWord;
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _tmpWord = null;
            } else {
              _tmpWord = _cursor.getString(_cursorIndexOfWord);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpStatus;
            // Read from the row; the WHERE filter means each Word here holds status 0.
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpIsFav;
            _tmpIsFav = _cursor.getInt(_cursorIndexOfIsFav);
            final String _tmpSpeak;
            if (_cursor.isNull(_cursorIndexOfSpeak)) {
              _tmpSpeak = null;
            } else {
              _tmpSpeak = _cursor.getString(_cursorIndexOfSpeak);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpFlashcard;
            if (_cursor.isNull(_cursorIndexOfFlashcard)) {
              _tmpFlashcard = null;
            } else {
              _tmpFlashcard = _cursor.getString(_cursorIndexOfFlashcard);
            }
            final String _tmpDef;
            if (_cursor.isNull(_cursorIndexOfDef)) {
              _tmpDef = null;
            } else {
              _tmpDef = _cursor.getString(_cursorIndexOfDef);
            }
            final int _tmpShow;
            _tmpShow = _cursor.getInt(_cursorIndexOfShow);
            _item = new Word(_tmpWordId,_tmpWord,_tmpType,_tmpStatus,_tmpIsFav,_tmpSpeak,_tmpNote,_tmpGroupId,_tmpFlashcard,_tmpDef,_tmpShow);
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

  // The NOT IN list needs one placeholder per id, so the SQL text is assembled on every call
  // instead of being a fixed string. With ids ["3", "7"] and limit 5 it becomes SELECT * FROM
  // words WHERE status = 1 AND wordId NOT IN (?,?) ORDER BY RANDOM() LIMIT ?, with three
  // arguments: the ids at 1 and 2, the limit at 3.
  @Override
  public Object getErrorWordsExcept(final int limit, final List<String> ids, final Continuation<? super List<Word>> continuation) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM words WHERE status = 1 AND wordId NOT IN (");
    // ids must be non-null; its size fixes both the number of placeholders and the argument count.
    final int _inputSize = ids.size();
    // appendPlaceholders writes that many question marks separated by commas; for size 0 nothing
    // is written and the clause reads NOT IN (), which leaves no row out.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY RANDOM() LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // One slot per id plus one for the limit; this count must match the placeholders written above
    // so the limit's index lies inside the statement.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids bind in list order from index 1, so the limit always lands at size + 1; a null entry is
    // bound as NULL.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // After the loop _argIndex equals size + 1, the LIMIT slot; with an empty list that is 1.
    _statement.bindLong(_argIndex, limit);
    _argIndex ++;
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Word>>() {
      @Override
      public List<Word> call() throws Exception {
        // The result holds only status = 1 rows whose id is not in ids, in random order, so a
        // caller that adds each round's ids to the list before the next call never gets the same
        // word twice.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
          final int _cursorIndexOfSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "speak");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfFlashcard = CursorUtil.getColumnIndexOrThrow(_cursor, "flashcard");
          final int _cursorIndexOfDef = CursorUtil.getColumnIndexOrThrow(_cursor, "def");
          final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
          final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Word _item;
            final long _tmpWordId;
            _tmpWordId = _cursor.getLong(_cursorIndexOfWordId);
            final String _tmpWord;
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _tmpWord = null;
            } else {
              _tmpWord = _cursor.getString(_cursorIndexOfWord);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpStatus;
            // Read from the row; every Word in this result holds status 1 because of the filter.
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpIsFav;
            _tmpIsFav = _cursor.getInt(_cursorIndexOfIsFav);
            final String _tmpSpeak;
            if (_cursor.isNull(_cursorIndexOfSpeak)) {
              _tmpSpeak = null;
            } else {
              _tmpSpeak = _cursor.getString(_cursorIndexOfSpeak);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpFlashcard;
            if (_cursor.isNull(_cursorIndexOfFlashcard)) {
              _tmpFlashcard = null;
            } else {
              _tmpFlashcard = _cursor.getString(_cursorIndexOfFlashcard);
            }
            final String _tmpDef;
            if (_cursor.isNull(_cursorIndexOfDef)) {
              _tmpDef = null;
            } else {
              _tmpDef = _cursor.getString(_cursorIndexOfDef);
            }
            final int _tmpShow;
            _tmpShow = _cursor.getInt(_cursorIndexOfShow);
            _item = new Word(_tmpWordId,_tmpWord,_tmpType,_tmpStatus,_tmpIsFav,_tmpSpeak,_tmpNote,_tmpGroupId,_tmpFlashcard,_tmpDef,_tmpShow);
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

  // Same shape as getErrorWordsExcept without the status filter, so any word whose id is not in
  // ids can be drawn. With ids ["12"] the SQL ends in NOT IN (?) ORDER BY RANDOM() LIMIT ? and
  // takes two arguments, the id at 1 and the limit at 2.
  @Override
  public Object getWordsExcept(final int limit, final List<String> ids, final Continuation<? super List<Word>> continuation) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM words WHERE wordId NOT IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY RANDOM() LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The argument count is worked out inline as one per id plus the limit, the same total
    // getErrorWordsExcept computes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1 + _inputSize);
    int _argIndex = 1;
    for (String _item : ids) {
      // Each id is bound as a string at the next index, in list order, starting at 1.
      _statement.bindString(_argIndex, _item);
      _argIndex ++;
    }
    // The limit follows the last id; nothing is bound after it.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Word>>() {
      @Override
      public List<Word> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
          final int _cursorIndexOfSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "speak");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfFlashcard = CursorUtil.getColumnIndexOrThrow(_cursor, "flashcard");
          final int _cursorIndexOfDef = CursorUtil.getColumnIndexOrThrow(_cursor, "def");
          final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
          final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Word _item;
            final long _tmpWordId;
            _tmpWordId = _cursor.getLong(_cursorIndexOfWordId);
            final String _tmpWord;
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _tmpWord = null;
            } else {
              _tmpWord = _cursor.getString(_cursorIndexOfWord);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpIsFav;
            _tmpIsFav = _cursor.getInt(_cursorIndexOfIsFav);
            final String _tmpSpeak;
            if (_cursor.isNull(_cursorIndexOfSpeak)) {
              _tmpSpeak = null;
            } else {
              _tmpSpeak = _cursor.getString(_cursorIndexOfSpeak);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpFlashcard;
            if (_cursor.isNull(_cursorIndexOfFlashcard)) {
              _tmpFlashcard = null;
            } else {
              _tmpFlashcard = _cursor.getString(_cursorIndexOfFlashcard);
            }
            final String _tmpDef;
            if (_cursor.isNull(_cursorIndexOfDef)) {
              _tmpDef = null;
            } else {
              _tmpDef = _cursor.getString(_cursorIndexOfDef);
            }
            final int _tmpShow;
            _tmpShow = _cursor.getInt(_cursorIndexOfShow);
            _item = new Word(_tmpWordId,_tmpWord,_tmpType,_tmpStatus,_tmpIsFav,_tmpSpeak,_tmpNote,_tmpGroupId,_tmpFlashcard,_tmpDef,_tmpShow);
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

  // Draws up to limit rows from the whole table in random order. With limit 10 and six rows in the
  // table, all six come back in shuffled order.
  @Override
  public Object getRandomWords(final int limit, final Continuation<? super List<Word>> continuation) {
    final String _sql = "SELECT * FROM words ORDER BY RANDOM() LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The only argument; the whole table is eligible, so limit alone bounds the result size.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Word>>() {
      @Override
      public List<Word> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
          final int _cursorIndexOfSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "speak");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfFlashcard = CursorUtil.getColumnIndexOrThrow(_cursor, "flashcard");
          final int _cursorIndexOfDef = CursorUtil.getColumnIndexOrThrow(_cursor, "def");
          final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
          final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Word _item;
            final long _tmpWordId;
            _tmpWordId = _cursor.getLong(_cursorIndexOfWordId);
            final String _tmpWord;
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _tmpWord = null;
            } else {
              _tmpWord = _cursor.getString(_cursorIndexOfWord);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpIsFav;
            _tmpIsFav = _cursor.getInt(_cursorIndexOfIsFav);
            final String _tmpSpeak;
            if (_cursor.isNull(_cursorIndexOfSpeak)) {
              _tmpSpeak = null;
            } else {
              _tmpSpeak = _cursor.getString(_cursorIndexOfSpeak);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpFlashcard;
            if (_cursor.isNull(_cursorIndexOfFlashcard)) {
              _tmpFlashcard = null;
            } else {
              _tmpFlashcard = _cursor.getString(_cursorIndexOfFlashcard);
            }
            final String _tmpDef;
            if (_cursor.isNull(_cursorIndexOfDef)) {
              _tmpDef = null;
            } else {
              _tmpDef = _cursor.getString(_cursorIndexOfDef);
            }
            final int _tmpShow;
            _tmpShow = _cursor.getInt(_cursorIndexOfShow);
            _item = new Word(_tmpWordId,_tmpWord,_tmpType,_tmpStatus,_tmpIsFav,_tmpSpeak,_tmpNote,_tmpGroupId,_tmpFlashcard,_tmpDef,_tmpShow);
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

  // Looks up a row whose word equals text exactly, with no wildcards, unlike the LIKE searches.
  // LIMIT 1 keeps the cursor to a single row even if two rows held the same word, and no ORDER BY
  // fixes which of them comes first.
  @Override
  public Object getWordByText(final String text, final Continuation<? super Word> continuation) {
    final String _sql = "SELECT * FROM words WHERE word = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null text is bound as NULL; word = NULL is never true, so the method returns null.
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Word>() {
      @Override
      public Word call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
          final int _cursorIndexOfSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "speak");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfFlashcard = CursorUtil.getColumnIndexOrThrow(_cursor, "flashcard");
          final int _cursorIndexOfDef = CursorUtil.getColumnIndexOrThrow(_cursor, "def");
          final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
          final Word _result;
          // moveToFirst is false on an empty cursor, which leads to the null branch, matching the
          // nullable Word? return declared in the interface.
          if(_cursor.moveToFirst()) {
            final long _tmpWordId;
            _tmpWordId = _cursor.getLong(_cursorIndexOfWordId);
            final String _tmpWord;
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _tmpWord = null;
            } else {
              _tmpWord = _cursor.getString(_cursorIndexOfWord);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpIsFav;
            _tmpIsFav = _cursor.getInt(_cursorIndexOfIsFav);
            final String _tmpSpeak;
            if (_cursor.isNull(_cursorIndexOfSpeak)) {
              _tmpSpeak = null;
            } else {
              _tmpSpeak = _cursor.getString(_cursorIndexOfSpeak);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpFlashcard;
            if (_cursor.isNull(_cursorIndexOfFlashcard)) {
              _tmpFlashcard = null;
            } else {
              _tmpFlashcard = _cursor.getString(_cursorIndexOfFlashcard);
            }
            final String _tmpDef;
            if (_cursor.isNull(_cursorIndexOfDef)) {
              _tmpDef = null;
            } else {
              _tmpDef = _cursor.getString(_cursorIndexOfDef);
            }
            final int _tmpShow;
            _tmpShow = _cursor.getInt(_cursorIndexOfShow);
            // Built with the same positional argument order as the list mappings, so both must
            // change together.
            _result = new Word(_tmpWordId,_tmpWord,_tmpType,_tmpStatus,_tmpIsFav,_tmpSpeak,_tmpNote,_tmpGroupId,_tmpFlashcard,_tmpDef,_tmpShow);
          } else {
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

  // Returns the row with this wordId, or null if none exists. There is no LIMIT, but only the
  // first row the cursor yields becomes a Word.
  @Override
  public Object getWordById(final long id, final Continuation<? super Word> continuation) {
    final String _sql = "SELECT * FROM words WHERE wordId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a long, the same way both update paths bind wordId.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Word>() {
      @Override
      public Word call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
          final int _cursorIndexOfSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "speak");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfFlashcard = CursorUtil.getColumnIndexOrThrow(_cursor, "flashcard");
          final int _cursorIndexOfDef = CursorUtil.getColumnIndexOrThrow(_cursor, "def");
          final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
          final Word _result;
          // Only the first row is read; any further rows the cursor might hold are left unread and
          // closed with it.
          if(_cursor.moveToFirst()) {
            final long _tmpWordId;
            _tmpWordId = _cursor.getLong(_cursorIndexOfWordId);
            final String _tmpWord;
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _tmpWord = null;
            } else {
              _tmpWord = _cursor.getString(_cursorIndexOfWord);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpIsFav;
            _tmpIsFav = _cursor.getInt(_cursorIndexOfIsFav);
            final String _tmpSpeak;
            if (_cursor.isNull(_cursorIndexOfSpeak)) {
              _tmpSpeak = null;
            } else {
              _tmpSpeak = _cursor.getString(_cursorIndexOfSpeak);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpFlashcard;
            if (_cursor.isNull(_cursorIndexOfFlashcard)) {
              _tmpFlashcard = null;
            } else {
              _tmpFlashcard = _cursor.getString(_cursorIndexOfFlashcard);
            }
            final String _tmpDef;
            if (_cursor.isNull(_cursorIndexOfDef)) {
              _tmpDef = null;
            } else {
              _tmpDef = _cursor.getString(_cursorIndexOfDef);
            }
            final int _tmpShow;
            _tmpShow = _cursor.getInt(_cursorIndexOfShow);
            _result = new Word(_tmpWordId,_tmpWord,_tmpType,_tmpStatus,_tmpIsFav,_tmpSpeak,_tmpNote,_tmpGroupId,_tmpFlashcard,_tmpDef,_tmpShow);
          } else {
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

  // Returns every word of one group in word order, with no paging; a group id with no rows gives
  // an empty list.
  @Override
  public Object getWordsByGroupId(final long groupId, final Continuation<? super List<Word>> continuation) {
    final String _sql = "SELECT * FROM words WHERE groupId = ? ORDER BY word";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // groupId is bound as a long, matching how the update adapter writes it.
    _statement.bindLong(_argIndex, groupId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Word>>() {
      @Override
      public List<Word> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
          final int _cursorIndexOfSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "speak");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfFlashcard = CursorUtil.getColumnIndexOrThrow(_cursor, "flashcard");
          final int _cursorIndexOfDef = CursorUtil.getColumnIndexOrThrow(_cursor, "def");
          final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
          // No LIMIT here, so the list holds every row of the group and is sized from the full
          // count.
          final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Word _item;
            final long _tmpWordId;
            _tmpWordId = _cursor.getLong(_cursorIndexOfWordId);
            final String _tmpWord;
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _tmpWord = null;
            } else {
              _tmpWord = _cursor.getString(_cursorIndexOfWord);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpIsFav;
            _tmpIsFav = _cursor.getInt(_cursorIndexOfIsFav);
            final String _tmpSpeak;
            if (_cursor.isNull(_cursorIndexOfSpeak)) {
              _tmpSpeak = null;
            } else {
              _tmpSpeak = _cursor.getString(_cursorIndexOfSpeak);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpFlashcard;
            if (_cursor.isNull(_cursorIndexOfFlashcard)) {
              _tmpFlashcard = null;
            } else {
              _tmpFlashcard = _cursor.getString(_cursorIndexOfFlashcard);
            }
            final String _tmpDef;
            if (_cursor.isNull(_cursorIndexOfDef)) {
              _tmpDef = null;
            } else {
              _tmpDef = _cursor.getString(_cursorIndexOfDef);
            }
            final int _tmpShow;
            _tmpShow = _cursor.getInt(_cursorIndexOfShow);
            _item = new Word(_tmpWordId,_tmpWord,_tmpType,_tmpStatus,_tmpIsFav,_tmpSpeak,_tmpNote,_tmpGroupId,_tmpFlashcard,_tmpDef,_tmpShow);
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

  // Returns only wordId values, with the same LIKE filter and word order as searchWords, so while
  // the data is unchanged the id at index 40 of this list belongs to the row searchWords returns
  // first for offset 40.
  @Override
  public Object getIdsByText(final String text, final Continuation<? super List<Long>> continuation) {
    final String _sql = "SELECT wordId FROM words WHERE word LIKE ? ORDER BY word";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pattern binds NULL, so no word matches and the list is empty.
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // With one selected column the value is always at index 0, so no lookup by column name
          // is needed.
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item;
            // A NULL wordId would become a null Long in the list; otherwise getLong's value is
            // boxed and added.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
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

  // Ids under the same filter and order as searchMarkedWords; index 25 here is the id of the row
  // that search returns for offset 25, as long as marks are unchanged between the two calls.
  @Override
  public Object getMarkedIds(final String text, final Continuation<? super List<Long>> continuation) {
    // Only wordId is selected, so rows are not mapped into Word objects.
    final String _sql = "SELECT wordId FROM words WHERE isFav = 1 AND word LIKE ? ORDER BY word";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Sized from the row count; when nothing is marked the list is empty, never null.
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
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

  // Ids under the same filter and order as searchErrorWords; if no status = 1 row matches the
  // pattern, the list is empty, not null.
  @Override
  public Object getErrorIds(final String text, final Continuation<? super List<Long>> continuation) {
    // Selecting one column keeps the cursor narrow compared with the SELECT * search of the same
    // rows.
    final String _sql = "SELECT wordId FROM words WHERE status = 1 AND word LIKE ? ORDER BY word";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Sized from the row count, so an empty result gives an empty list.
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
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

  // Loads the rows whose wordId is in ids. The SQL has no ORDER BY, so the returned order is not
  // tied to the order of ids, and ids without a row are simply absent: ids ["4", "9", "99"] with
  // no row 99 yield at most two Words.
  @Override
  public Object getWordsByIds(final List<String> ids, final Continuation<? super List<Word>> continuation) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM words WHERE wordId IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No limit slot here, so the argument count is just the list size; an empty list gives IN (),
    // which matches no row, and an empty result.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids bind in list order from index 1; a null entry is bound as NULL, which matches no row.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Word>>() {
      @Override
      public List<Word> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "isFav");
          final int _cursorIndexOfSpeak = CursorUtil.getColumnIndexOrThrow(_cursor, "speak");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfFlashcard = CursorUtil.getColumnIndexOrThrow(_cursor, "flashcard");
          final int _cursorIndexOfDef = CursorUtil.getColumnIndexOrThrow(_cursor, "def");
          final int _cursorIndexOfShow = CursorUtil.getColumnIndexOrThrow(_cursor, "show");
          // Sized from the cursor's row count, which can be smaller than ids when some ids have no
          // row.
          final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Word _item;
            final long _tmpWordId;
            _tmpWordId = _cursor.getLong(_cursorIndexOfWordId);
            final String _tmpWord;
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _tmpWord = null;
            } else {
              _tmpWord = _cursor.getString(_cursorIndexOfWord);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpIsFav;
            _tmpIsFav = _cursor.getInt(_cursorIndexOfIsFav);
            final String _tmpSpeak;
            if (_cursor.isNull(_cursorIndexOfSpeak)) {
              _tmpSpeak = null;
            } else {
              _tmpSpeak = _cursor.getString(_cursorIndexOfSpeak);
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final long _tmpGroupId;
            _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
            final String _tmpFlashcard;
            if (_cursor.isNull(_cursorIndexOfFlashcard)) {
              _tmpFlashcard = null;
            } else {
              _tmpFlashcard = _cursor.getString(_cursorIndexOfFlashcard);
            }
            final String _tmpDef;
            if (_cursor.isNull(_cursorIndexOfDef)) {
              _tmpDef = null;
            } else {
              _tmpDef = _cursor.getString(_cursorIndexOfDef);
            }
            final int _tmpShow;
            _tmpShow = _cursor.getInt(_cursorIndexOfShow);
            _item = new Word(_tmpWordId,_tmpWord,_tmpType,_tmpStatus,_tmpIsFav,_tmpSpeak,_tmpNote,_tmpGroupId,_tmpFlashcard,_tmpDef,_tmpShow);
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

  // Returns the number of rows in words as an Integer. COUNT(*) yields one row even for an empty
  // table, so an empty table gives 0 through the first branch.
  @Override
  public Object countWords(final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM words";
    // No placeholders, so the query is acquired with zero arguments and nothing is bound before it
    // runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          // The single result row is read at column 0, since the query selects just the count.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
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

  // Writes def into the row with this wordId and returns how many rows changed: 1 when the id
  // exists, 0 when it does not. A null def stores SQL NULL, clearing the definition.
  @Override
  public Object updateDefById(final String def, final long wordId, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // acquire runs inside the callable, on the thread CoroutinesRoom chose, and the release in
        // finally below gives the statement back whether or not the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDefById.acquire();
        int _argIndex = 1;
        if (def == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, def);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, wordId);
        // Binding happens before the transaction opens, so only executeUpdateDelete runs inside
        // it; setTransactionSuccessful is reached only if that call returns, otherwise
        // endTransaction rolls back.
        __db.beginTransaction();
        try {
          final int _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // Released after endTransaction, so the statement goes back only once this call has
          // finished using it.
          __preparedStmtOfUpdateDefById.release(_stmt);
        }
      }
    }, continuation);
  }

  // Reports that none of the columns mapped here need a type converter; the list is empty and
  // cannot be modified.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
