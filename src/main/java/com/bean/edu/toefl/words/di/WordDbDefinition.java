/*
 * Passes the Android context registered with Koin to WordDb.Companion.getDatabase and returns the
 * result. Because WordDb is declared as a single, this runs on the first lookup of WordDb, for
 * example one made by the word DAO or repository definitions.
 */
package com.bean.edu.toefl.words.di;

import com.bean.edu.toefl.words.repository.local.db.WordDb;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Hands back the shared WordDb that WordDb.Companion.getDatabase builds for the application context.
 */
final class WordDbDefinition extends Lambda<WordDb> implements Function2<Scope, DefinitionParameters, WordDb> {
    public static final WordDbDefinition INSTANCE = new WordDbDefinition();

    WordDbDefinition() {
        super(2);
    }

    @Override
    public final WordDb invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return WordDb.Companion.getDatabase(ModuleExtKt.androidContext(receiver));
    }
}
