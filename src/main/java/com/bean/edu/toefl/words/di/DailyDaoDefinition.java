/*
 * Koin definition that resolves the WordDb from the scope and returns its DailyDao.
 */
package com.bean.edu.toefl.words.di;

import com.bean.edu.toefl.words.repository.local.db.WordDb;
import com.bean.edu.toefl.words.repository.local.db.dao.DailyDao;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Returns the DAO from the shared WordDb getter called below, typed as DailyDao for injection.
 */
final class DailyDaoDefinition extends Lambda<DailyDao> implements Function2<Scope, DefinitionParameters, DailyDao> {
    /**
     * Stateless, so a single static instance serves every registration.
     */
    public static final DailyDaoDefinition INSTANCE = new DailyDaoDefinition();

    DailyDaoDefinition() {
        // Arity 2 matches the two Function2 arguments.
        super(2);
    }

    @Override
    public final DailyDao invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // WordDb is looked up with no qualifier and no parameters, so the module must register an
        // unqualified WordDb; the cast is needed because Scope.get returns Object to Java callers.
        return ((WordDb) receiver.get(Reflection.getOrCreateKotlinClass(WordDb.class), null, null)).getDailyDao();
    }
}
