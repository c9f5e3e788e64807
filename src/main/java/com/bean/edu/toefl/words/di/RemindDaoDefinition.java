/*
 * Koin definition that resolves the WordDb from the scope and returns the RemindDao it provides.
 */
package com.bean.edu.toefl.words.di;

import com.bean.edu.toefl.words.repository.local.db.WordDb;
import com.bean.edu.toefl.words.repository.local.db.dao.RemindDao;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Returns the DAO from the shared WordDb getter called below, typed as RemindDao for injection.
 */
final class RemindDaoDefinition extends Lambda<RemindDao> implements Function2<Scope, DefinitionParameters, RemindDao> {
    /**
     * A single static instance is reused because the lambda keeps no fields.
     */
    public static final RemindDaoDefinition INSTANCE = new RemindDaoDefinition();

    RemindDaoDefinition() {
        // Arity 2 matches the Scope and DefinitionParameters passed to invoke.
        super(2);
    }

    @Override
    public final RemindDao invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolution fails unless the container can supply an unqualified WordDb, and the passed
        // parameters play no part in the result.
        return ((WordDb) receiver.get(Reflection.getOrCreateKotlinClass(WordDb.class), null, null)).getRemindDao();
    }
}
