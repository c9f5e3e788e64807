/*
 * Builds the view-model Koin module once, when the class is loaded, and returns that same Module
 * from getModule so it can be loaded into Koin.
 */
package com.bean.edu.toefl.words.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

/**
 * View models koin module
 */
public final class ViewModelModuleKt {
    private static final Module module = ModuleKt.module(false, false, ViewModelDefinitions.INSTANCE);

    public static final Module getModule() {
        return module;
    }
}
