package com.bean.edu.toefl.words.di;

import com.bean.edu.toefl.words.ui.activity.main.MainViewModel;
import com.bean.edu.toefl.words.ui.activity.practice.PracticeViewModel;
import com.bean.edu.toefl.words.ui.activity.result.ResultViewModel;
import com.bean.edu.toefl.words.ui.activity.splash.SplashViewModel;
import com.bean.edu.toefl.words.ui.activity.wod.WoDViewModel;
import com.bean.edu.toefl.words.ui.activity.word.WordViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ViewModelDefinitions extends Lambda implements Function1 {
    public static final ViewModelDefinitions INSTANCE = new ViewModelDefinitions();

    ViewModelDefinitions() {
        super(1);
    }

    /**
     * Registers six view models, one block each, all with the same kind value. Every block sets
     * the factory (m) and kind (n) on its definition before passing it to receiver.a and then to
     * the view-model call. To add a view model, copy a block and change the class and factory.
     */
    public final void defineViewModels(l.b.b.i.a receiver) {
        Intrinsics.e(receiver, "$receiver");
        SplashViewModelDefinition splashFactory = SplashViewModelDefinition.INSTANCE;
        l.b.b.e.c defaultQualifier = l.b.b.e.c.a;
        // One kind value is shared by all six blocks, so every view model is registered as
        // Factory.
        l.b.b.e.d kind = l.b.b.e.d.Factory;
        l.b.b.e.b splashDef = new l.b.b.e.b(null, Reflection.b(SplashViewModel.class));
        splashDef.m(splashFactory);
        splashDef.n(kind);
        receiver.a(splashDef, new l.b.b.e.e_2(false, false, 1, null));
        org.koin.android.viewmodel.c.a.a(splashDef);
        MainViewModelDefinition mainFactory = MainViewModelDefinition.INSTANCE;
        l.b.b.e.b mainDef = new l.b.b.e.b(null, Reflection.b(MainViewModel.class));
        mainDef.m(mainFactory);
        mainDef.n(kind);
        receiver.a(mainDef, new l.b.b.e.e_2(false, false, 1, null));
        org.koin.android.viewmodel.c.a.a(mainDef);
        WordViewModelDefinition wordFactory = WordViewModelDefinition.INSTANCE;
        l.b.b.e.b wordDef = new l.b.b.e.b(null, Reflection.b(WordViewModel.class));
        wordDef.m(wordFactory);
        wordDef.n(kind);
        receiver.a(wordDef, new l.b.b.e.e_2(false, false, 1, null));
        org.koin.android.viewmodel.c.a.a(wordDef);
        ResultViewModelDefinition resultFactory = ResultViewModelDefinition.INSTANCE;
        l.b.b.e.b resultDef = new l.b.b.e.b(null, Reflection.b(ResultViewModel.class));
        resultDef.m(resultFactory);
        resultDef.n(kind);
        receiver.a(resultDef, new l.b.b.e.e_2(false, false, 1, null));
        org.koin.android.viewmodel.c.a.a(resultDef);
        WodViewModelDefinition wodFactory = WodViewModelDefinition.INSTANCE;
        l.b.b.e.b wodDef = new l.b.b.e.b(null, Reflection.b(WoDViewModel.class));
        wodDef.m(wodFactory);
        wodDef.n(kind);
        receiver.a(wodDef, new l.b.b.e.e_2(false, false, 1, null));
        org.koin.android.viewmodel.c.a.a(wodDef);
        PracticeViewModelDefinition practiceFactory = PracticeViewModelDefinition.INSTANCE;
        l.b.b.e.b practiceDef = new l.b.b.e.b(null, Reflection.b(PracticeViewModel.class));
        practiceDef.m(practiceFactory);
        practiceDef.n(kind);
        receiver.a(practiceDef, new l.b.b.e.e_2(false, false, 1, null));
        org.koin.android.viewmodel.c.a.a(practiceDef);
    }

    /**
     * Casts the argument to the receiver type, so any other type throws ClassCastException.
     * Returns Unit because Function1 must return a value.
     */
    @Override
    public Object invoke(Object obj) {
        defineViewModels((l.b.b.i.a) obj);
        return Unit.INSTANCE;
    }
}
