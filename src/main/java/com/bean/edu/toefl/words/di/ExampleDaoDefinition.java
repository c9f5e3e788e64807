package com.bean.edu.toefl.words.di;

import com.bean.edu.toefl.words.repository.local.db.WordDb;
import com.bean.edu.toefl.words.repository.local.db.dao.RemindDao;

import i.z.c.p;
import i.z.d.l_2;
import i.z.d.m_2;
import i.z.d.v;

/**
 * Returns the DAO from the shared WordDb getter called below, typed as RemindDao for injection.
 */
final class ExampleDaoDefinition extends m_2<RemindDao> implements p<l.b.b.m.a, l.b.b.j.a, RemindDao> {
    public static final ExampleDaoDefinition INSTANCE = new ExampleDaoDefinition();

    ExampleDaoDefinition() {
        super(2);
    }

    @Override // i.z.c.p
    public final RemindDao j(l.b.b.m.a receiver, l.b.b.j.a it) {
        l_2.e(receiver, "$receiver");
        l_2.e(it, "it");
        return ((WordDb) receiver.e(v.b(WordDb.class), null, null)).getDailyDao();
    }
}
