/*
 * Declares a Room database over five entity tables at schema version 1, with one abstract accessor
 * per DAO, which WordDb_Impl implements. One shared instance lives in a static field.
 * Companion.getDatabase builds it on first use from the application context under the file name
 * "toeic" and returns that same object afterwards.
 */
package com.bean.edu.toefl.words.repository.local.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bean.edu.toefl.words.repository.local.db.dao.DailyDao;
import com.bean.edu.toefl.words.repository.local.db.dao.GroupDao;
import com.bean.edu.toefl.words.repository.local.db.dao.RemindDao;
import com.bean.edu.toefl.words.repository.local.db.dao.SentenceDao;
import com.bean.edu.toefl.words.repository.local.db.dao.WordDao;
import com.bean.edu.toefl.words.repository.local.db.entity.Daily;
import com.bean.edu.toefl.words.repository.local.db.entity.Group;
import com.bean.edu.toefl.words.repository.local.db.entity.Remind;
import com.bean.edu.toefl.words.repository.local.db.entity.Sentence;
import com.bean.edu.toefl.words.repository.local.db.entity.Word;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * Version 1 must equal the version handed to RoomOpenHelper.Delegate in WordDb_Impl, or opening an
 * existing file is treated as needing a migration.
 */
@Database(entities = {Word.class, Sentence.class, Remind.class, Group.class, Daily.class}, version = 1, exportSchema = false)
public abstract class WordDb extends RoomDatabase {

	private static WordDb instance;

	public static final WordDb getInstance() {
		return instance;
	}

	// Public setter of the shared field: whatever it stores, including null, is what getDatabase
	// next finds.
	public static final void setInstance(WordDb instance) {
		WordDb.instance = instance;
	}

	// The constructor is private, so this is the only Companion and every getDatabase call locks
	// the same object.
	public static final Companion Companion = new Companion();

	public abstract RemindDao getRemindDao();

	public abstract SentenceDao getSentenceDao();

	public abstract DailyDao getDailyDao();

	public abstract WordDao getWordDao();

	public abstract GroupDao getGroupDao();

	public static final class Companion {

		private Companion() {
		}

		public final synchronized WordDb getDatabase(Context context) {
			Timber.d("getInstance");
			// Only the first call builds the database (callers take turns, so two threads never
			// both build it); later calls reuse it and ignore their context.
			if (WordDb.getInstance() == null) {
				// Passing the application context keeps the database from holding on to a
				// shorter-lived context handed in by a caller.
				RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(),
						WordDb.class, "toeic");
				// The callback only logs creation and opening and changes no data.
				builder.addCallback(new RoomDatabase.Callback() {
					@Override
					public void onCreate(SupportSQLiteDatabase db) {
						super.onCreate(db);
						Timber.d("onCreate");
					}

					@Override
					public void onOpen(SupportSQLiteDatabase db) {
						super.onOpen(db);
						Timber.d("onOpen");
					}
				});
				setInstance((WordDb) builder.build());
			}
			WordDb db = WordDb.getInstance();
			// Throws NullPointerException if the field is null here; after a build above it holds
			// the new database.
			Intrinsics.checkNotNull(db);
			return db;
		}
	}
}
