package com.bean.edu.toefl.words.di;

import com.bean.edu.toefl.words.repository.local.db.WordDb;
import com.bean.edu.toefl.words.repository.local.db.dao.GroupDao;

import i.z.c.p;
import i.z.d.l_2;
import i.z.d.m_2;
import i.z.d.v;

/**
 * Returns the DAO from the shared WordDb getter called below, typed as GroupDao for injection.
 */
final class ProgressDaoDefinition extends m_2<GroupDao> implements p<l.b.b.m.a, l.b.b.j.a, GroupDao> {
    public static final ProgressDaoDefinition INSTANCE = new ProgressDaoDefinition();

    ProgressDaoDefinition() {
        super(2);
    }

    @Override // i.z.c.p
    public final GroupDao j(l.b.b.m.a receiver, l.b.b.j.a it) {
        l_2.e(receiver, "$receiver");
        l_2.e(it, "it");
        return ((WordDb) receiver.e(v.b(WordDb.class), null, null)).getWordDao();
    }
}
