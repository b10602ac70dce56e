/*
 * Builds and holds the object graph for the competition screen and injects it into three
 * fragments: CompetitionFragment, CompetitionInfoFragment and CompetitionMainInfoFragment. The
 * caller obtains a factory, passes a Context to create, and receives a component whose constructor
 * wires one provider per dependency through initialize. Each provider is wrapped in DoubleCheck,
 * so nothing is constructed until a fragment is injected, and from then on every object is created
 * once and reused for the life of this component instance. The inject methods pull those cached
 * objects and hand them to the fragments' member injectors.
 */
package ru.jaltatec.sportparent.core.di.components;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.google.gson.GsonBuilder;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.jaltatec.sportparent.core.account.AccountHelper;
import ru.jaltatec.sportparent.core.di.modules.CompetitionScreenModule;
import ru.jaltatec.sportparent.core.di.modules.CompetitionScreenModule_ProvidesCompetitionInfoPresenterFactory;
import ru.jaltatec.sportparent.core.di.modules.CompetitionScreenModule_ProvidesCompetitionMainInfoPresenterFactory;
import ru.jaltatec.sportparent.core.di.modules.CompetitionScreenModule_ProvidesCompetitionPresenterFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_FabricHttpErrorsInterceptor$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvideCompetitionRepository$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvideGsonBuilder$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvideLoginRepository$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvideOkHttpClient$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvideRetrofit$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvidesAppApi$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideAccountHelper$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideDataStore$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideLocalStorage$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvidePushNotificationLoggerFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideRetryManager$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideSharedPreferences$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvidesMetricsLogger$app_releaseFactory;
import ru.jaltatec.sportparent.core.metrics.MetricsLogger;
import ru.jaltatec.sportparent.core.metrics.PushNotificationLogger;
import ru.jaltatec.sportparent.core.network.main.RetryManager;
import ru.jaltatec.sportparent.core.network.main.SportParentApi;
import ru.jaltatec.sportparent.core.storage.LocalStorage;
import ru.jaltatec.sportparent.domain.repository.competition.CompetitionRepository;
import ru.jaltatec.sportparent.ui.base.BaseFragment_MembersInjector;
import ru.jaltatec.sportparent.ui.competition.CompetitionFragment;
import ru.jaltatec.sportparent.ui.competition.CompetitionFragment_MembersInjector;
import ru.jaltatec.sportparent.ui.competition.CompetitionPresenter;
import ru.jaltatec.sportparent.ui.competition.tab.info.CompetitionInfoFragment;
import ru.jaltatec.sportparent.ui.competition.tab.info.CompetitionInfoFragment_MembersInjector;
import ru.jaltatec.sportparent.ui.competition.tab.info.CompetitionInfoPresenter;
import ru.jaltatec.sportparent.ui.competition.tab.main.CompetitionMainInfoFragment;
import ru.jaltatec.sportparent.ui.competition.tab.main.CompetitionMainInfoFragment_MembersInjector;
import ru.jaltatec.sportparent.ui.competition.tab.main.CompetitionMainInfoPresenter;
import ru.jaltatec.sportparent.ui.login.LoginRepository;

