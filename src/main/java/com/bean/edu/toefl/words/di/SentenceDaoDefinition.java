/*
 * Koin definition that resolves the WordDb from the scope and returns its SentenceDao.
 */
package com.bean.edu.toefl.words.di;

import com.bean.edu.toefl.words.repository.local.db.WordDb;
import com.bean.edu.toefl.words.repository.local.db.dao.SentenceDao;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Returns the DAO from the shared WordDb getter called below, typed as SentenceDao for injection.
 */
final class SentenceDaoDefinition extends Lambda<SentenceDao> implements Function2<Scope, DefinitionParameters, SentenceDao> {
    /**
     * Stateless, so every registration can share this one instance.
     */
    public static final SentenceDaoDefinition INSTANCE = new SentenceDaoDefinition();

    SentenceDaoDefinition() {
        // Arity 2 matches the scope and parameter arguments of Function2.
        super(2);
    }

    @Override
    public final SentenceDao invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // The unqualified WordDb lookup must succeed for this to work; the result is cast because
        // Scope.get is typed as Object on the Java side.
        return ((WordDb) receiver.get(Reflection.getOrCreateKotlinClass(WordDb.class), null, null)).getSentenceDao();
    }
}
