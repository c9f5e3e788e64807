package com.bean.edu.toefl.words.di;

import android.content.SharedPreferences;

import com.bean.edu.toefl.words.utils.BillingManager;

import i.z.c.p;
import i.z.d.l_2;
import i.z.d.m_2;
import i.z.d.v;

/**
 * The caller must pass the activity as the first parameter, or the cast fails.
 */
final class ActivityPrefsDefinition extends m_2<BillingManager> implements p<l.b.b.m.a, l.b.b.j.a, BillingManager> {
    public static final ActivityPrefsDefinition INSTANCE = new ActivityPrefsDefinition();

    ActivityPrefsDefinition() {
        super(2);
    }

    @Override // i.z.c.p
    public final BillingManager j(l.b.b.m.a receiver, l.b.b.j.a params) {
        l_2.e(receiver, "$receiver");
        l_2.e(params, "<name for destructuring parameter 0>");
        androidx.appcompat.app.e_2 activity = (androidx.appcompat.app.e_2) params.a();
        // Preferences come from the shared single; the activity does not.
        return new BillingManager(activity, (SharedPreferences) receiver.e(v.b(SharedPreferences.class), null, null));
    }
}
