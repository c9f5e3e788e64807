package com.bean.edu.toefl.words.di;

import com.bean.edu.toefl.words.repository.local.db.WordDb;
import com.bean.edu.toefl.words.repository.local.db.dao.WordDao;

import i.z.c.p;
import i.z.d.l_2;
import i.z.d.m_2;
import i.z.d.v;

/**
 * Returns the DAO that the shared WordDb hands out from the getter called below, typed as WordDao.
 */
final class WordDaoDefinition extends m_2<WordDao> implements p<l.b.b.m.a, l.b.b.j.a, WordDao> {
    public static final WordDaoDefinition INSTANCE = new WordDaoDefinition();

    WordDaoDefinition() {
        super(2);
    }

    @Override // i.z.c.p
    public final WordDao j(l.b.b.m.a receiver, l.b.b.j.a it) {
        l_2.e(receiver, "$receiver");
        l_2.e(it, "it");
        return ((WordDb) receiver.e(v.b(WordDb.class), null, null)).getSentenceDao();
    }
}