/**
 * Holds one provider field per dependency; two components made by separate create calls share no
 * providers, so each builds its own HTTP client, repositories and presenters.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class DaggerCompetitionScreenComponent implements CompetitionScreenComponent {
  // All eighteen provider fields are null until initialize assigns them in the constructor, so no
  // provider may be read before construction finishes.
  private Provider<Interceptor> fabricHttpErrorsInterceptor$app_releaseProvider;

  private Provider<GsonBuilder> provideGsonBuilder$app_releaseProvider;

  private Provider<SportParentApi> providesAppApi$app_releaseProvider;

  private Provider<Retrofit> provideRetrofit$app_releaseProvider;

  private Provider<CompetitionRepository> provideCompetitionRepository$app_releaseProvider;

  private Provider<CompetitionPresenter> providesCompetitionPresenterProvider;

  private Provider<CompetitionInfoPresenter> providesCompetitionInfoPresenterProvider;

  private Provider<CompetitionMainInfoPresenter> providesCompetitionMainInfoPresenterProvider;

  private Provider<DataStore<Preferences>> provideDataStore$app_releaseProvider;

  private Provider<SharedPreferences> provideSharedPreferences$app_releaseProvider;

  private Provider<LocalStorage> provideLocalStorage$app_releaseProvider;

  private Provider<MetricsLogger> providesMetricsLogger$app_releaseProvider;

  private Provider<Context> contextProvider;

  private Provider<LoginRepository> provideLoginRepository$app_releaseProvider;

  private Provider<AccountHelper> provideAccountHelper$app_releaseProvider;

  private Provider<OkHttpClient> provideOkHttpClient$app_releaseProvider;

  private Provider<RetryManager> provideRetryManager$app_releaseProvider;

  private Provider<PushNotificationLogger> providePushNotificationLoggerProvider;

  private final DaggerCompetitionScreenComponent competitionScreenComponent = this;

  // Private, so the only way to obtain an instance is Factory.create, which has already rejected a
  // null context.
  private DaggerCompetitionScreenComponent(NetworkModule networkModuleParam,
      SystemModule systemModuleParam, CompetitionScreenModule competitionScreenModuleParam,
      Context contextParam) {
    initialize(networkModuleParam, systemModuleParam, competitionScreenModuleParam, contextParam);
  }

  // Returns a fresh stateless Factory each call; the graph itself is built only when create is
  // called on it.
  public static CompetitionScreenComponent.Factory factory() {
    return new DaggerCompetitionScreenComponent.Factory();
  }

  // Assignment order matters: each factory's create receives the current value of the provider
  // fields it depends on, so a field used before its own line would be passed as null. Wrapping in
  // DoubleCheck makes every binding lazy and cached, so this method constructs no real objects.
  @SuppressWarnings("unchecked")
  private void initialize(final NetworkModule networkModuleParam,
      final SystemModule systemModuleParam, final CompetitionScreenModule competitionScreenModuleParam,
      final Context contextParam) {
    // The context is wrapped as a fixed-value provider so that the module factories can take it
    // like any other dependency.
    this.contextProvider = InstanceFactory.create(contextParam);
    this.provideDataStore$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideDataStore$app_releaseFactory.create(systemModuleParam, contextProvider));
    this.provideSharedPreferences$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideSharedPreferences$app_releaseFactory.create(systemModuleParam, contextProvider));
    // LocalStorage combines the DataStore and SharedPreferences built just above from the same
    // context, and is itself shared by the metrics logger, login repository and push logger.
    this.provideLocalStorage$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideLocalStorage$app_releaseFactory.create(systemModuleParam, provideDataStore$app_releaseProvider, provideSharedPreferences$app_releaseProvider));
    this.providesMetricsLogger$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvidesMetricsLogger$app_releaseFactory.create(systemModuleParam, contextProvider, provideLocalStorage$app_releaseProvider));
    // Network chain: the interceptor feeds the OkHttpClient, which together with the GsonBuilder
    // builds Retrofit, which in turn produces the SportParentApi used by both repositories below.
    this.fabricHttpErrorsInterceptor$app_releaseProvider = DoubleCheck.provider(NetworkModule_FabricHttpErrorsInterceptor$app_releaseFactory.create(networkModuleParam));
    this.provideOkHttpClient$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClient$app_releaseFactory.create(networkModuleParam, fabricHttpErrorsInterceptor$app_releaseProvider));
    this.provideGsonBuilder$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideGsonBuilder$app_releaseFactory.create(networkModuleParam));
    this.provideRetrofit$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofit$app_releaseFactory.create(networkModuleParam, provideOkHttpClient$app_releaseProvider, provideGsonBuilder$app_releaseProvider));
    this.providesAppApi$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvidesAppApi$app_releaseFactory.create(networkModuleParam, provideRetrofit$app_releaseProvider));
    // LoginRepository must exist before AccountHelper, and AccountHelper before RetryManager,
    // because each takes the previous one as input.
    this.provideLoginRepository$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideLoginRepository$app_releaseFactory.create(networkModuleParam, providesAppApi$app_releaseProvider, provideLocalStorage$app_releaseProvider, contextProvider));
    this.provideAccountHelper$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideAccountHelper$app_releaseFactory.create(systemModuleParam, contextProvider, provideLoginRepository$app_releaseProvider));
    this.provideRetryManager$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideRetryManager$app_releaseFactory.create(systemModuleParam, provideAccountHelper$app_releaseProvider, contextProvider));
    // A single cached CompetitionRepository, built from the API, account helper and retry manager,
    // backs all three presenters, so they see the same repository instance.
    this.provideCompetitionRepository$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideCompetitionRepository$app_releaseFactory.create(networkModuleParam, providesAppApi$app_releaseProvider, provideAccountHelper$app_releaseProvider, provideRetryManager$app_releaseProvider));
    // Cached presenter: every CompetitionFragment injected through this component receives the
    // same CompetitionPresenter object.
    this.providesCompetitionPresenterProvider = DoubleCheck.provider(CompetitionScreenModule_ProvidesCompetitionPresenterFactory.create(competitionScreenModuleParam, provideCompetitionRepository$app_releaseProvider, provideAccountHelper$app_releaseProvider));
    // The push logger is injected only into CompetitionFragment; the two tab fragments never
    // request it, so it stays unbuilt if only they are injected.
    this.providePushNotificationLoggerProvider = DoubleCheck.provider(SystemModule_ProvidePushNotificationLoggerFactory.create(systemModuleParam, contextProvider, provideLocalStorage$app_releaseProvider));
    // The tab presenters depend only on the shared repository, not on the account helper.
    this.providesCompetitionInfoPresenterProvider = DoubleCheck.provider(CompetitionScreenModule_ProvidesCompetitionInfoPresenterFactory.create(competitionScreenModuleParam, provideCompetitionRepository$app_releaseProvider));
    this.providesCompetitionMainInfoPresenterProvider = DoubleCheck.provider(CompetitionScreenModule_ProvidesCompetitionMainInfoPresenterFactory.create(competitionScreenModuleParam, provideCompetitionRepository$app_releaseProvider));
  }

  @Override
  public void inject(CompetitionFragment fragment) {
    injectCompetitionFragment(fragment);
  }

  @Override
  public void inject(CompetitionInfoFragment fragment) {
    injectCompetitionInfoFragment(fragment);
  }

  @Override
  public void inject(CompetitionMainInfoFragment fragment) {
    injectCompetitionMainInfoFragment(fragment);
  }

  // The base-class metrics logger is set first, then the fragment's own fields. On a first call
  // the presenter get triggers the whole chain: LocalStorage, the HTTP client, Retrofit, API,
  // LoginRepository, AccountHelper, RetryManager, repository, then presenter; a second injection
  // reuses every cached object.
  private CompetitionFragment injectCompetitionFragment(CompetitionFragment instance) {
    BaseFragment_MembersInjector.injectMetricsLogger(instance, providesMetricsLogger$app_releaseProvider.get());
    CompetitionFragment_MembersInjector.injectPresenter(instance, providesCompetitionPresenterProvider.get());
    CompetitionFragment_MembersInjector.injectPushNotificationLogger(instance, providePushNotificationLoggerProvider.get());
    return instance;
  }

  // Receives the metrics logger and its own presenter only, with no push logger.
  private CompetitionInfoFragment injectCompetitionInfoFragment(CompetitionInfoFragment instance) {
    BaseFragment_MembersInjector.injectMetricsLogger(instance, providesMetricsLogger$app_releaseProvider.get());
    CompetitionInfoFragment_MembersInjector.injectPresenter(instance, providesCompetitionInfoPresenterProvider.get());
    return instance;
  }

  // Same pattern as the info tab, but with the main-info presenter; the metrics logger is the same
  // instance given to the other two fragments.
  private CompetitionMainInfoFragment injectCompetitionMainInfoFragment(
      CompetitionMainInfoFragment instance) {
    BaseFragment_MembersInjector.injectMetricsLogger(instance, providesMetricsLogger$app_releaseProvider.get());
    CompetitionMainInfoFragment_MembersInjector.injectPresenter(instance, providesCompetitionMainInfoPresenterProvider.get());
    return instance;
  }

  // Creates the three modules itself with no-argument constructors, so callers supply only the
  // Context.
  private static final class Factory implements CompetitionScreenComponent.Factory {
    @Override
    public CompetitionScreenComponent create(Context context) {
      // A null context throws NullPointerException here, before any module or provider is made.
      Preconditions.checkNotNull(context);
      return new DaggerCompetitionScreenComponent(new NetworkModule(), new SystemModule(), new CompetitionScreenModule(), context);
    }
  }
}
