/*
 * Koin factory for WoDViewModel that takes an unqualified Repository from the receiving scope and
 * passes it to the constructor. The definition parameters are unused after their null check.
 * ViewModelDefinitions registers the shared INSTANCE with factory kind, so each request builds a
 * new object.
 */
package com.bean.edu.toefl.words.di;

import com.bean.edu.toefl.words.repository.Repository;
import com.bean.edu.toefl.words.ui.activity.wod.WoDViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class WodViewModelDefinition extends Lambda<WoDViewModel>
        implements Function2<Scope, DefinitionParameters, WoDViewModel> {
    public static final WodViewModelDefinition INSTANCE = new WodViewModelDefinition();

    WodViewModelDefinition() {
        super(2);
    }

    @Override
    public final WoDViewModel invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new WoDViewModel((Repository) receiver.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null));
    }
}
