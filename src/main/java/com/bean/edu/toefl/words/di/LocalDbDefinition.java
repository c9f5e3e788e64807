package com.bean.edu.toefl.words.di;

import com.bean.edu.toefl.words.repository.local.db.WordDb;
import com.bean.edu.toefl.words.repository.local.db.dao.DailyDao;

import i.z.c.p;
import i.z.d.l_2;
import i.z.d.m_2;
import i.z.d.v;

/**
 * Returns the DAO from the shared WordDb getter called below, typed as DailyDao for injection.
 */
final class LocalDbDefinition extends m_2<DailyDao> implements p<l.b.b.m.a, l.b.b.j.a, DailyDao> {
    public static final LocalDbDefinition INSTANCE = new LocalDbDefinition();

    LocalDbDefinition() {
        super(2);
    }

    @Override // i.z.c.p
    public final DailyDao j(l.b.b.m.a receiver, l.b.b.j.a it) {
        l_2.e(receiver, "$receiver");
        l_2.e(it, "it");
        return ((WordDb) receiver.e(v.b(WordDb.class), null, null)).getRemindDao();
    }
}
