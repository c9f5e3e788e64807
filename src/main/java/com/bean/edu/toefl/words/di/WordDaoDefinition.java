/*
 * Gets the WordDb single from the scope and returns its word DAO. The DAO therefore depends on the
 * database definition being registered, and the database single is built, at the latest, on the
 * first DAO lookup.
 */
package com.bean.edu.toefl.words.di;

import com.bean.edu.toefl.words.repository.local.db.WordDb;
import com.bean.edu.toefl.words.repository.local.db.dao.WordDao;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

final class WordDaoDefinition extends Lambda<WordDao> implements Function2<Scope, DefinitionParameters, WordDao> {
    public static final WordDaoDefinition INSTANCE = new WordDaoDefinition();

    WordDaoDefinition() {
        super(2);
    }

    @Override
    public final WordDao invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return ((WordDb) receiver.get(Reflection.getOrCreateKotlinClass(WordDb.class), null, null)).getWordDao();
    }
}
