/*
 * Koin factory that builds MainViewModel. It resolves SharedPreferences, Repository and
 * AlarmScheduler from the receiving scope, in that constructor order, each with no qualifier or
 * parameters. The definition parameters are checked for null but not used, and
 * ViewModelDefinitions registers the shared INSTANCE.
 */
package com.bean.edu.toefl.words.di;

import android.content.SharedPreferences;

import com.bean.edu.toefl.words.repository.Repository;
import com.bean.edu.toefl.words.ui.activity.main.MainViewModel;
import com.bean.edu.toefl.words.utils.AlarmScheduler;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class MainViewModelDefinition extends Lambda<MainViewModel>
        implements Function2<Scope, DefinitionParameters, MainViewModel> {
    public static final MainViewModelDefinition INSTANCE =
            new MainViewModelDefinition();

    MainViewModelDefinition() {
        super(2);
    }

    @Override
    public final MainViewModel invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // If any of the three types has no loaded Koin definition, its get call throws and no view
        // model is created.
        return new MainViewModel((SharedPreferences) receiver.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null), (Repository) receiver.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null), (AlarmScheduler) receiver.get(Reflection.getOrCreateKotlinClass(AlarmScheduler.class), null, null));
    }
}
