/*
 * Koin factory for WordViewModel that looks up an unqualified Repository in the receiving scope
 * and hands it to the constructor. The definition parameters are checked for null and then
 * ignored. The shared INSTANCE is registered by ViewModelDefinitions as a factory-kind view model.
 */
package com.bean.edu.toefl.words.di;

import com.bean.edu.toefl.words.repository.Repository;
import com.bean.edu.toefl.words.ui.activity.word.WordViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class WordViewModelDefinition extends Lambda<WordViewModel>
        implements Function2<Scope, DefinitionParameters, WordViewModel> {
    public static final WordViewModelDefinition INSTANCE = new WordViewModelDefinition();

    WordViewModelDefinition() {
        super(2);
    }

    @Override
    public final WordViewModel invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new WordViewModel((Repository) receiver.get(Reflection.getOrCreateKotlinClass(Repository.class), null, null));
    }
}
