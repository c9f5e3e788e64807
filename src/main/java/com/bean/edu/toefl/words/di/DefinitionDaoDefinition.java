package com.bean.edu.toefl.words.di;

import com.bean.edu.toefl.words.repository.local.db.WordDb;
import com.bean.edu.toefl.words.repository.local.db.dao.SentenceDao;

import i.z.c.p;
import i.z.d.l_2;
import i.z.d.m_2;
import i.z.d.v;

/**
 * Returns the DAO from the shared WordDb getter called below, typed as SentenceDao for injection.
 */
final class DefinitionDaoDefinition extends m_2<SentenceDao> implements p<l.b.b.m.a, l.b.b.j.a, SentenceDao> {
    public static final DefinitionDaoDefinition INSTANCE = new DefinitionDaoDefinition();

    DefinitionDaoDefinition() {
        super(2);
    }

    @Override // i.z.c.p
    public final SentenceDao j(l.b.b.m.a receiver, l.b.b.j.a it) {
        l_2.e(receiver, "$receiver");
        l_2.e(it, "it");
        return ((WordDb) receiver.e(v.b(WordDb.class), null, null)).getGroupDao();
    }
}
