/*
 * Builds the object graph for the profile screen and injects a ProfileFragment with a metrics
 * logger, a presenter and a letter avatar. The static factory() returns a Factory. Its
 * create(Context) makes fresh NetworkModule, SystemModule and ProfileScreenModule instances and
 * passes them, with the context, to the private constructor, which wires every provider in
 * initialize. Providers are wired in dependency order but stay lazy: nothing is built until inject
 * calls get(). After that, each DoubleCheck-wrapped provider keeps its first instance for the life
 * of this component. Each create() call builds a new component, so separate components share no
 * instances.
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
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvideProfileRepository$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvideRetrofit$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvidesAppApi$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.ProfileScreenModule;
import ru.jaltatec.sportparent.core.di.modules.ProfileScreenModule_ProvideProfilePresenterFactory;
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
import ru.jaltatec.sportparent.ui.base.BaseFragment_MembersInjector;
import ru.jaltatec.sportparent.ui.login.LoginRepository;
import ru.jaltatec.sportparent.ui.profile.ProfileFragment;
import ru.jaltatec.sportparent.ui.profile.ProfileFragment_MembersInjector;
import ru.jaltatec.sportparent.ui.profile.ProfilePresenter;
import ru.jaltatec.sportparent.ui.profile.ProfileRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerProfileScreenComponent implements ProfileScreenComponent {
  private final DaggerProfileScreenComponent profileScreenComponent = this;

  // Hands the context passed to create to the module factories as a Provider, returning that same
  // object on every get().
  private Provider<Context> contextProvider;

  // Each provider field is assigned once, in initialize; the wiring order there, not the field
  // order here, is what dependencies rely on.
  private Provider<ProfileRepository> provideProfileRepository$app_releaseProvider;

  private Provider<ProfilePresenter> provideProfilePresenterProvider;

  private Provider<LetterAvatar> provideLetterAvatar$app_releaseProvider;

  private Provider<MetricsLogger> providesMetricsLogger$app_releaseProvider;

  private Provider<DataStore<Preferences>> provideDataStore$app_releaseProvider;

  private Provider<SharedPreferences> provideSharedPreferences$app_releaseProvider;

  private Provider<LocalStorage> provideLocalStorage$app_releaseProvider;

  private Provider<GsonBuilder> provideGsonBuilder$app_releaseProvider;

  private Provider<SportParentApi> providesAppApi$app_releaseProvider;

  private Provider<Retrofit> provideRetrofit$app_releaseProvider;

  private Provider<Interceptor> fabricHttpErrorsInterceptor$app_releaseProvider;

  private Provider<OkHttpClient> provideOkHttpClient$app_releaseProvider;

  private Provider<LoginRepository> provideLoginRepository$app_releaseProvider;

  private Provider<AccountHelper> provideAccountHelper$app_releaseProvider;

  private Provider<RetryManager> provideRetryManager$app_releaseProvider;

  // Reached only through Factory.create, which has already rejected a null context; the three
  // modules are used while initialize runs and are not stored afterwards.
  private DaggerProfileScreenComponent(NetworkModule networkModuleParam,
      SystemModule systemModuleParam, ProfileScreenModule profileScreenModuleParam,
      Context contextParam) {

    initialize(networkModuleParam, systemModuleParam, profileScreenModuleParam, contextParam);

  }

  // The returned Factory can be used repeatedly; every create call yields an independent component
  // with its own memoized instances.
  public static ProfileScreenComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final NetworkModule networkModuleParam,
      final SystemModule systemModuleParam, final ProfileScreenModule profileScreenModuleParam,
      final Context contextParam) {
    // Must come first because most factories below take contextProvider, and each create captures
    // the provider reference passed at that moment; if this field were still unassigned, those
    // factories would receive null.
    this.contextProvider = InstanceFactory.create(contextParam);
    this.provideDataStore$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideDataStore$app_releaseFactory.create(systemModuleParam, contextProvider));
    this.provideSharedPreferences$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideSharedPreferences$app_releaseFactory.create(systemModuleParam, contextProvider));
    // Combines the DataStore and SharedPreferences providers assigned on the two lines above, so
    // those must exist first; being memoized, one LocalStorage serves the metrics logger and both
    // repositories.
    this.provideLocalStorage$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideLocalStorage$app_releaseFactory.create(systemModuleParam, provideDataStore$app_releaseProvider, provideSharedPreferences$app_releaseProvider));
    this.providesMetricsLogger$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvidesMetricsLogger$app_releaseFactory.create(systemModuleParam, contextProvider, provideLocalStorage$app_releaseProvider));
    // Network chain: the interceptor feeds OkHttpClient, which together with the GsonBuilder feeds
    // Retrofit, which yields the SportParentApi; each link needs the previous field already
    // assigned.
    this.fabricHttpErrorsInterceptor$app_releaseProvider = DoubleCheck.provider(NetworkModule_FabricHttpErrorsInterceptor$app_releaseFactory.create(networkModuleParam));
    this.provideOkHttpClient$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClient$app_releaseFactory.create(networkModuleParam, fabricHttpErrorsInterceptor$app_releaseProvider));
    this.provideGsonBuilder$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideGsonBuilder$app_releaseFactory.create(networkModuleParam));
    this.provideRetrofit$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofit$app_releaseFactory.create(networkModuleParam, provideOkHttpClient$app_releaseProvider, provideGsonBuilder$app_releaseProvider));
    this.providesAppApi$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvidesAppApi$app_releaseFactory.create(networkModuleParam, provideRetrofit$app_releaseProvider));
    // ProfileRepository and LoginRepository are given the same memoized API and LocalStorage
    // providers, so once built they share one SportParentApi and one LocalStorage.
    this.provideProfileRepository$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideProfileRepository$app_releaseFactory.create(networkModuleParam, providesAppApi$app_releaseProvider, provideLocalStorage$app_releaseProvider));
    this.provideLoginRepository$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideLoginRepository$app_releaseFactory.create(networkModuleParam, providesAppApi$app_releaseProvider, provideLocalStorage$app_releaseProvider, contextProvider));
    // AccountHelper needs the LoginRepository provider and RetryManager needs the AccountHelper
    // provider, so these lines must keep this order; the presenter below receives the same
    // memoized AccountHelper provider as RetryManager.
    this.provideAccountHelper$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideAccountHelper$app_releaseFactory.create(systemModuleParam, contextProvider, provideLoginRepository$app_releaseProvider));
    this.provideRetryManager$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideRetryManager$app_releaseFactory.create(systemModuleParam, provideAccountHelper$app_releaseProvider, contextProvider));
    this.provideProfilePresenterProvider = DoubleCheck.provider(ProfileScreenModule_ProvideProfilePresenterFactory.create(profileScreenModuleParam, provideProfileRepository$app_releaseProvider, provideRetryManager$app_releaseProvider, provideAccountHelper$app_releaseProvider));
    // Depends only on the context, so its place after the presenter is not required by any
    // dependency.
    this.provideLetterAvatar$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideLetterAvatar$app_releaseFactory.create(systemModuleParam, contextProvider));
  }

  @Override
  public void inject(ProfileFragment fragment) {
    injectProfileFragment(fragment);
  }

  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    // This first get() builds DataStore, SharedPreferences and LocalStorage through the metrics
    // logger's chain. The presenter's get() then reuses that LocalStorage and builds the network
    // and account objects. Injecting the same or another fragment again through this component
    // hands out the same three instances.
    BaseFragment_MembersInjector.injectMetricsLogger(instance, providesMetricsLogger$app_releaseProvider.get());
    ProfileFragment_MembersInjector.injectPresenter(instance, provideProfilePresenterProvider.get());
    ProfileFragment_MembersInjector.injectLetterAvatar(instance, provideLetterAvatar$app_releaseProvider.get());
    return instance;
  }

  private static final class Factory implements ProfileScreenComponent.Factory {
    @Override
    public ProfileScreenComponent create(Context context) {
      // Throws NullPointerException for a null context before any module or provider is created.
      Preconditions.checkNotNull(context);
      return new DaggerProfileScreenComponent(new NetworkModule(), new SystemModule(), new ProfileScreenModule(), context);
    }
  }
}
