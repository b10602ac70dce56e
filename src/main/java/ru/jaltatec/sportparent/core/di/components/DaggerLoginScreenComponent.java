/*
 * Builds the object graph for the login screen and fills a LoginFragment's injected members from
 * it. A Factory passes fresh network, system and login-screen modules plus a Context to the
 * constructor, and initialize wires one provider per dependency. Each provider except the context
 * one wraps a module factory in DoubleCheck, so its object is built on the first get() and that
 * same object is returned afterwards. Nothing is constructed until inject runs. The cached objects
 * live in this component's fields, so sharing holds within one component instance only.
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
import ru.jaltatec.sportparent.core.di.modules.LoginScreenModule;
import ru.jaltatec.sportparent.core.di.modules.LoginScreenModule_ProvidesLoginPresenterFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_FabricHttpErrorsInterceptor$app_releaseFactory;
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
import ru.jaltatec.sportparent.ui.base.BaseFragment_MembersInjector;
import ru.jaltatec.sportparent.ui.login.LoginFragment;
import ru.jaltatec.sportparent.ui.login.LoginFragment_MembersInjector;
import ru.jaltatec.sportparent.ui.login.LoginPresenter;
import ru.jaltatec.sportparent.ui.login.LoginRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerLoginScreenComponent implements LoginScreenComponent {
  private final DaggerLoginScreenComponent loginScreenComponent = this;

  // This is the only provider not wrapped in DoubleCheck. It hands back the Context given to
  // Factory.create, which several module factories below read.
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

  private Provider<LoginPresenter> providesLoginPresenterProvider;

  // The constructor is private so instances come only from Factory.create, which supplies the
  // modules. All wiring is left to initialize.
  private DaggerLoginScreenComponent(NetworkModule networkModuleParam,
      SystemModule systemModuleParam, LoginScreenModule loginScreenModuleParam, Context contextParam) {

    initialize(networkModuleParam, systemModuleParam, loginScreenModuleParam, contextParam);

  }

  // Each call returns a new Factory. Each create call on it yields a separate component with its
  // own cached objects.
  public static LoginScreenComponent.Factory factory() {
    return new Factory();
  }

  // Assignment order here is dependency order, because each factory keeps the provider objects
  // passed to it at this moment. A provider must be assigned before any later line hands it on.
  // Moving the LocalStorage line below the MetricsLogger line, for example, would give that
  // factory a null provider. The order in which the fields are declared does not matter:
  // providesAppApi is declared before provideRetrofit but must be assigned after it.
  @SuppressWarnings("unchecked")
  private void initialize(final NetworkModule networkModuleParam,
      final SystemModule systemModuleParam, final LoginScreenModule loginScreenModuleParam,
      final Context contextParam) {
    this.contextProvider = InstanceFactory.create(contextParam);
    // DataStore and SharedPreferences are both built from the context and are used here only to
    // build LocalStorage.
    this.provideDataStore$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideDataStore$app_releaseFactory.create(systemModuleParam, contextProvider));
    this.provideSharedPreferences$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideSharedPreferences$app_releaseFactory.create(systemModuleParam, contextProvider));
    this.provideLocalStorage$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideLocalStorage$app_releaseFactory.create(systemModuleParam, provideDataStore$app_releaseProvider, provideSharedPreferences$app_releaseProvider));
    // MetricsLogger gets the same cached LocalStorage that the repository receives below.
    this.providesMetricsLogger$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvidesMetricsLogger$app_releaseFactory.create(systemModuleParam, contextProvider, provideLocalStorage$app_releaseProvider));
    this.fabricHttpErrorsInterceptor$app_releaseProvider = DoubleCheck.provider(NetworkModule_FabricHttpErrorsInterceptor$app_releaseFactory.create(networkModuleParam));
    this.provideOkHttpClient$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClient$app_releaseFactory.create(networkModuleParam, fabricHttpErrorsInterceptor$app_releaseProvider));
    this.provideGsonBuilder$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideGsonBuilder$app_releaseFactory.create(networkModuleParam));
    this.provideRetrofit$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofit$app_releaseFactory.create(networkModuleParam, provideOkHttpClient$app_releaseProvider, provideGsonBuilder$app_releaseProvider));
    this.providesAppApi$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvidesAppApi$app_releaseFactory.create(networkModuleParam, provideRetrofit$app_releaseProvider));
    // The repository takes the API, LocalStorage and Context. One cached instance is shared by the
    // account helper and the presenter.
    this.provideLoginRepository$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideLoginRepository$app_releaseFactory.create(networkModuleParam, providesAppApi$app_releaseProvider, provideLocalStorage$app_releaseProvider, contextProvider));
    this.provideAccountHelper$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideAccountHelper$app_releaseFactory.create(systemModuleParam, contextProvider, provideLoginRepository$app_releaseProvider));
    // RetryManager needs AccountHelper, and AccountHelper needs the repository, so this chain must
    // already be wired.
    this.provideRetryManager$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideRetryManager$app_releaseFactory.create(systemModuleParam, provideAccountHelper$app_releaseProvider, contextProvider));
    // Within this component the presenter receives the same repository, account helper and retry
    // manager instances that the other providers hand out.
    this.providesLoginPresenterProvider = DoubleCheck.provider(LoginScreenModule_ProvidesLoginPresenterFactory.create(loginScreenModuleParam, provideLoginRepository$app_releaseProvider, provideAccountHelper$app_releaseProvider, provideRetryManager$app_releaseProvider));
  }

  @Override
  public void inject(LoginFragment fragment) {
    // The helper's return value is discarded because the fragment is filled in place.
    injectLoginFragment(fragment);
  }

  private LoginFragment injectLoginFragment(LoginFragment instance) {
    // Each get() builds the object on the first call and returns the cached one after that.
    // Injecting two fragments through one component therefore gives both the same logger and
    // presenter. The base-class member is set before the screen's own member.
    BaseFragment_MembersInjector.injectMetricsLogger(instance, providesMetricsLogger$app_releaseProvider.get());
    // This get() is what first builds the network side: the interceptor, OkHttpClient,
    // GsonBuilder, Retrofit and API, then the repository, account helper, retry manager and
    // presenter.
    LoginFragment_MembersInjector.injectPresenter(instance, providesLoginPresenterProvider.get());
    return instance;
  }

  private static final class Factory implements LoginScreenComponent.Factory {
    @Override
    public LoginScreenComponent create(Context context) {
      // A null context fails here, before any module is created.
      Preconditions.checkNotNull(context);
      // Fresh module instances are made on every call, so no module objects are shared between
      // components made by separate create calls.
      return new DaggerLoginScreenComponent(new NetworkModule(), new SystemModule(), new LoginScreenModule(), context);
    }
  }
}
