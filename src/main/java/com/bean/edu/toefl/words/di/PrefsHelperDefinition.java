package com.bean.edu.toefl.words.di;

import android.content.SharedPreferences;

import com.bean.edu.toefl.words.utils.ThemeHelper;

import i.z.c.p;
import i.z.d.l_2;
import i.z.d.m_2;
import i.z.d.v;

/**
 * ThemeHelper works on the same SharedPreferences single as the rest of the app, the
 * "words_shared" file.
 */
final class PrefsHelperDefinition extends m_2<ThemeHelper> implements p<l.b.b.m.a, l.b.b.j.a, ThemeHelper> {
    public static final PrefsHelperDefinition INSTANCE = new PrefsHelperDefinition();

    PrefsHelperDefinition() {
        super(2);
    }

    @Override // i.z.c.p
    public final ThemeHelper j(l.b.b.m.a receiver, l.b.b.j.a it) {
        l_2.e(receiver, "$receiver");
        l_2.e(it, "it");
        return new ThemeHelper((SharedPreferences) receiver.e(v.b(SharedPreferences.class), null, null));
    }
}
