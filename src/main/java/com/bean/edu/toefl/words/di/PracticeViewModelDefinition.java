package com.bean.edu.toefl.words.di;

import com.bean.edu.toefl.words.repository.Repository;
import com.bean.edu.toefl.words.ui.activity.practice.PracticeViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class PracticeViewModelDefinition extends Lambda<PracticeViewModel>
        implements Function2<l.b.b.m.a, l.b.b.j.a, PracticeViewModel> {
    public static final PracticeViewModelDefinition INSTANCE = new PracticeViewModelDefinition();

    PracticeViewModelDefinition() {
        super(2);
    }

    /**
     * Builds a PracticeViewModel from the Repository resolved by class, with null qualifier and
     * parameters. The second argument is checked but not used beyond the check.
     */
    @Override
    public final PracticeViewModel invoke(l.b.b.m.a receiver, l.b.b.j.a it) {
        Intrinsics.e(receiver, "$receiver");
        Intrinsics.e(it, "it");
        return new PracticeViewModel((Repository) receiver.e(Reflection.b(Repository.class), null, null));
    }
}
