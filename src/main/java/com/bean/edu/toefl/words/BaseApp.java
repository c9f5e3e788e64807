/*
 * Application entry point. It enables multidex while the base context is attached, then starts
 * Koin with an INFO-level Android logger, this application as context, and two modules.
 */
package com.bean.edu.toefl.words;

import android.app.Application;
import android.content.Context;

import com.bean.edu.toefl.words.di.AppModule;
import com.bean.edu.toefl.words.di.ViewModelModuleKt;

import androidx.multidex.MultiDex;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.context.GlobalContextKt;
import org.koin.core.logger.Level;
import org.koin.core.module.Module;

public final class BaseApp extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs right after super.attachBaseContext so the extra dex files are loaded before
        // onCreate or any class they contain is used.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The lambda implements a Kotlin function type, which is why it must end by returning
        // Unit.INSTANCE.
        GlobalContextKt.startKoin(receiver -> {
            KoinExtKt.androidLogger(receiver, Level.INFO);
            KoinExtKt.androidContext(receiver, BaseApp.this);
            receiver.modules(CollectionsKt.listOf(
                    new Module[]{
                            AppModule.getModule(),
                            ViewModelModuleKt.getModule()
                    }
            ));
            return Unit.INSTANCE;
        });
    }
}
