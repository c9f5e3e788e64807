package com.bean.edu.toefl.words.di;

import com.bean.edu.toefl.words.repository.Repository;
import com.bean.edu.toefl.words.ui.activity.word.WordViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class WordViewModelDefinition extends Lambda<WordViewModel>
        implements Function2<l.b.b.m.a, l.b.b.j.a, WordViewModel> {
    public static final WordViewModelDefinition INSTANCE = new WordViewModelDefinition();

    WordViewModelDefinition() {
        super(2);
    }

    /**
     * Builds a WordViewModel from the Repository resolved by class, with null qualifier and
     * parameters. The second argument is checked but not used.
     */
    @Override
    public final WordViewModel invoke(l.b.b.m.a receiver, l.b.b.j.a it) {
        Intrinsics.e(receiver, "$receiver");
        Intrinsics.e(it, "it");
        return new WordViewModel((Repository) receiver.e(Reflection.b(Repository.class), null, null));
    }
}
