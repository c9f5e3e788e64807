/*
 * Builds a BillingManager from the activity the caller passes in and the shared SharedPreferences
 * single. AppModuleConfig registers it as a factory, so each lookup runs invoke again and yields a
 * new manager bound to that caller's activity.
 */
package com.bean.edu.toefl.words.di;

import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.bean.edu.toefl.words.utils.BillingManager;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ActivityPrefsDefinition extends Lambda<BillingManager> implements Function2<Scope, DefinitionParameters, BillingManager> {
    public static final ActivityPrefsDefinition INSTANCE = new ActivityPrefsDefinition();

    ActivityPrefsDefinition() {
        super(2);
    }

    @Override
    public final BillingManager invoke(Scope receiver, DefinitionParameters params) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // The first definition parameter must be an AppCompatActivity; a lookup with no
        // parameters, or with another type first, fails here before any manager is made.
        AppCompatActivity activity = (AppCompatActivity) params.component1();
        return new BillingManager(activity, (SharedPreferences) receiver.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
    }
}
