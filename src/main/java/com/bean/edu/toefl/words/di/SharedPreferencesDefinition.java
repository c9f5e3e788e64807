package com.bean.edu.toefl.words.di;

import android.content.SharedPreferences;

import i.z.c.p;
import i.z.d.l_2;
import i.z.d.m_2;

final class SharedPreferencesDefinition extends m_2<SharedPreferences> implements p<l.b.b.m.a, l.b.b.j.a, SharedPreferences> {
    public static final SharedPreferencesDefinition INSTANCE = new SharedPreferencesDefinition();

    SharedPreferencesDefinition() {
        super(2);
    }

    @Override // i.z.c.p
    public final SharedPreferences j(l.b.b.m.a receiver, l.b.b.j.a it) {
        l_2.e(receiver, "$receiver");
        l_2.e(it, "it");
        // Mode 0 is Context.MODE_PRIVATE. Every component that reads "words_shared" sees these
        // same settings.
        return l.b.a.b.b.b.a(receiver).getSharedPreferences("words_shared", 0);
    }
}
