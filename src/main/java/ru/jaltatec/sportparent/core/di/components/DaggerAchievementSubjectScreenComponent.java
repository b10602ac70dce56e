/*
 * Builds the object graph for the subject-achievements screen from an Android Context and uses it
 * to fill an AchievementsSubjectFragment. The static factory creates the component with new module
 * instances, and the constructor calls initialize, which wires providers without building
 * anything; objects appear on the first get() during inject. Context feeds storage and metrics,
 * and a network chain (OkHttp, Gson, Retrofit, API) feeds both the subject repository and the
 * login repository. Those in turn feed the account helper, retry manager and presenter. Each
 * provider past the context is memoized, so one component builds each type at most once and shares
 * it.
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
import ru.jaltatec.sportparent.core.di.modules.AchievementSubjectScreenModule;
import ru.jaltatec.sportparent.core.di.modules.AchievementSubjectScreenModule_ProvidesAchievementSubjectPresenterFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_FabricHttpErrorsInterceptor$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvideAchievementSubjectRepository$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvideGsonBuilder$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvideLoginRepository$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvideOkHttpClient$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvideRetrofit$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvidesAppApi$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideAccountHelper$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideDataStore$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideLocalStorage$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideRetryManager$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideSharedPreferences$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvidesMetricsLogger$app_releaseFactory;
import ru.jaltatec.sportparent.core.metrics.MetricsLogger;
import ru.jaltatec.sportparent.core.network.main.RetryManager;
import ru.jaltatec.sportparent.core.network.main.SportParentApi;
import ru.jaltatec.sportparent.core.storage.LocalStorage;
import ru.jaltatec.sportparent.ui.achievementsSubject.AchievementsSubjectFragment;
import ru.jaltatec.sportparent.ui.achievementsSubject.AchievementsSubjectFragment_MembersInjector;
import ru.jaltatec.sportparent.ui.achievementsSubject.AchievementsSubjectPresenter;
import ru.jaltatec.sportparent.ui.achievementsSubject.repository.AchievementsSubjectRepository;
import ru.jaltatec.sportparent.ui.base.BaseFragment_MembersInjector;
import ru.jaltatec.sportparent.ui.login.LoginRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAchievementSubjectScreenComponent implements AchievementSubjectScreenComponent {
  private final DaggerAchievementSubjectScreenComponent achievementSubjectScreenComponent = this;

  // Holds the factory's Context; the DataStore, SharedPreferences, metrics, login, account and
  // retry providers all read it.
  private Provider<Context> contextProvider;

  private Provider<DataStore<Preferences>> dataStoreProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<LocalStorage> localStorageProvider;

  private Provider<MetricsLogger> metricsLoggerProvider;

  private Provider<Interceptor> fabricHttpErrorsInterceptorProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<GsonBuilder> gsonBuilderProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<SportParentApi> appApiProvider;

  private Provider<AchievementsSubjectRepository> achievementSubjectRepositoryProvider;

  private Provider<LoginRepository> loginRepositoryProvider;

  private Provider<AccountHelper> accountHelperProvider;

  private Provider<RetryManager> retryManagerProvider;

  private Provider<AchievementsSubjectPresenter> providesAchievementSubjectPresenterProvider;

  // Private constructor: callers reach it only through the Factory, which checks the context for
  // null first.
  private DaggerAchievementSubjectScreenComponent(NetworkModule networkModuleParam,
      SystemModule systemModuleParam,
      AchievementSubjectScreenModule achievementSubjectScreenModuleParam,
      Context contextParam) {
    initialize(networkModuleParam, systemModuleParam, achievementSubjectScreenModuleParam, contextParam);

  }

  public static AchievementSubjectScreenComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unused")
  private void initialize(final NetworkModule networkModuleParam,
      final SystemModule systemModuleParam,
      final AchievementSubjectScreenModule achievementSubjectScreenModuleParam,
      final Context contextParam) {
    // Each line passes providers assigned on earlier lines, so a provider must be assigned before
    // any line that uses it; otherwise the later factory would receive a null field.
    // DoubleCheck.provider makes each wrapped provider build its value once and return it on every
    // later get().
    this.contextProvider = InstanceFactory.create(contextParam);
    this.dataStoreProvider = DoubleCheck.provider(SystemModule_ProvideDataStore$app_releaseFactory.create(systemModuleParam, contextProvider));
    this.sharedPreferencesProvider = DoubleCheck.provider(SystemModule_ProvideSharedPreferences$app_releaseFactory.create(systemModuleParam, contextProvider));
    this.localStorageProvider = DoubleCheck.provider(SystemModule_ProvideLocalStorage$app_releaseFactory.create(systemModuleParam, dataStoreProvider, sharedPreferencesProvider));
    // Asking for the metrics logger first builds local storage, and with it the DataStore and
    // SharedPreferences.
    this.metricsLoggerProvider = DoubleCheck.provider(SystemModule_ProvidesMetricsLogger$app_releaseFactory.create(systemModuleParam, contextProvider, localStorageProvider));
    this.fabricHttpErrorsInterceptorProvider = DoubleCheck.provider(NetworkModule_FabricHttpErrorsInterceptor$app_releaseFactory.create(networkModuleParam));
    this.okHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClient$app_releaseFactory.create(networkModuleParam, fabricHttpErrorsInterceptorProvider));
    this.gsonBuilderProvider = DoubleCheck.provider(NetworkModule_ProvideGsonBuilder$app_releaseFactory.create(networkModuleParam));
    this.retrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofit$app_releaseFactory.create(networkModuleParam, okHttpClientProvider, gsonBuilderProvider));
    // One memoized API provider serves both repositories below, so they share a single API object
    // and the Retrofit, OkHttpClient and GsonBuilder behind it.
    this.appApiProvider = DoubleCheck.provider(NetworkModule_ProvidesAppApi$app_releaseFactory.create(networkModuleParam, retrofitProvider));
    this.achievementSubjectRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvideAchievementSubjectRepository$app_releaseFactory.create(networkModuleParam, appApiProvider));
    this.loginRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvideLoginRepository$app_releaseFactory.create(networkModuleParam, appApiProvider, localStorageProvider, contextProvider));
    // The login repository built here also reuses the local storage already held by the metrics
    // logger, since both come from the same memoized localStorageProvider.
    this.accountHelperProvider = DoubleCheck.provider(SystemModule_ProvideAccountHelper$app_releaseFactory.create(systemModuleParam, contextProvider, loginRepositoryProvider));
    this.retryManagerProvider = DoubleCheck.provider(SystemModule_ProvideRetryManager$app_releaseFactory.create(systemModuleParam, accountHelperProvider, contextProvider));
    // The presenter takes the subject repository, the account helper and the retry manager. The
    // retry manager was built from the same accountHelperProvider, so both hold one AccountHelper.
    this.providesAchievementSubjectPresenterProvider = DoubleCheck.provider(AchievementSubjectScreenModule_ProvidesAchievementSubjectPresenterFactory.create(achievementSubjectScreenModuleParam, achievementSubjectRepositoryProvider, accountHelperProvider, retryManagerProvider));
  }

  @Override
  public void inject(AchievementsSubjectFragment fragment) {
    injectAchievementsSubjectFragment(fragment);
  }

  private AchievementsSubjectFragment injectAchievementsSubjectFragment(
      AchievementsSubjectFragment instance) {
    // The base-class metrics logger is set before the presenter. Fetching the presenter is what
    // builds the network, repository and account chain the first time a fragment is injected
    // through this component. A later inject reuses every object already built.
    BaseFragment_MembersInjector.injectMetricsLogger(instance, metricsLoggerProvider.get());
    AchievementsSubjectFragment_MembersInjector.injectPresenter(instance, providesAchievementSubjectPresenterProvider.get());
    return instance;
  }

  // Only way to build the component; every create call starts a separate graph with its own
  // memoized objects.
  private static final class Factory implements AchievementSubjectScreenComponent.Factory {
    @Override
    public AchievementSubjectScreenComponent create(Context context) {
      // A null context fails here with NullPointerException, so no module objects are created for
      // it.
      Preconditions.checkNotNull(context);
      return new DaggerAchievementSubjectScreenComponent(new NetworkModule(), new SystemModule(), new AchievementSubjectScreenModule(), context);
    }
  }
}
