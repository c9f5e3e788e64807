package com.bean.edu.toefl.words.di;

import com.bean.edu.toefl.words.ui.activity.result.ResultViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ResultViewModelDefinition extends Lambda<ResultViewModel>
        implements Function2<l.b.b.m.a, l.b.b.j.a, ResultViewModel> {
    public static final ResultViewModelDefinition INSTANCE =
            new ResultViewModelDefinition();

    ResultViewModelDefinition() {
        super(2);
    }

    /**
     * ResultViewModel takes no dependencies, so neither argument is used beyond the two checks. A
     * new instance is returned on every call.
     */
    @Override
    public final ResultViewModel invoke(l.b.b.m.a receiver, l.b.b.j.a it) {
        Intrinsics.e(receiver, "$receiver");
        Intrinsics.e(it, "it");
        return new ResultViewModel();
    }
}
