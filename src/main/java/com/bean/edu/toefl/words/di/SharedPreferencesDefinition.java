/*
 * Opens the app's private "words_shared" preferences file from the Android context registered with
 * Koin. The file is declared as a single, and both the repository and the billing manager get it
 * by class, so they read and write the same store.
 */
package com.bean.edu.toefl.words.di;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SharedPreferencesDefinition extends Lambda<SharedPreferences> implements Function2<Scope, DefinitionParameters, SharedPreferences> {
    public static final SharedPreferencesDefinition INSTANCE = new SharedPreferencesDefinition();

    SharedPreferencesDefinition() {
        super(2);
    }

    @Override
    public final SharedPreferences invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Every component that reads "words_shared" sees these same settings.
        return ModuleExtKt.androidContext(receiver).getSharedPreferences("words_shared", Context.MODE_PRIVATE);
    }
}
