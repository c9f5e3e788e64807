/*
 * Module body that registers the app's six view-model factories with Koin. ViewModelModuleKt
 * passes this object to the module builder, which calls invoke with the Module being filled;
 * invoke forwards to defineViewModels and returns Unit. Each registration pairs a view-model class
 * with its factory object, gives it the factory kind, declares it on the module and flags it as a
 * view model.
 */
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

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

final class ViewModelDefinitions extends Lambda implements Function1 {
    public static final ViewModelDefinitions INSTANCE = new ViewModelDefinitions();

    ViewModelDefinitions() {
        super(1);
    }

    /**
     * Registers six view models, one block each, all with the same kind value. Every block sets
     * the factory (setDefinition) and kind (setKind) on its definition before passing it to
     * receiver.declareDefinition and then to setIsViewModel. To add a view model, copy a block
     * and change the class and factory.
     */
    public final void defineViewModels(Module receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        SplashViewModelDefinition splashFactory = SplashViewModelDefinition.INSTANCE;
        // Kind.Factory makes Koin run the factory on every resolution instead of keeping one
        // instance; this one value is reused for all six definitions.
        Kind kind = Kind.Factory;
        // Both leading arguments are null, so each definition is identified by its class alone.
        BeanDefinition splashDef = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(SplashViewModel.class));
        splashDef.setDefinition(splashFactory);
        splashDef.setKind(kind);
        // Options(false, false) means no creation at start and no overriding, so a second
        // definition for the same class is rejected rather than replacing this one.
        receiver.declareDefinition(splashDef, new Options(false, false));
        // Flags the already declared definition so Koin's Android view-model lookup accepts it.
        ModuleExtKt.setIsViewModel(splashDef);
        MainViewModelDefinition mainFactory = MainViewModelDefinition.INSTANCE;
        BeanDefinition mainDef = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(MainViewModel.class));
        mainDef.setDefinition(mainFactory);
        mainDef.setKind(kind);
        receiver.declareDefinition(mainDef, new Options(false, false));
        ModuleExtKt.setIsViewModel(mainDef);
        WordViewModelDefinition wordFactory = WordViewModelDefinition.INSTANCE;
        BeanDefinition wordDef = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(WordViewModel.class));
        wordDef.setDefinition(wordFactory);
        wordDef.setKind(kind);
        receiver.declareDefinition(wordDef, new Options(false, false));
        ModuleExtKt.setIsViewModel(wordDef);
        ResultViewModelDefinition resultFactory = ResultViewModelDefinition.INSTANCE;
        BeanDefinition resultDef = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ResultViewModel.class));
        resultDef.setDefinition(resultFactory);
        resultDef.setKind(kind);
        receiver.declareDefinition(resultDef, new Options(false, false));
        ModuleExtKt.setIsViewModel(resultDef);
        WodViewModelDefinition wodFactory = WodViewModelDefinition.INSTANCE;
        BeanDefinition wodDef = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(WoDViewModel.class));
        wodDef.setDefinition(wodFactory);
        wodDef.setKind(kind);
        receiver.declareDefinition(wodDef, new Options(false, false));
        ModuleExtKt.setIsViewModel(wodDef);
        PracticeViewModelDefinition practiceFactory = PracticeViewModelDefinition.INSTANCE;
        BeanDefinition practiceDef = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(PracticeViewModel.class));
        practiceDef.setDefinition(practiceFactory);
        practiceDef.setKind(kind);
        receiver.declareDefinition(practiceDef, new Options(false, false));
        ModuleExtKt.setIsViewModel(practiceDef);
    }

    /**
     * Called by the module builder with the Module under construction; an argument of any other
     * type fails the cast.
     */
    @Override
    public Object invoke(Object obj) {
        defineViewModels((Module) obj);
        return Unit.INSTANCE;
    }
}
