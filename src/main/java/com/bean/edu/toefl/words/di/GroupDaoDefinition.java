/*
 * Koin definition that resolves the WordDb from the scope and hands back its GroupDao.
 */
package com.bean.edu.toefl.words.di;

import com.bean.edu.toefl.words.repository.local.db.WordDb;
import com.bean.edu.toefl.words.repository.local.db.dao.GroupDao;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Returns the DAO from the shared WordDb getter called below, typed as GroupDao for injection.
 */
final class GroupDaoDefinition extends Lambda<GroupDao> implements Function2<Scope, DefinitionParameters, GroupDao> {
    /**
     * Holds no state, so one static instance is reused.
     */
    public static final GroupDaoDefinition INSTANCE = new GroupDaoDefinition();

    GroupDaoDefinition() {
        // The 2 is the arity of Function2: the scope and the definition parameters.
        super(2);
    }

    @Override
    public final GroupDao invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Needs an unqualified WordDb definition in the same container; the DefinitionParameters
        // are not read, only checked for null above.
        return ((WordDb) receiver.get(Reflection.getOrCreateKotlinClass(WordDb.class), null, null)).getGroupDao();
    }
}
