/*
 * Builds the dependency graph for the important screen and injects it into ImportantFragment. A
 * factory takes a Context, creates the three modules, and the constructor runs initialize to
 * connect the providers in dependency order. Every binding is wrapped in DoubleCheck, so each
 * object is built lazily on first use and then reused for as long as this component instance
 * lives. The single inject method pulls five values from those providers and passes them to the
 * fragment's member injectors.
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
import ru.jaltatec.sportparent.core.data.ImportantRepository;
import ru.jaltatec.sportparent.core.di.modules.ImportantScreenModule;
import ru.jaltatec.sportparent.core.di.modules.ImportantScreenModule_ProvidesImportantPresenterFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_FabricHttpErrorsInterceptor$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvideGsonBuilder$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvideImportantRepository$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvideLoginRepository$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvideOkHttpClient$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvideRetrofit$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvidesAppApi$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideAccountHelper$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideAttachmentLoggerFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideDataStore$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideLocalStorage$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvidePushNotificationLoggerFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideRetryManager$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideSharedPreferences$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvidesMetricsLogger$app_releaseFactory;
import ru.jaltatec.sportparent.core.metrics.AttachmentLogger;
import ru.jaltatec.sportparent.core.metrics.MetricsLogger;
import ru.jaltatec.sportparent.core.metrics.PushNotificationLogger;
import ru.jaltatec.sportparent.core.network.main.RetryManager;
import ru.jaltatec.sportparent.core.network.main.SportParentApi;
import ru.jaltatec.sportparent.core.storage.LocalStorage;
import ru.jaltatec.sportparent.ui.base.BaseFragment_MembersInjector;
import ru.jaltatec.sportparent.ui.important.ImportantFragment;
import ru.jaltatec.sportparent.ui.important.ImportantFragment_MembersInjector;
import ru.jaltatec.sportparent.ui.important.presenter.ImportantPresenter;
import ru.jaltatec.sportparent.ui.login.LoginRepository;

/**
 * Keeps its own provider per dependency, so separate components made through the factory never
 * share an HTTP client, repository or presenter.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class DaggerImportantScreenComponent implements ImportantScreenComponent {
  // Every provider field below stays null until initialize sets it, which happens inside the
  // constructor.
  private Provider<Interceptor> fabricHttpErrorsInterceptor$app_releaseProvider;

  private Provider<GsonBuilder> provideGsonBuilder$app_releaseProvider;

  private Provider<SportParentApi> providesAppApi$app_releaseProvider;

  private Provider<Retrofit> provideRetrofit$app_releaseProvider;

  private Provider<ImportantRepository> provideImportantRepository$app_releaseProvider;

  private Provider<ImportantPresenter> providesImportantPresenterProvider;

  private Provider<DataStore<Preferences>> provideDataStore$app_releaseProvider;

  private Provider<Context> contextProvider;

  private Provider<SharedPreferences> provideSharedPreferences$app_releaseProvider;

  private Provider<LocalStorage> provideLocalStorage$app_releaseProvider;

  private Provider<MetricsLogger> providesMetricsLogger$app_releaseProvider;

  private Provider<AttachmentLogger> provideAttachmentLoggerProvider;

  private Provider<LoginRepository> provideLoginRepository$app_releaseProvider;

  private Provider<AccountHelper> provideAccountHelper$app_releaseProvider;

  private Provider<OkHttpClient> provideOkHttpClient$app_releaseProvider;

  private Provider<RetryManager> provideRetryManager$app_releaseProvider;

  private Provider<PushNotificationLogger> providePushNotificationLoggerProvider;

  private final DaggerImportantScreenComponent importantScreenComponent = this;

  // Reachable only through Factory.create, which checks the context first.
  private DaggerImportantScreenComponent(NetworkModule networkModuleParam,
      SystemModule systemModuleParam, ImportantScreenModule importantScreenModuleParam,
      Context contextParam) {
    initialize(networkModuleParam, systemModuleParam, importantScreenModuleParam, contextParam);
  }

  public static ImportantScreenComponent.Factory factory() {
    return new DaggerImportantScreenComponent.Factory();
  }

  // Each line passes already-assigned provider fields into the next factory, so moving a line
  // above one it depends on would hand a null provider to that factory. No objects are built here,
  // only lazy caching wrappers.
  @SuppressWarnings("unchecked")
  private void initialize(final NetworkModule networkModuleParam,
      final SystemModule systemModuleParam, final ImportantScreenModule importantScreenModuleParam,
      final Context contextParam) {
    this.contextProvider = InstanceFactory.create(contextParam);
    this.provideDataStore$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideDataStore$app_releaseFactory.create(systemModuleParam, contextProvider));
    this.provideSharedPreferences$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideSharedPreferences$app_releaseFactory.create(systemModuleParam, contextProvider));
    // LocalStorage is assembled from the DataStore and SharedPreferences created from the same
    // context, and is reused by both loggers, both repositories and the push logger.
    this.provideLocalStorage$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideLocalStorage$app_releaseFactory.create(systemModuleParam, provideDataStore$app_releaseProvider, provideSharedPreferences$app_releaseProvider));
    this.providesMetricsLogger$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvidesMetricsLogger$app_releaseFactory.create(systemModuleParam, contextProvider, provideLocalStorage$app_releaseProvider));
    // The attachment logger takes the same context and LocalStorage as the metrics logger, but
    // keeps its own cached instance.
    this.provideAttachmentLoggerProvider = DoubleCheck.provider(SystemModule_ProvideAttachmentLoggerFactory.create(systemModuleParam, contextProvider, provideLocalStorage$app_releaseProvider));
    // The interceptor, HTTP client, GsonBuilder and Retrofit lead to the single SportParentApi
    // shared by ImportantRepository and LoginRepository.
    this.fabricHttpErrorsInterceptor$app_releaseProvider = DoubleCheck.provider(NetworkModule_FabricHttpErrorsInterceptor$app_releaseFactory.create(networkModuleParam));
    this.provideOkHttpClient$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClient$app_releaseFactory.create(networkModuleParam, fabricHttpErrorsInterceptor$app_releaseProvider));
    this.provideGsonBuilder$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideGsonBuilder$app_releaseFactory.create(networkModuleParam));
    this.provideRetrofit$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofit$app_releaseFactory.create(networkModuleParam, provideOkHttpClient$app_releaseProvider, provideGsonBuilder$app_releaseProvider));
    this.providesAppApi$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvidesAppApi$app_releaseFactory.create(networkModuleParam, provideRetrofit$app_releaseProvider));
    // ImportantRepository needs only the API and LocalStorage; unlike the presenter, it takes no
    // account helper or retry manager.
    this.provideImportantRepository$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideImportantRepository$app_releaseFactory.create(networkModuleParam, providesAppApi$app_releaseProvider, provideLocalStorage$app_releaseProvider));
    this.provideLoginRepository$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideLoginRepository$app_releaseFactory.create(networkModuleParam, providesAppApi$app_releaseProvider, provideLocalStorage$app_releaseProvider, contextProvider));
    // AccountHelper depends on LoginRepository and RetryManager on AccountHelper, which fixes the
    // order of these three lines.
    this.provideAccountHelper$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideAccountHelper$app_releaseFactory.create(systemModuleParam, contextProvider, provideLoginRepository$app_releaseProvider));
    this.provideRetryManager$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideRetryManager$app_releaseFactory.create(systemModuleParam, provideAccountHelper$app_releaseProvider, contextProvider));
    // The presenter receives the repository, account helper and retry manager; because it is
    // cached, repeated injections through this component reuse one presenter.
    this.providesImportantPresenterProvider = DoubleCheck.provider(ImportantScreenModule_ProvidesImportantPresenterFactory.create(importantScreenModuleParam, provideImportantRepository$app_releaseProvider, provideAccountHelper$app_releaseProvider, provideRetryManager$app_releaseProvider));
    this.providePushNotificationLoggerProvider = DoubleCheck.provider(SystemModule_ProvidePushNotificationLoggerFactory.create(systemModuleParam, contextProvider, provideLocalStorage$app_releaseProvider));
  }

  @Override
  public void inject(ImportantFragment fragment) {
    injectImportantFragment(fragment);
  }

  // The first call builds everything the fragment needs through the providers' get calls, starting
  // with the LocalStorage chain for the loggers and then the network and account chain for the
  // presenter; later calls return the cached objects.
  private ImportantFragment injectImportantFragment(ImportantFragment instance) {
    BaseFragment_MembersInjector.injectMetricsLogger(instance, providesMetricsLogger$app_releaseProvider.get());
    // Reads the same cached provider as the line above, so the base-class field and this fragment
    // field hold one identical MetricsLogger instance.
    ImportantFragment_MembersInjector.injectLogger(instance, providesMetricsLogger$app_releaseProvider.get());
    ImportantFragment_MembersInjector.injectAttachmentLogger(instance, provideAttachmentLoggerProvider.get());
    ImportantFragment_MembersInjector.injectPresenter(instance, providesImportantPresenterProvider.get());
    ImportantFragment_MembersInjector.injectPushNotificationLogger(instance, providePushNotificationLoggerProvider.get());
    return instance;
  }

  // Supplies new module instances on every create call, so callers pass only a Context.
  private static final class Factory implements ImportantScreenComponent.Factory {
    @Override
    public ImportantScreenComponent create(Context context) {
      // A null context fails here with NullPointerException before any module is constructed.
      Preconditions.checkNotNull(context);
      return new DaggerImportantScreenComponent(new NetworkModule(), new SystemModule(), new ImportantScreenModule(), context);
    }
  }
}
