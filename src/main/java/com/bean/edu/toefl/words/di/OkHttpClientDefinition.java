package com.bean.edu.toefl.words.di;

import i.z.c.p;
import i.z.d.l_2;
import i.z.d.m_2;

import j.c0;

/**
 * Delegates to createOkHttpClient and passes the container's context, which the network check
 * interceptor needs.
 */
final class OkHttpClientDefinition extends m_2<c0> implements p<l.b.b.m.a, l.b.b.j.a, c0> {
    public static final OkHttpClientDefinition INSTANCE = new OkHttpClientDefinition();

    OkHttpClientDefinition() {
        super(2);
    }

    @Override // i.z.c.p
    public final c0 j(l.b.b.m.a receiver, l.b.b.j.a it) {
        l_2.e(receiver, "$receiver");
        l_2.e(it, "it");
        return AppModule.createOkHttpClient(l.b.a.b.b.b.a(receiver));
    }
}
