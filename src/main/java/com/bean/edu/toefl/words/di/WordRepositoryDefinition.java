package com.bean.edu.toefl.words.di;

import android.content.SharedPreferences;

import com.bean.edu.toefl.words.repository.Repository;
import com.bean.edu.toefl.words.repository.local.db.WordDb;
import com.bean.edu.toefl.words.repository.remote.ApiService;

import i.z.c.p;
import i.z.d.l_2;
import i.z.d.m_2;
import i.z.d.v;

/**
 * Repository gets the shared preferences, database and API service. If any of them is missing from
 * the module, this lookup fails when the Repository is first requested.
 */
final class WordRepositoryDefinition extends m_2<Repository> implements p<l.b.b.m.a, l.b.b.j.a, Repository> {
    public static final WordRepositoryDefinition INSTANCE = new WordRepositoryDefinition();

    WordRepositoryDefinition() {
        super(2);
    }

    @Override // i.z.c.p
    public final Repository j(l.b.b.m.a receiver, l.b.b.j.a it) {
        l_2.e(receiver, "$receiver");
        l_2.e(it, "it");
        return new Repository((SharedPreferences) receiver.e(v.b(SharedPreferences.class), null, null), (WordDb) receiver.e(v.b(WordDb.class), null, null), (ApiService) receiver.e(v.b(ApiService.class), null, null));
    }
}
