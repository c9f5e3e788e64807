/*
 * Koin definition that builds a ThemeHelper around the SharedPreferences instance the container
 * provides.
 */
package com.bean.edu.toefl.words.di;

import android.content.SharedPreferences;

import com.bean.edu.toefl.words.utils.ThemeHelper;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * ThemeHelper works on the same SharedPreferences single as the rest of the app, the
 * "words_shared" file.
 */
final class ThemeHelperDefinition extends Lambda<ThemeHelper> implements Function2<Scope, DefinitionParameters, ThemeHelper> {
    /**
     * One static instance is enough because the lambda holds no state.
     */
    public static final ThemeHelperDefinition INSTANCE = new ThemeHelperDefinition();

    ThemeHelperDefinition() {
        // Arity 2 matches the Scope and DefinitionParameters arguments.
        super(2);
    }

    @Override
    public final ThemeHelper invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // SharedPreferences is resolved without a qualifier, so the module must register exactly
        // that unqualified type. A new ThemeHelper is built on each call that reaches this lambda.
        return new ThemeHelper((SharedPreferences) receiver.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null));
    }
}
