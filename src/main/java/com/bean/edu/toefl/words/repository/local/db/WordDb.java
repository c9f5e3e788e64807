package com.bean.edu.toefl.words.repository.local.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bean.edu.toefl.words.repository.local.db.dao.DailyDao;
import com.bean.edu.toefl.words.repository.local.db.dao.GroupDao;
import com.bean.edu.toefl.words.repository.local.db.dao.RemindDao;
import com.bean.edu.toefl.words.repository.local.db.dao.SentenceDao;
import com.bean.edu.toefl.words.repository.local.db.dao.WordDao;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public abstract class WordDb extends RoomDatabase {

	/**
	 * Shared by all callers; null until getDatabase first builds it.
	 */
	private static WordDb instance;

	public static final WordDb getInstance() {
		return instance;
	}

	public static final void setInstance(WordDb instance) {
		WordDb.instance = instance;
	}

	public static final Companion Companion = new Companion();

	public abstract DailyDao getDailyDao();

	public abstract GroupDao getGroupDao();

	public abstract RemindDao getRemindDao();

	public abstract SentenceDao getSentenceDao();

	public abstract WordDao getWordDao();

	public static final class Companion {

		private Companion() {
		}

		public final WordDb getDatabase(Context context) {
			Timber.d("getInstance");
			// Only the first call builds the database; later calls reuse it and ignore their
			// context.
			if (WordDb.getInstance() == null) {
				// The application context keeps the shared instance from holding on to a
				// shorter-lived context.
				RoomDatabase.Builder builder = Room.a(context.getApplicationContext(),
						WordDb.class, "toeic");
				builder.a(new RoomDatabase.Callback() {
					public void a(SupportSQLiteDatabase db) {
						super.a(db);
						Timber.d("onCreate");
					}

					@Override
					public void c(SupportSQLiteDatabase db) {
						super.c(db);
						Timber.d("onOpen");
					}
				});
				setInstance((WordDb) builder.d());
			}
			WordDb db = WordDb.getInstance();
			// Throws NullPointerException if no instance was set.
			Intrinsics.checkNotNull(db);
			return db;
		}
	}
}
