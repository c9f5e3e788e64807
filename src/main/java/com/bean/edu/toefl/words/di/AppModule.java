package com.bean.edu.toefl.words.di;

import android.content.Context;

import com.bean.edu.toefl.words.repository.remote.ApiService;
import com.bean.edu.toefl.words.repository.remote.DecryptionInterceptor;
import com.bean.edu.toefl.words.repository.remote.EncryptionInterceptor;
import com.bean.edu.toefl.words.repository.remote.NetworkCheckInterceptor;

import i.z.d.l_2;

import j.c0;

import java.util.concurrent.TimeUnit;

import m.u;

/**
 * Builds the network objects and holds the one module that registers every app dependency, handed
 * out through getModule.
 */
public final class AppModule {
    private static final l.b.b.i.a appModule = l.b.c.a.b(false, false, AppModuleConfig.INSTANCE, 3, null);

    /**
     * Each call builds a new client; the module registers it as a single, so the app normally
     * shares one.
     */
    public static final c0 createOkHttpClient(Context context) {
        l_2.e(context, "context");
        c0.a builder = new c0.a();
        TimeUnit unit = TimeUnit.SECONDS;
        // All three time limits use the same value of 45 seconds.
        builder.c(45L, unit);
        builder.I(45L, unit);
        builder.H(45L, unit);
        // Interceptors are added in this order; keep it if one relies on what another has already
        // done to a call.
        builder.a(new DecryptionInterceptor());
        builder.a(new EncryptionInterceptor());
        builder.a(new NetworkCheckInterceptor(context));
        return builder.b();
    }

    public static final ApiService createApiService(c0 okHttpClient, String url) {
        l_2.e(okHttpClient, "okHttpClient");
        l_2.e(url, "url");
        u.b builder = new u.b();
        builder.b(url);
        builder.f(okHttpClient);
        builder.a(m.z.a.a.f());
        Object service = builder.d().b(ApiService.class);
        // The cast below holds only if the created service implements ApiService.
        l_2.d(service, "retrofit.create(ApiService::class.java)");
        return (ApiService) service;
    }

    public static final l.b.b.i.a getModule() {
        return appModule;
    }
}
