package com.bean.edu.toefl.words.di;

import android.content.SharedPreferences;

import com.bean.edu.toefl.words.repository.Repository;
import com.bean.edu.toefl.words.repository.local.db.WordDb;
import com.bean.edu.toefl.words.repository.local.db.dao.DailyDao;
import com.bean.edu.toefl.words.repository.local.db.dao.GroupDao;
import com.bean.edu.toefl.words.repository.local.db.dao.RemindDao;
import com.bean.edu.toefl.words.repository.local.db.dao.SentenceDao;
import com.bean.edu.toefl.words.repository.local.db.dao.WordDao;
import com.bean.edu.toefl.words.repository.remote.ApiService;
import com.bean.edu.toefl.words.utils.AlarmScheduler;
import com.bean.edu.toefl.words.utils.BillingManager;
import com.bean.edu.toefl.words.utils.ThemeHelper;

import i.t;
import i.z.c.l_2;
import i.z.d.m_2;
import i.z.d.v;

import j.c0;

/**
 * Registration block given to the module builder; its one argument is the module being filled in.
 */
final class AppModuleConfig extends m_2 implements l_2 {
    public static final AppModuleConfig INSTANCE = new AppModuleConfig();

    AppModuleConfig() {
        super(1);
    }

    /**
     * Registers each type once, keyed by its class with a null qualifier, so lookups go by class
     * alone. Two definitions for the same class would compete for that one key.
     */
    public final void configure(l.b.b.i.a receiver) {
        i.z.d.l_2.e(receiver, "$receiver");
        SharedPreferencesDefinition prefsFactory = SharedPreferencesDefinition.INSTANCE;
        l.b.b.e.c qualifier = l.b.b.e.c.a;
        // Single definitions are built once per container and then shared. WordDb, the HTTP
        // client, every DAO and the Repository therefore all point at the same instances.
        l.b.b.e.d singleType = l.b.b.e.d.Single;
        l.b.b.e.b prefsDefinition = new l.b.b.e.b<>(null, v.b(SharedPreferences.class));
        prefsDefinition.m(prefsFactory);
        prefsDefinition.n(singleType);
        receiver.a(prefsDefinition, new l.b.b.e.e_2(false, false));
        WordDbDefinition wordDbFactory = WordDbDefinition.INSTANCE;
        l.b.b.e.b wordDbDefinition = new l.b.b.e.b<>(null, v.b(WordDb.class));
        wordDbDefinition.m(wordDbFactory);
        wordDbDefinition.n(singleType);
        receiver.a(wordDbDefinition, new l.b.b.e.e_2(false, false));
        OkHttpClientDefinition okHttpFactory = OkHttpClientDefinition.INSTANCE;
        l.b.b.e.b okHttpDefinition = new l.b.b.e.b<>(null, v.b(c0.class));
        okHttpDefinition.m(okHttpFactory);
        okHttpDefinition.n(singleType);
        receiver.a(okHttpDefinition, new l.b.b.e.e_2(false, false));
        ApiServiceDefinition apiServiceFactory = ApiServiceDefinition.INSTANCE;
        l.b.b.e.b apiServiceDefinition = new l.b.b.e.b<>(null, v.b(ApiService.class));
        apiServiceDefinition.m(apiServiceFactory);
        apiServiceDefinition.n(singleType);
        receiver.a(apiServiceDefinition, new l.b.b.e.e_2(false, false));
        // Each DAO definition pulls the shared WordDb, so the DAOs live exactly as long as that
        // one database object.
        WordDaoDefinition wordDaoFactory = WordDaoDefinition.INSTANCE;
        l.b.b.e.b wordDaoDefinition = new l.b.b.e.b<>(null, v.b(WordDao.class));
        wordDaoDefinition.m(wordDaoFactory);
        wordDaoDefinition.n(singleType);
        receiver.a(wordDaoDefinition, new l.b.b.e.e_2(false, false));
        DefinitionDaoDefinition sentenceDaoFactory = DefinitionDaoDefinition.INSTANCE;
        l.b.b.e.b sentenceDaoDefinition = new l.b.b.e.b<>(null, v.b(SentenceDao.class));
        sentenceDaoDefinition.m(sentenceDaoFactory);
        sentenceDaoDefinition.n(singleType);
        receiver.a(sentenceDaoDefinition, new l.b.b.e.e_2(false, false));
        LocalDbDefinition dailyDaoFactory = LocalDbDefinition.INSTANCE;
        l.b.b.e.b dailyDaoDefinition = new l.b.b.e.b<>(null, v.b(DailyDao.class));
        dailyDaoDefinition.m(dailyDaoFactory);
        dailyDaoDefinition.n(singleType);
        receiver.a(dailyDaoDefinition, new l.b.b.e.e_2(false, false));
        ExampleDaoDefinition remindDaoFactory = ExampleDaoDefinition.INSTANCE;
        l.b.b.e.b remindDaoDefinition = new l.b.b.e.b<>(null, v.b(RemindDao.class));
        remindDaoDefinition.m(remindDaoFactory);
        remindDaoDefinition.n(singleType);
        receiver.a(remindDaoDefinition, new l.b.b.e.e_2(false, false));
        ProgressDaoDefinition groupDaoFactory = ProgressDaoDefinition.INSTANCE;
        l.b.b.e.b groupDaoDefinition = new l.b.b.e.b<>(null, v.b(GroupDao.class));
        groupDaoDefinition.m(groupDaoFactory);
        groupDaoDefinition.n(singleType);
        receiver.a(groupDaoDefinition, new l.b.b.e.e_2(false, false));
        UtilsDefinition alarmFactory = UtilsDefinition.INSTANCE;
        l.b.b.e.b alarmDefinition = new l.b.b.e.b<>(null, v.b(AlarmScheduler.class));
        alarmDefinition.m(alarmFactory);
        alarmDefinition.n(singleType);
        receiver.a(alarmDefinition, new l.b.b.e.e_2(false, false));
        ActivityPrefsDefinition billingFactory = ActivityPrefsDefinition.INSTANCE;
        // BillingManager is the one Factory definition, so every lookup builds a new one for the
        // activity passed in. A shared instance would keep the first activity it was given.
        l.b.b.e.d factoryType = l.b.b.e.d.Factory;
        l.b.b.e.b billingDefinition = new l.b.b.e.b<>(null, v.b(BillingManager.class));
        billingDefinition.m(billingFactory);
        billingDefinition.n(factoryType);
        // Unlike the others, this options object is built with the defaulted constructor rather
        // than two explicit flags.
        receiver.a(billingDefinition, new l.b.b.e.e_2(false, false, 1, null));
        PrefsHelperDefinition themeFactory = PrefsHelperDefinition.INSTANCE;
        l.b.b.e.b themeDefinition = new l.b.b.e.b<>(null, v.b(ThemeHelper.class));
        themeDefinition.m(themeFactory);
        themeDefinition.n(singleType);
        receiver.a(themeDefinition, new l.b.b.e.e_2(false, false));
        // Repository pulls SharedPreferences, WordDb and ApiService, all of which are registered
        // above as singles.
        WordRepositoryDefinition repositoryFactory = WordRepositoryDefinition.INSTANCE;
        l.b.b.e.b repositoryDefinition = new l.b.b.e.b<>(null, v.b(Repository.class));
        repositoryDefinition.m(repositoryFactory);
        repositoryDefinition.n(singleType);
        receiver.a(repositoryDefinition, new l.b.b.e.e_2(false, false));
    }

    /**
     * Forwards the single argument to configure.
     */
    @Override // i.z.c.l_2
    public Object l(Object obj) {
        configure((l.b.b.i.a) obj);
        return t.a;
    }
}
