/*
 * Koin factory for ResultViewModel, which takes no dependencies. It checks its scope and
 * parameters for null and returns a new instance on every call. ViewModelDefinitions registers the
 * shared INSTANCE as a view-model definition.
 */
package com.bean.edu.toefl.words.di;

import com.bean.edu.toefl.words.ui.activity.result.ResultViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class ResultViewModelDefinition extends Lambda<ResultViewModel>
        implements Function2<Scope, DefinitionParameters, ResultViewModel> {
    public static final ResultViewModelDefinition INSTANCE =
            new ResultViewModelDefinition();

    ResultViewModelDefinition() {
        super(2);
    }

    @Override
    public final ResultViewModel invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ResultViewModel();
    }
}
