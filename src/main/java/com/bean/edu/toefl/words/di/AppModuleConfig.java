/*
 * Fills the app's Koin module by declaring one definition per type: preferences, the word
 * database, five DAOs, the HTTP client, the API service, the alarm scheduler, the billing manager,
 * the theme helper and the repository. Every one is a single except BillingManager, which is a
 * factory because it needs an activity passed at lookup time. Declaring a definition does not run
 * its lambda, so declaration order does not fix creation order. A lambda runs when its type is
 * first requested: the repository pulls in preferences, the database and the API service, and the
 * API service pulls in the HTTP client.
 */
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

/**
 * Kotlin lambda of arity one that takes the Module; AppModule passes INSTANCE to ModuleKt.module,
 * which calls invoke with the new module.
 */
final class AppModuleConfig extends Lambda implements Function1 {
    public static final AppModuleConfig INSTANCE = new AppModuleConfig();

    AppModuleConfig() {
        super(1);
    }

    /**
     * Each block repeats the same four steps: make a BeanDefinition keyed by the Kotlin class of
     * the provided type, attach the factory lambda, set its kind, and register it with both option
     * flags false, the same as the module itself. No type is declared twice here, so no definition
     * replaces another.
     */
    public final void configure(Module receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        SharedPreferencesDefinition prefsFactory = SharedPreferencesDefinition.INSTANCE;
        Kind singleType = Kind.Single;
        // The two nulls leave the definition without a qualifier, so lookups match it on the class
        // alone, just as the definitions do with get(class, null, null).
        BeanDefinition prefsDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SharedPreferences.class));
        prefsDefinition.setDefinition(prefsFactory);
        // Single kind: Koin keeps the first instance it builds and returns it from every later
        // get, so all consumers share one preferences object.
        prefsDefinition.setKind(singleType);
        receiver.declareDefinition(prefsDefinition, new Options(false, false));
        WordDbDefinition wordDbFactory = WordDbDefinition.INSTANCE;
        BeanDefinition wordDbDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(WordDb.class));
        wordDbDefinition.setDefinition(wordDbFactory);
        wordDbDefinition.setKind(singleType);
        receiver.declareDefinition(wordDbDefinition, new Options(false, false));
        OkHttpClientDefinition okHttpFactory = OkHttpClientDefinition.INSTANCE;
        BeanDefinition okHttpDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(OkHttpClient.class));
        okHttpDefinition.setDefinition(okHttpFactory);
        okHttpDefinition.setKind(singleType);
        receiver.declareDefinition(okHttpDefinition, new Options(false, false));
        // The API service lambda asks the scope for OkHttpClient, so a missing client definition
        // would only show up as a failure on the first ApiService lookup.
        ApiServiceDefinition apiServiceFactory = ApiServiceDefinition.INSTANCE;
        BeanDefinition apiServiceDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ApiService.class));
        apiServiceDefinition.setDefinition(apiServiceFactory);
        apiServiceDefinition.setKind(singleType);
        receiver.declareDefinition(apiServiceDefinition, new Options(false, false));
        // WordDao is resolved through the WordDb single, so the DAO and the database it comes from
        // are each built once.
        WordDaoDefinition wordDaoFactory = WordDaoDefinition.INSTANCE;
        BeanDefinition wordDaoDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(WordDao.class));
        wordDaoDefinition.setDefinition(wordDaoFactory);
        wordDaoDefinition.setKind(singleType);
        receiver.declareDefinition(wordDaoDefinition, new Options(false, false));
        SentenceDaoDefinition sentenceDaoFactory = SentenceDaoDefinition.INSTANCE;
        BeanDefinition sentenceDaoDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SentenceDao.class));
        sentenceDaoDefinition.setDefinition(sentenceDaoFactory);
        sentenceDaoDefinition.setKind(singleType);
        receiver.declareDefinition(sentenceDaoDefinition, new Options(false, false));
        DailyDaoDefinition dailyDaoFactory = DailyDaoDefinition.INSTANCE;
        BeanDefinition dailyDaoDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(DailyDao.class));
        dailyDaoDefinition.setDefinition(dailyDaoFactory);
        dailyDaoDefinition.setKind(singleType);
        receiver.declareDefinition(dailyDaoDefinition, new Options(false, false));
        RemindDaoDefinition remindDaoFactory = RemindDaoDefinition.INSTANCE;
        BeanDefinition remindDaoDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(RemindDao.class));
        remindDaoDefinition.setDefinition(remindDaoFactory);
        remindDaoDefinition.setKind(singleType);
        receiver.declareDefinition(remindDaoDefinition, new Options(false, false));
        GroupDaoDefinition groupDaoFactory = GroupDaoDefinition.INSTANCE;
        BeanDefinition groupDaoDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(GroupDao.class));
        groupDaoDefinition.setDefinition(groupDaoFactory);
        groupDaoDefinition.setKind(singleType);
        receiver.declareDefinition(groupDaoDefinition, new Options(false, false));
        AlarmSchedulerDefinition alarmFactory = AlarmSchedulerDefinition.INSTANCE;
        BeanDefinition alarmDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AlarmScheduler.class));
        alarmDefinition.setDefinition(alarmFactory);
        alarmDefinition.setKind(singleType);
        receiver.declareDefinition(alarmDefinition, new Options(false, false));
        ActivityPrefsDefinition billingFactory = ActivityPrefsDefinition.INSTANCE;
        // Factory kind: unlike the singles above, every get runs ActivityPrefsDefinition again, so
        // each lookup gets a new manager for the activity it passed rather than one tied to the
        // first caller's activity.
        Kind factoryType = Kind.Factory;
        BeanDefinition billingDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(BillingManager.class));
        billingDefinition.setDefinition(billingFactory);
        billingDefinition.setKind(factoryType);
        receiver.declareDefinition(billingDefinition, new Options(false, false));
        ThemeHelperDefinition themeFactory = ThemeHelperDefinition.INSTANCE;
        BeanDefinition themeDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ThemeHelper.class));
        themeDefinition.setDefinition(themeFactory);
        themeDefinition.setKind(singleType);
        receiver.declareDefinition(themeDefinition, new Options(false, false));
        // Repository is declared last, but because resolution waits for the first lookup it could
        // sit anywhere; it needs the SharedPreferences, WordDb and ApiService definitions above.
        WordRepositoryDefinition repositoryFactory = WordRepositoryDefinition.INSTANCE;
        BeanDefinition repositoryDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(Repository.class));
        repositoryDefinition.setDefinition(repositoryFactory);
        repositoryDefinition.setKind(singleType);
        receiver.declareDefinition(repositoryDefinition, new Options(false, false));
    }

    @Override
    public Object invoke(Object obj) {
        // Koin's Function1 contract needs a return value; Unit.INSTANCE is the Kotlin way of
        // returning nothing.
        configure((Module) obj);
        return Unit.INSTANCE;
    }
}
