/*
 * Koin definition that, when resolved, builds a new AlarmScheduler from the Android context
 * registered with the container.
 */
package com.bean.edu.toefl.words.di;

import com.bean.edu.toefl.words.utils.AlarmScheduler;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds the shared AlarmScheduler from the container's Android context; it reads no parameters.
 */
final class AlarmSchedulerDefinition extends Lambda<AlarmScheduler> implements Function2<Scope, DefinitionParameters, AlarmScheduler> {
    /**
     * One shared instance is enough because the lambda holds no state.
     */
    public static final AlarmSchedulerDefinition INSTANCE = new AlarmSchedulerDefinition();

    AlarmSchedulerDefinition() {
        // Arity 2 matches the Scope and DefinitionParameters arguments of Function2.
        super(2);
    }

    @Override
    public final AlarmScheduler invoke(Scope receiver, DefinitionParameters it) {
        // Both arguments are checked for null, and a null argument throws before anything is
        // built.
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new AlarmScheduler(ModuleExtKt.androidContext(receiver));
    }
}
