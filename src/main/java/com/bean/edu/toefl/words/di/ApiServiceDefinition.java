package com.bean.edu.toefl.words.di;

import com.bean.edu.toefl.words.repository.remote.ApiService;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ApiServiceDefinition extends Lambda<ApiService> implements Function2<Scope, DefinitionParameters, ApiService> {
    public static final ApiServiceDefinition INSTANCE = new ApiServiceDefinition();

    ApiServiceDefinition() {
        super(2);
    }

    @Override
    public final ApiService invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Retrofit requires a base URL that ends in a slash. The HTTP client comes from the shared
        // single. The system property words.api.url points the app at another server.
        return AppModule.createApiService((OkHttpClient) receiver.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null), System.getProperty("words.api.url", "https://api.example/"));
    }
}
