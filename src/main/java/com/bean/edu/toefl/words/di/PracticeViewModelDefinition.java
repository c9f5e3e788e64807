/*
 * Koin factory for PracticeViewModel that resolves an unqualified Repository from the receiving
 * scope and passes it to the constructor. The definition parameters are checked for null but
 * otherwise ignored, and ViewModelDefinitions registers the shared INSTANCE.
 */
package com.bean.edu.toefl.words.di;

import com.bean.edu.toefl.words.repository.Repository;
import com.bean.edu.toefl.words.ui.activity.practice.PracticeViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class PracticeViewModelDefinition extends Lambda<PracticeViewModel>
        implements Function2<Scope, DefinitionParameters, PracticeViewModel> {
    public static final PracticeViewModelDefinition INSTANCE = new PracticeViewModelDefinition();

    PracticeViewModelDefinition() {
        super(2);
    }

    @Override
    public final PracticeViewModel invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each call creates a new view model around whatever Repository the scope returns.
        return new PracticeViewModel((Repository) receiver.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null));
    }
}
