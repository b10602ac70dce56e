/*
 * Builds the object graph for the password-activation screen and fills an
 * ActivatePasswordFragment's logger and presenter from it. The Factory checks the Context, creates
 * new network, system and screen modules, and the constructor hands them to initialize. initialize
 * stores thirteen DoubleCheck-wrapped providers around the context provider, so each object is
 * built on its first get() and cached for this component's lifetime. inject then reads the metrics
 * logger and the presenter, and those reads cause storage, HTTP, API, repository, account and
 * retry objects to be created on demand. A second component made by another create call builds its
 * own separate set.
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
import ru.jaltatec.sportparent.core.di.modules.NetworkModule;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_FabricHttpErrorsInterceptor$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvideGsonBuilder$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvideLoginRepository$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvideOkHttpClient$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvideRetrofit$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvidesAppApi$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.PasswordActivationScreenModule;
import ru.jaltatec.sportparent.core.di.modules.PasswordActivationScreenModule_ProvidesPasswordActivationPresenterFactory;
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
import ru.jaltatec.sportparent.ui.base.BaseFragment_MembersInjector;
import ru.jaltatec.sportparent.ui.login.LoginRepository;
import ru.jaltatec.sportparent.ui.login.passwordActivation.ActivatePasswordFragment;
import ru.jaltatec.sportparent.ui.login.passwordActivation.ActivatePasswordFragment_MembersInjector;
import ru.jaltatec.sportparent.ui.login.passwordActivation.PasswordActivationPresenter;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerPasswordActivationScreenComponent implements PasswordActivationScreenComponent {
  private final DaggerPasswordActivationScreenComponent passwordActivationScreenComponent = this;

  // This provider returns the Context passed to Factory.create. It is not wrapped in DoubleCheck,
  // because wrapping would not change what it returns.
  private Provider<Context> contextProvider;

  private Provider<DataStore<Preferences>> provideDataStore$app_releaseProvider;

  private Provider<SharedPreferences> provideSharedPreferences$app_releaseProvider;

  private Provider<LocalStorage> provideLocalStorage$app_releaseProvider;

  private Provider<MetricsLogger> providesMetricsLogger$app_releaseProvider;

  private Provider<Interceptor> fabricHttpErrorsInterceptor$app_releaseProvider;

  private Provider<OkHttpClient> provideOkHttpClient$app_releaseProvider;

  private Provider<GsonBuilder> provideGsonBuilder$app_releaseProvider;

  private Provider<SportParentApi> providesAppApi$app_releaseProvider;

  private Provider<Retrofit> provideRetrofit$app_releaseProvider;

  private Provider<LoginRepository> provideLoginRepository$app_releaseProvider;

  private Provider<AccountHelper> provideAccountHelper$app_releaseProvider;

  private Provider<RetryManager> provideRetryManager$app_releaseProvider;

  private Provider<PasswordActivationPresenter> providesPasswordActivationPresenterProvider;

  // The constructor only forwards its arguments. Any object built later comes from the providers
  // that initialize sets up.
  private DaggerPasswordActivationScreenComponent(NetworkModule networkModuleParam,
      SystemModule systemModuleParam, PasswordActivationScreenModule passwordActivationScreenModuleParam,
      Context contextParam) {

    initialize(networkModuleParam, systemModuleParam, passwordActivationScreenModuleParam, contextParam);

  }

  // This is the entry point for callers: factory().create(context) yields a ready component.
  public static PasswordActivationScreenComponent.Factory factory() {
    return new Factory();
  }

  // Each line passes earlier fields into a module factory, which keeps those provider references.
  // Every field must therefore be assigned before a later line uses it. The Retrofit provider, for
  // instance, must precede the API provider even though the fields are declared the other way
  // round.
  @SuppressWarnings("unchecked")
  private void initialize(final NetworkModule networkModuleParam,
      final SystemModule systemModuleParam,
      final PasswordActivationScreenModule passwordActivationScreenModuleParam,
      final Context contextParam) {
    this.contextProvider = InstanceFactory.create(contextParam);
    // DataStore and SharedPreferences both come from the context and exist here only to feed
    // LocalStorage.
    this.provideDataStore$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideDataStore$app_releaseFactory.create(systemModuleParam, contextProvider));
    this.provideSharedPreferences$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideSharedPreferences$app_releaseFactory.create(systemModuleParam, contextProvider));
    // A single LocalStorage instance serves both the metrics logger and the repository.
    this.provideLocalStorage$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideLocalStorage$app_releaseFactory.create(systemModuleParam, provideDataStore$app_releaseProvider, provideSharedPreferences$app_releaseProvider));
    this.providesMetricsLogger$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvidesMetricsLogger$app_releaseFactory.create(systemModuleParam, contextProvider, provideLocalStorage$app_releaseProvider));
    this.fabricHttpErrorsInterceptor$app_releaseProvider = DoubleCheck.provider(NetworkModule_FabricHttpErrorsInterceptor$app_releaseFactory.create(networkModuleParam));
    // The interceptor is cached separately and then passed into the OkHttpClient, so one
    // interceptor object belongs to one client per component.
    this.provideOkHttpClient$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClient$app_releaseFactory.create(networkModuleParam, fabricHttpErrorsInterceptor$app_releaseProvider));
    this.provideGsonBuilder$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideGsonBuilder$app_releaseFactory.create(networkModuleParam));
    // Retrofit is assembled from the cached client and GsonBuilder, and the API on the next line
    // is derived from that Retrofit.
    this.provideRetrofit$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofit$app_releaseFactory.create(networkModuleParam, provideOkHttpClient$app_releaseProvider, provideGsonBuilder$app_releaseProvider));
    this.providesAppApi$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvidesAppApi$app_releaseFactory.create(networkModuleParam, provideRetrofit$app_releaseProvider));
    // The repository combines the API, LocalStorage and Context. Its cached instance feeds the
    // account helper and the presenter alike.
    this.provideLoginRepository$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideLoginRepository$app_releaseFactory.create(networkModuleParam, providesAppApi$app_releaseProvider, provideLocalStorage$app_releaseProvider, contextProvider));
    this.provideAccountHelper$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideAccountHelper$app_releaseFactory.create(systemModuleParam, contextProvider, provideLoginRepository$app_releaseProvider));
    // RetryManager depends on AccountHelper. AccountHelper is therefore built here even though the
    // presenter below does not receive it directly.
    this.provideRetryManager$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideRetryManager$app_releaseFactory.create(systemModuleParam, provideAccountHelper$app_releaseProvider, contextProvider));
    // Unlike the login presenter, this presenter receives only the repository and the retry
    // manager.
    this.providesPasswordActivationPresenterProvider = DoubleCheck.provider(PasswordActivationScreenModule_ProvidesPasswordActivationPresenterFactory.create(passwordActivationScreenModuleParam, provideLoginRepository$app_releaseProvider, provideRetryManager$app_releaseProvider));
  }

  @Override
  public void inject(ActivatePasswordFragment fragment) {
    // The private helper's returned fragment is discarded, because injection mutates the argument.
    injectActivatePasswordFragment(fragment);
  }

  private ActivatePasswordFragment injectActivatePasswordFragment(ActivatePasswordFragment instance) {
    // The first get() builds DataStore, SharedPreferences, LocalStorage and then MetricsLogger.
    // Later injections through the same component reuse all four.
    BaseFragment_MembersInjector.injectMetricsLogger(instance, providesMetricsLogger$app_releaseProvider.get());
    // The first presenter get() triggers the network chain: interceptor, client, Gson builder,
    // Retrofit, API, repository, account helper, retry manager, then the presenter. Two fragments
    // injected by one component receive the same presenter.
    ActivatePasswordFragment_MembersInjector.injectPresenter(instance, providesPasswordActivationPresenterProvider.get());
    return instance;
  }

  private static final class Factory implements PasswordActivationScreenComponent.Factory {
    @Override
    public PasswordActivationScreenComponent create(Context context) {
      // A null context is rejected here, before any module or provider exists.
      Preconditions.checkNotNull(context);
      // Each call creates new modules and a new component, so cached objects are never shared
      // between components made by separate calls.
      return new DaggerPasswordActivationScreenComponent(new NetworkModule(), new SystemModule(), new PasswordActivationScreenModule(), context);
    }
  }
}
