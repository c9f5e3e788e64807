package com.bean.edu.toefl.words.di;

import com.bean.edu.toefl.words.repository.local.db.WordDb;

import i.z.c.p;
import i.z.d.l_2;
import i.z.d.m_2;

/**
 * Hands back whatever WordDb.getInstance returns for the application context.
 */
final class WordDbDefinition extends m_2<WordDb> implements p<l.b.b.m.a, l.b.b.j.a, WordDb> {
    public static final WordDbDefinition INSTANCE = new WordDbDefinition();

    WordDbDefinition() {
        super(2);
    }

    @Override // i.z.c.p
    public final WordDb j(l.b.b.m.a receiver, l.b.b.j.a it) {
        l_2.e(receiver, "$receiver");
        l_2.e(it, "it");
        return WordDb.Companion.getInstance(l.b.a.b.b.b.a(receiver));
    }
}
