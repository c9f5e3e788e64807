/*
 * Builds the Repository by looking up SharedPreferences, WordDb and ApiService by class and
 * passing them to the constructor in that order. Because Repository is a single, this runs once.
 * That first call also creates any of the three that is not yet built, including the HTTP client
 * behind ApiService. A missing definition for any of them makes the lookup fail before the
 * constructor runs.
 */
package com.bean.edu.toefl.words.di;

import android.content.SharedPreferences;

import com.bean.edu.toefl.words.repository.Repository;
import com.bean.edu.toefl.words.repository.local.db.WordDb;
import com.bean.edu.toefl.words.repository.remote.ApiService;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class WordRepositoryDefinition extends Lambda<Repository> implements Function2<Scope, DefinitionParameters, Repository> {
    public static final WordRepositoryDefinition INSTANCE = new WordRepositoryDefinition();

    WordRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Repository invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new Repository((SharedPreferences) receiver.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null), (WordDb) receiver.get(Reflection.getOrCreateKotlinClass(WordDb.class), null, null), (ApiService) receiver.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null));
    }
}
