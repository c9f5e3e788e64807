package com.bean.edu.toefl.words.di;

import com.bean.edu.toefl.words.utils.AlarmScheduler;

import i.z.c.p;
import i.z.d.l_2;
import i.z.d.m_2;

/**
 * Builds the shared AlarmScheduler from the container's Android context; it reads no parameters.
 */
final class UtilsDefinition extends m_2<AlarmScheduler> implements p<l.b.b.m.a, l.b.b.j.a, AlarmScheduler> {
    public static final UtilsDefinition INSTANCE = new UtilsDefinition();

    UtilsDefinition() {
        super(2);
    }

    @Override // i.z.c.p
    public final AlarmScheduler j(l.b.b.m.a receiver, l.b.b.j.a it) {
        l_2.e(receiver, "$receiver");
        l_2.e(it, "it");
        return new AlarmScheduler(l.b.a.b.b.b.a(receiver));
    }
}
