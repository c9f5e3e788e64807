package com.bean.edu.toefl.words.di;

/**
 * View models koin module
 */
public final class ViewModelModuleKt {
    /**
     * Built once when the class loads; every caller shares this instance.
     */
    private static final l.b.b.i.a module = l.b.c.a.b(false, false, ViewModelDefinitions.INSTANCE, 3, null);

    public static final l.b.b.i.a getModule() {
        return module;
    }
}
