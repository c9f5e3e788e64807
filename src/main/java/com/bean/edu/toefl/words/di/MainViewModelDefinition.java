package com.bean.edu.toefl.words.di;

import android.content.SharedPreferences;

import com.bean.edu.toefl.words.repository.Repository;
import com.bean.edu.toefl.words.ui.activity.main.MainViewModel;
import com.bean.edu.toefl.words.utils.AlarmScheduler;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class MainViewModelDefinition extends Lambda<MainViewModel>
        implements Function2<l.b.b.m.a, l.b.b.j.a, MainViewModel> {
    public static final MainViewModelDefinition INSTANCE =
            new MainViewModelDefinition();

    MainViewModelDefinition() {
        super(2);
    }

    /**
     * Resolves three dependencies by class, each with null qualifier and parameters. They are
     * passed in the order SharedPreferences, Repository, AlarmScheduler, which must match the
     * MainViewModel constructor.
     */
    @Override
    public final MainViewModel invoke(l.b.b.m.a receiver, l.b.b.j.a it) {
        Intrinsics.e(receiver, "$receiver");
        Intrinsics.e(it, "it");
        return new MainViewModel((SharedPreferences) receiver.e(Reflection.b(SharedPreferences.class), null, null), (Repository) receiver.e(Reflection.b(Repository.class), null, null), (AlarmScheduler) receiver.e(Reflection.b(AlarmScheduler.class), null, null));
    }
}
