package com.bean.edu.toefl.words;

import android.app.Application;
import android.content.Context;

import com.bean.edu.toefl.words.di.AppModule;
import com.bean.edu.toefl.words.di.ViewModelModuleKt;

import i.t;

public final class BaseApp extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext, so the base context is already attached when this
        // receives the application.
        f.h.a.k(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        l.b.b.d.b.a(receiver -> {
            l.b.a.b.b.a.c(receiver, null, 1, null);
            l.b.a.b.b.a.a(receiver, BaseApp.this);
            // Both modules are passed together in one list, in this order.
            receiver.h(i.u.l_2.k(
                    new l.b.b.i.a[]{
                            AppModule.getModule(),
                            ViewModelModuleKt.getModule()
                    }
            ));
            return t.a;
        });
    }
}
