/*
 * Implements WordDb for Room. It builds the SQLite open helper, defines the five tables, and
 * lazily creates one DAO object for each DAO type. RoomOpenHelper drives the lifecycle:
 * createAllTables and then onCreate run for a new file, onOpen stores the connection and starts
 * change tracking, and onValidateSchema compares the tables found with the expected columns. The
 * table names "words", "sentence", "remind", "groups" and "daily" recur in the tracker and in the
 * create, drop, validate and clear steps, so a rename must be made in all of them.
 */
package com.bean.edu.toefl.words.repository.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bean.edu.toefl.words.repository.local.db.dao.DailyDao;
import com.bean.edu.toefl.words.repository.local.db.dao.DailyDaoImpl;
import com.bean.edu.toefl.words.repository.local.db.dao.GroupDao;
import com.bean.edu.toefl.words.repository.local.db.dao.GroupDaoImpl;
import com.bean.edu.toefl.words.repository.local.db.dao.RemindDao;
import com.bean.edu.toefl.words.repository.local.db.dao.RemindDaoImpl;
import com.bean.edu.toefl.words.repository.local.db.dao.SentenceDao;
import com.bean.edu.toefl.words.repository.local.db.dao.SentenceDaoImpl;
import com.bean.edu.toefl.words.repository.local.db.dao.WordDao;
import com.bean.edu.toefl.words.repository.local.db.dao.WordDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WordDb_Impl extends WordDb {

    /**
     * Each DAO field starts null and is set once by its getter; volatile lets the unlocked first
     * check see a DAO published by another thread.
     */
    private volatile WordDao wordDao;

    private volatile DailyDao dailyDao;

    private volatile GroupDao groupDao;

    private volatile RemindDao remindDao;

    private volatile SentenceDao sentenceDao;

    /**
     * Double-checked locking on this database: the fast path returns an existing DAO without
     * locking. The same pattern serves the four getters below.
     */
    @Override
    public DailyDao getDailyDao() {
        if (dailyDao != null) {
            return dailyDao;
        } else {
            synchronized (this) {
                // Checked again under the lock because another thread may have assigned the field
                // between the first check and entering the block; without this, two DAOs could be
                // built.
                if (dailyDao == null) {
                    dailyDao = new DailyDaoImpl(this);
                }
                return dailyDao;
            }
        }
    }

    @Override
    public GroupDao getGroupDao() {
        if (groupDao != null) {
            return groupDao;
        } else {
            synchronized (this) {
                if (groupDao == null) {
                    groupDao = new GroupDaoImpl(this);
                }
                return groupDao;
            }
        }
    }

    @Override
    public RemindDao getRemindDao() {
        if (remindDao != null) {
            return remindDao;
        } else {
            synchronized (this) {
                if (remindDao == null) {
                    remindDao = new RemindDaoImpl(this);
                }
                return remindDao;
            }
        }
    }

    @Override
    public SentenceDao getSentenceDao() {
        if (sentenceDao != null) {
            return sentenceDao;
        } else {
            synchronized (this) {
                if (sentenceDao == null) {
                    sentenceDao = new SentenceDaoImpl(this);
                }
                return sentenceDao;
            }
        }
    }

    @Override
    public WordDao getWordDao() {
        if (wordDao != null) {
            return wordDao;
        } else {
            synchronized (this) {
                if (wordDao == null) {
                    wordDao = new WordDaoImpl(this);
                }
                return wordDao;
            }
        }
    }

    /**
     * The shadow-table and view maps are empty because this schema has no FTS tables or views. The
     * five names listed are the tables whose changes notify observers, and they must match the
     * CREATE TABLE names.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, shadowTablesMap, _viewTables, "words", "sentence", "remind", "groups", "daily");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) carries the schema version that must equal WordDb's @Database version. The
        // two strings passed after the delegate are the identity hash, the same value written into
        // room_master_table below, and a legacy hash; RoomOpenHelper compares them with the stored
        // value when an existing file is opened.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column types and NOT NULL flags must match the checks in onValidateSchema, or validation
                // reports a mismatch.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `words` (`wordId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT NOT NULL, `type` TEXT, `status` INTEGER NOT NULL, `isFav` INTEGER NOT NULL, `speak` TEXT, `note` TEXT, `groupId` INTEGER NOT NULL, `flashcard` TEXT, `def` TEXT, `show` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `sentence` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `question` TEXT NOT NULL, `wordId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `userAnswer` TEXT, `duration` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `remind` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wod` INTEGER NOT NULL, `title` TEXT NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `isSelect` INTEGER NOT NULL)");
                // The table is named groups, not after the Group entity, and that name is what the
                // tracker, drop, validation and clear steps use.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `groups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `image` TEXT, `total` INTEGER NOT NULL, `done` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `daily` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `allWord` TEXT, `hasRead` INTEGER NOT NULL, `date` TEXT NOT NULL, `time` TEXT NOT NULL)");
                // Room's bookkeeping table holds the schema identity.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed primary key keeps exactly one row, so re-running
                // creation overwrites the hash instead of adding a second row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4f182056a234411e43d5e42cc8ad50ca')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // These drops run when Room falls back to a destructive migration: every row in
                // the five tables is lost before the tables are re-created.
                _db.execSQL("DROP TABLE IF EXISTS `words`");
                _db.execSQL("DROP TABLE IF EXISTS `sentence`");
                _db.execSQL("DROP TABLE IF EXISTS `remind`");
                _db.execSQL("DROP TABLE IF EXISTS `groups`");
                _db.execSQL("DROP TABLE IF EXISTS `daily`");
                // When mCallbacks is null the loop is skipped; otherwise each entry is called in list
                // order.
                if (WordDb_Impl.this.mCallbacks != null) {
                    final int size = WordDb_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        WordDb_Impl.this.mCallbacks.get(i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Runs once for a brand-new file after the tables exist, so the logging callback
                // added in WordDb.getDatabase fires here.
                if (WordDb_Impl.this.mCallbacks != null) {
                    final int size = WordDb_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        WordDb_Impl.this.mCallbacks.get(i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stored first so later calls through this database, including those made by the
                // callbacks below, use the connection just opened.
                WordDb_Impl.this.mDatabase = _db;
                // Starts change tracking on this connection for the five tables named in
                // createInvalidationTracker.
                WordDb_Impl.this.internalInitInvalidationTracker(_db);
                if (WordDb_Impl.this.mCallbacks != null) {
                    final int size = WordDb_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        WordDb_Impl.this.mCallbacks.get(i).onOpen(_db);
                    }
                }
            }

            // Left empty because this schema has no FTS tables, so there is nothing to re-create
            // after a migration.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes Room's FTS sync triggers before migrations run; this schema has no FTS
                // tables, so there are none to find.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares the expected schema of every table with the one found in the database
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column gives the name, SQL type, NOT NULL flag, primary-key position (1 for
                // the id, 0 otherwise), default value (none) and a marker that the column comes
                // from an entity. The map capacity equals the column count, for example 11 for
                // words.
                final HashMap<String, TableInfo.Column> _columnsWords = new HashMap<String, TableInfo.Column>(11);
                _columnsWords.put("wordId", new TableInfo.Column("wordId", "INTEGER", true, 1, null, 1));
                _columnsWords.put("word", new TableInfo.Column("word", "TEXT", true, 0, null, 1));
                _columnsWords.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
                _columnsWords.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                _columnsWords.put("isFav", new TableInfo.Column("isFav", "INTEGER", true, 0, null, 1));
                _columnsWords.put("speak", new TableInfo.Column("speak", "TEXT", false, 0, null, 1));
                _columnsWords.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
                _columnsWords.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, 1));
                _columnsWords.put("flashcard", new TableInfo.Column("flashcard", "TEXT", false, 0, null, 1));
                _columnsWords.put("def", new TableInfo.Column("def", "TEXT", false, 0, null, 1));
                _columnsWords.put("show", new TableInfo.Column("show", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWords = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWords = new HashSet<TableInfo.Index>(0);
                // Expected schema for words: the eleven columns, with no foreign keys or indices,
                // matching the CREATE TABLE statement.
                final TableInfo _infoWords = new TableInfo("words", _columnsWords, _foreignKeysWords, _indicesWords);
                // Reads the columns, foreign keys and indices the file actually holds; a table
                // that does not exist reads as empty and fails the equality test.
                final TableInfo _existingWords = TableInfo.read(_db, "words");
                // The first table that does not match ends validation, and later tables are not
                // checked. Room reports the returned text with the expected and found schemas as a
                // failed migration.
                if (!_infoWords.equals(_existingWords)) {
                    return new RoomOpenHelper.ValidationResult(false, "words(com.bean.edu.toefl.words.repository.local.db.entity.Word).\n"
                            + " Expected:\n" + _infoWords + "\n"
                            + " Found:\n" + _existingWords);
                }
                // Same steps for the sentence table; capacity 6 matches its six columns.
                final HashMap<String, TableInfo.Column> _columnsSentence = new HashMap<String, TableInfo.Column>(6);
                _columnsSentence.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsSentence.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, 1));
                _columnsSentence.put("wordId", new TableInfo.Column("wordId", "INTEGER", true, 0, null, 1));
                _columnsSentence.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
                _columnsSentence.put("userAnswer", new TableInfo.Column("userAnswer", "TEXT", false, 0, null, 1));
                _columnsSentence.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSentence = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSentence = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSentence = new TableInfo("sentence", _columnsSentence, _foreignKeysSentence, _indicesSentence);
                final TableInfo _existingSentence = TableInfo.read(_db, "sentence");
                if (!_infoSentence.equals(_existingSentence)) {
                    return new RoomOpenHelper.ValidationResult(false, "sentence(com.bean.edu.toefl.words.repository.local.db.entity.Sentence).\n"
                            + " Expected:\n" + _infoSentence + "\n"
                            + " Found:\n" + _existingSentence);
                }
                // Same steps for the remind table, with six columns, all NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsRemind = new HashMap<String, TableInfo.Column>(6);
                _columnsRemind.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsRemind.put("wod", new TableInfo.Column("wod", "INTEGER", true, 0, null, 1));
                _columnsRemind.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsRemind.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0, null, 1));
                _columnsRemind.put("minute", new TableInfo.Column("minute", "INTEGER", true, 0, null, 1));
                _columnsRemind.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRemind = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRemind = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRemind = new TableInfo("remind", _columnsRemind, _foreignKeysRemind, _indicesRemind);
                final TableInfo _existingRemind = TableInfo.read(_db, "remind");
                if (!_infoRemind.equals(_existingRemind)) {
                    return new RoomOpenHelper.ValidationResult(false, "remind(com.bean.edu.toefl.words.repository.local.db.entity.Remind).\n"
                            + " Expected:\n" + _infoRemind + "\n"
                            + " Found:\n" + _existingRemind);
                }
                // Same steps for the groups table; image is the only column allowed to be null.
                final HashMap<String, TableInfo.Column> _columnsGroups = new HashMap<String, TableInfo.Column>(5);
                _columnsGroups.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsGroups.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsGroups.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
                _columnsGroups.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, 1));
                _columnsGroups.put("done", new TableInfo.Column("done", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGroups = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGroups = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGroups = new TableInfo("groups", _columnsGroups, _foreignKeysGroups, _indicesGroups);
                final TableInfo _existingGroups = TableInfo.read(_db, "groups");
                if (!_infoGroups.equals(_existingGroups)) {
                    return new RoomOpenHelper.ValidationResult(false, "groups(com.bean.edu.toefl.words.repository.local.db.entity.Group).\n"
                            + " Expected:\n" + _infoGroups + "\n"
                            + " Found:\n" + _existingGroups);
                }
                // Same steps for the daily table; allWord is the only column allowed to be null.
                final HashMap<String, TableInfo.Column> _columnsDaily = new HashMap<String, TableInfo.Column>(5);
                _columnsDaily.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsDaily.put("allWord", new TableInfo.Column("allWord", "TEXT", false, 0, null, 1));
                _columnsDaily.put("hasRead", new TableInfo.Column("hasRead", "INTEGER", true, 0, null, 1));
                _columnsDaily.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
                _columnsDaily.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDaily = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDaily = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDaily = new TableInfo("daily", _columnsDaily, _foreignKeysDaily, _indicesDaily);
                final TableInfo _existingDaily = TableInfo.read(_db, "daily");
                if (!_infoDaily.equals(_existingDaily)) {
                    return new RoomOpenHelper.ValidationResult(false, "daily(com.bean.edu.toefl.words.repository.local.db.entity.Daily).\n"
                            + " Expected:\n" + _infoDaily + "\n"
                            + " Found:\n" + _existingDaily);
                }
                // Reached only when all five tables match; the message is null because there is
                // nothing to report.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "4f182056a234411e43d5e42cc8ad50ca", "f3da4fd62fc9a32014be92102522fb6e");
        // The helper reuses the context and file name from Room's configuration ("toeic" from
        // WordDb), with RoomOpenHelper as its callback so the create, open, migrate and validate
        // steps above run.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfig.name(configuration.name);
        _sqliteConfig.callback(_openCallback);
        // The factory comes from the builder's configuration; WordDb's builder sets none, so
        // Room's default framework SQLite factory creates the helper.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig.build());
        return _helper;
    }

    /**
     * Empties all five tables but keeps their structure, inside one transaction, so either all the
     * deletes apply or none do.
     */
    @Override
    public void clearAllTables() {
        // Throws on the main thread, since WordDb's builder does not allow queries there.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `words`");
            _db.execSQL("DELETE FROM `sentence`");
            _db.execSQL("DELETE FROM `remind`");
            _db.execSQL("DELETE FROM `groups`");
            _db.execSQL("DELETE FROM `daily`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even if a delete throws; the transaction then rolls back because
            // setTransactionSuccessful was not reached.
            super.endTransaction();
            // A full WAL checkpoint writes logged changes into the main file so that the VACUUM
            // below can shrink it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Maps each DAO interface to the converter classes its implementation reports needing, so Room
     * can check them against the converters given to the builder.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(GroupDao.class, GroupDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(WordDao.class, WordDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(DailyDao.class, DailyDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(SentenceDao.class, SentenceDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(RemindDao.class, RemindDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
