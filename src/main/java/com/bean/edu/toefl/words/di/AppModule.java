/*
 * Holds the app's Koin module, built from AppModuleConfig, and the two builders its network
 * definitions call. One makes the HTTP client with fixed timeouts and a chain of three
 * interceptors. The other wraps that client in a Retrofit ApiService that uses Gson for bodies.
 */
package com.bean.edu.toefl.words.di;

import android.content.Context;

import com.bean.edu.toefl.words.repository.remote.ApiService;
import com.bean.edu.toefl.words.repository.remote.DecryptionInterceptor;
import com.bean.edu.toefl.words.repository.remote.EncryptionInterceptor;
import com.bean.edu.toefl.words.repository.remote.NetworkCheckInterceptor;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppModule {
    /**
     * Built once when the class loads; getModule hands out this same instance every time.
     */
    private static final Module appModule = ModuleKt.module(false, false, AppModuleConfig.INSTANCE);

    public static final OkHttpClient createOkHttpClient(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(45L, unit);
        builder.readTimeout(45L, unit);
        builder.writeTimeout(45L, unit);
        // Application interceptors run in the order added: a request passes Decryption, then
        // Encryption, then NetworkCheck before it reaches the network, and the response comes back
        // the other way, so Decryption sees it last; reordering these lines changes what each one
        // receives.
        builder.addInterceptor(new DecryptionInterceptor());
        builder.addInterceptor(new EncryptionInterceptor());
        builder.addInterceptor(new NetworkCheckInterceptor(context));
        return builder.build();
    }

    public static final ApiService createApiService(OkHttpClient okHttpClient, String url) {
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(url, "url");
        Retrofit.Builder builder = new Retrofit.Builder();
        // ApiService's endpoint paths resolve against this URL; Retrofit throws
        // IllegalArgumentException here if the string cannot be parsed as an HTTP URL.
        builder.baseUrl(url);
        builder.client(okHttpClient);
        builder.addConverterFactory(GsonConverterFactory.create());
        ApiService service = builder.build().create(ApiService.class);
        Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(ApiService::class.java)");
        return service;
    }

    public static final Module getModule() {
        return appModule;
    }
}
