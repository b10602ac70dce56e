/*
 * Builds the object graph for the achievements screen from an Android Context and uses it to fill
 * an AchievementsFragment. factory() creates the component with new module instances, and the
 * constructor runs initialize, which only wires providers together; objects are built later, on
 * the first get() made inside inject. Storage, metrics, network (OkHttp, Gson, Retrofit, API) and
 * account providers feed the presenter provider. Every provider except the context one is
 * memoized, so within one component each type is built at most once and shared by all its
 * consumers. A second component made by the factory builds its own separate set.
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
import ru.jaltatec.sportparent.core.data.AchievementRepository;
import ru.jaltatec.sportparent.core.di.modules.AchievementScreenModule;
import ru.jaltatec.sportparent.core.di.modules.AchievementScreenModule_ProvidesAchievmentPresenterFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_FabricHttpErrorsInterceptor$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvideAchievmentRepository$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvideGsonBuilder$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvideLoginRepository$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvideOkHttpClient$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvideRetrofit$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvidesAppApi$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideAccountHelper$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideDataStore$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideLetterAvatar$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideLocalStorage$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideRetryManager$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideSharedPreferences$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvidesMetricsLogger$app_releaseFactory;
import ru.jaltatec.sportparent.core.metrics.MetricsLogger;
import ru.jaltatec.sportparent.core.network.main.RetryManager;
import ru.jaltatec.sportparent.core.network.main.SportParentApi;
import ru.jaltatec.sportparent.core.storage.LocalStorage;
import ru.jaltatec.sportparent.core.utils.LetterAvatar;
import ru.jaltatec.sportparent.ui.achievements.presenter.AchievementsPresenter;
import ru.jaltatec.sportparent.ui.achievements.view.AchievementsFragment;
import ru.jaltatec.sportparent.ui.achievements.view.AchievementsFragment_MembersInjector;
import ru.jaltatec.sportparent.ui.base.BaseFragment_MembersInjector;
import ru.jaltatec.sportparent.ui.login.LoginRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAchievementScreenComponent implements AchievementScreenComponent {
  private final DaggerAchievementScreenComponent achievementScreenComponent = this;

  // Wraps the Context passed to the factory; every context-taking provider below reads this same
  // instance.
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

  private Provider<AchievementRepository> achievmentRepositoryProvider;

  private Provider<LoginRepository> loginRepositoryProvider;

  private Provider<AccountHelper> accountHelperProvider;

  private Provider<RetryManager> retryManagerProvider;

  private Provider<AchievementsPresenter> providesAchievmentPresenterProvider;

  private Provider<LetterAvatar> letterAvatarProvider;

  // Private, so a component is only obtained through factory(), which supplies new module objects
  // and a null-checked context.
  private DaggerAchievementScreenComponent(NetworkModule networkModuleParam,
      SystemModule systemModuleParam, AchievementScreenModule achievementScreenModuleParam,
      Context contextParam) {
    initialize(networkModuleParam, systemModuleParam, achievementScreenModuleParam, contextParam);

  }

  public static AchievementScreenComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unused")
  private void initialize(final NetworkModule networkModuleParam,
      final SystemModule systemModuleParam,
      final AchievementScreenModule achievementScreenModuleParam, final Context contextParam) {
    // Order matters: each factory call receives provider fields assigned on earlier lines, and a
    // field not yet assigned is still null, so moving a line above one of its inputs would hand
    // that factory null. DoubleCheck.provider memoizes: the first get() runs the module method,
    // and later calls return that same object.
    this.contextProvider = InstanceFactory.create(contextParam);
    this.dataStoreProvider = DoubleCheck.provider(SystemModule_ProvideDataStore$app_releaseFactory.create(systemModuleParam, contextProvider));
    this.sharedPreferencesProvider = DoubleCheck.provider(SystemModule_ProvideSharedPreferences$app_releaseFactory.create(systemModuleParam, contextProvider));
    this.localStorageProvider = DoubleCheck.provider(SystemModule_ProvideLocalStorage$app_releaseFactory.create(systemModuleParam, dataStoreProvider, sharedPreferencesProvider));
    // The metrics logger needs local storage, which needs both the DataStore and SharedPreferences
    // providers, so the first request for the logger can build all three.
    this.metricsLoggerProvider = DoubleCheck.provider(SystemModule_ProvidesMetricsLogger$app_releaseFactory.create(systemModuleParam, contextProvider, localStorageProvider));
    this.fabricHttpErrorsInterceptorProvider = DoubleCheck.provider(NetworkModule_FabricHttpErrorsInterceptor$app_releaseFactory.create(networkModuleParam));
    this.okHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClient$app_releaseFactory.create(networkModuleParam, fabricHttpErrorsInterceptorProvider));
    this.gsonBuilderProvider = DoubleCheck.provider(NetworkModule_ProvideGsonBuilder$app_releaseFactory.create(networkModuleParam));
    this.retrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofit$app_releaseFactory.create(networkModuleParam, okHttpClientProvider, gsonBuilderProvider));
    // appApiProvider is passed to both the achievement repository and the login repository, so
    // both use one API object built from one Retrofit, one OkHttpClient and one GsonBuilder.
    this.appApiProvider = DoubleCheck.provider(NetworkModule_ProvidesAppApi$app_releaseFactory.create(networkModuleParam, retrofitProvider));
    this.achievmentRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvideAchievmentRepository$app_releaseFactory.create(networkModuleParam, appApiProvider));
    this.loginRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvideLoginRepository$app_releaseFactory.create(networkModuleParam, appApiProvider, localStorageProvider, contextProvider));
    // accountHelperProvider is handed to both the retry manager and the presenter. Because it is
    // memoized, both receive the same AccountHelper, which in turn holds the same login
    // repository.
    this.accountHelperProvider = DoubleCheck.provider(SystemModule_ProvideAccountHelper$app_releaseFactory.create(systemModuleParam, contextProvider, loginRepositoryProvider));
    this.retryManagerProvider = DoubleCheck.provider(SystemModule_ProvideRetryManager$app_releaseFactory.create(systemModuleParam, accountHelperProvider, contextProvider));
    // The presenter is memoized as well, so two fragments injected through one component receive
    // the same presenter object.
    this.providesAchievmentPresenterProvider = DoubleCheck.provider(AchievementScreenModule_ProvidesAchievmentPresenterFactory.create(achievementScreenModuleParam, achievmentRepositoryProvider, accountHelperProvider, retryManagerProvider));
    // The letter avatar depends only on the context and is independent of the network chain.
    this.letterAvatarProvider = DoubleCheck.provider(SystemModule_ProvideLetterAvatar$app_releaseFactory.create(systemModuleParam, contextProvider));
  }

  @Override
  public void inject(AchievementsFragment fragment) {
    injectAchievementsFragment(fragment);
  }

  private AchievementsFragment injectAchievementsFragment(AchievementsFragment instance) {
    // Fields are set in this order: base-class metrics logger, presenter, letter avatar, then
    // logger. The first and last calls both read metricsLoggerProvider, so the base and fragment
    // logger fields end up holding the same object. The presenter get() on the next line is what
    // triggers construction of the repository, API, Retrofit, OkHttp, login and account objects,
    // unless an earlier inject already built them.
    BaseFragment_MembersInjector.injectMetricsLogger(instance, metricsLoggerProvider.get());
    AchievementsFragment_MembersInjector.injectPresenter(instance, providesAchievmentPresenterProvider.get());
    AchievementsFragment_MembersInjector.injectLetterAvatar(instance, letterAvatarProvider.get());
    AchievementsFragment_MembersInjector.injectLogger(instance, metricsLoggerProvider.get());
    return instance;
  }

  // Only route to a new component; each create call yields an independent graph.
  private static final class Factory implements AchievementScreenComponent.Factory {
    @Override
    public AchievementScreenComponent create(Context context) {
      // A null context throws NullPointerException here, before any module or provider is created.
      Preconditions.checkNotNull(context);
      return new DaggerAchievementScreenComponent(new NetworkModule(), new SystemModule(), new AchievementScreenModule(), context);
    }
  }
}
