/*
 * Koin factory for SplashViewModel that takes an unqualified Repository from the receiving scope
 * and passes it to the constructor, ignoring the definition parameters after their null check.
 * ViewModelDefinitions registers the shared INSTANCE first among its six definitions.
 */
package com.bean.edu.toefl.words.di;

import com.bean.edu.toefl.words.repository.Repository;
import com.bean.edu.toefl.words.ui.activity.splash.SplashViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class SplashViewModelDefinition extends Lambda<SplashViewModel>
        implements Function2<Scope, DefinitionParameters, SplashViewModel> {
    public static final SplashViewModelDefinition INSTANCE = new SplashViewModelDefinition();

    SplashViewModelDefinition() {
        super(2);
    }

    @Override
    public final SplashViewModel invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Throws if no Repository definition is loaded in Koin.
        return new SplashViewModel((Repository) receiver.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null));
    }
}
