/*
 * Supplies the SharedPreferences object behind BaseActivity's lazy prefs. Each invoke gets the
 * Koin instance through the stored ComponentCallbacks and asks its root scope for
 * SharedPreferences with the stored qualifier and parameters. It keeps no cache itself, so the
 * lazy wrapper limits the lookup to once per activity.
 */
package com.bean.edu.toefl.words.base;

import android.content.ComponentCallbacks;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SharedPreferencesProvider extends Lambda implements Function0 {
    final ComponentCallbacks callbacks;
    final org.koin.core.qualifier.Qualifier qualifier;
    final Function0 parameters;

    public SharedPreferencesProvider(ComponentCallbacks callbacks, org.koin.core.qualifier.Qualifier qualifier,
                                     Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(componentCallbacks).getRootScope().get(
                Reflection.getOrCreateKotlinClass(SharedPreferences.class), this.qualifier, this.parameters);
    }
}
