package com.bean.edu.toefl.words.di;

import com.bean.edu.toefl.words.repository.remote.ApiService;

import i.z.c.p;
import i.z.d.l_2;
import i.z.d.m_2;
import i.z.d.v;

import j.c0;

final class ApiServiceDefinition extends m_2<ApiService> implements p<l.b.b.m.a, l.b.b.j.a, ApiService> {
    public static final ApiServiceDefinition INSTANCE = new ApiServiceDefinition();

    ApiServiceDefinition() {
        super(2);
    }

    @Override // i.z.c.p
    public final ApiService j(l.b.b.m.a receiver, l.b.b.j.a it) {
        l_2.e(receiver, "$receiver");
        l_2.e(it, "it");
        // Retrofit requires a base URL that ends in a slash. The HTTP client comes from the shared
        // single.
        return AppModule.createApiService((c0) receiver.e(v.b(c0.class), null, null), "https://api.example/");
    }
}
