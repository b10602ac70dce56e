/*
 * Builds the object graph for the schedule screen and injects a ScheduleFragment with a metrics
 * logger (set twice, through the base and the screen injector), a date formatter, a presenter and
 * an attachment logger. factory().create(Context) makes fresh modules and a new component. The
 * constructor stores the SystemModule and the context for the unmemoized Locale and DateFormatter
 * methods, then initialize wires the memoized providers in dependency order. Providers build
 * nothing until inject calls get(); after that each keeps one instance for this component's
 * lifetime, while the date formatter is fetched anew on every injection.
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

import java.util.Locale;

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
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvideScheduleRepository$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvidesAppApi$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.ScheduleScreenModule;
import ru.jaltatec.sportparent.core.di.modules.ScheduleScreenModule_ProvideSchedulePresenterFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideAccountHelper$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideAttachmentLoggerFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideDataStore$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideDateFormatter$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideLocalStorage$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideLocale$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideRetryManager$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideSharedPreferences$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvidesMetricsLogger$app_releaseFactory;
import ru.jaltatec.sportparent.core.metrics.AttachmentLogger;
import ru.jaltatec.sportparent.core.metrics.MetricsLogger;
import ru.jaltatec.sportparent.core.network.main.RetryManager;
import ru.jaltatec.sportparent.core.network.main.SportParentApi;
import ru.jaltatec.sportparent.core.storage.LocalStorage;
import ru.jaltatec.sportparent.core.utils.DateFormatter;
import ru.jaltatec.sportparent.domain.repository.schedule.ScheduleRepository;
import ru.jaltatec.sportparent.ui.base.BaseFragment_MembersInjector;
import ru.jaltatec.sportparent.ui.login.LoginRepository;
import ru.jaltatec.sportparent.ui.schedule.ScheduleFragment;
import ru.jaltatec.sportparent.ui.schedule.ScheduleFragment_MembersInjector;
import ru.jaltatec.sportparent.ui.schedule.SchedulePresenter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerScheduleScreenComponent implements ScheduleScreenComponent {
  // Kept, together with the context below, because locale() and dateFormatter() call the module
  // directly instead of going through a stored provider.
  private final SystemModule systemModule;

  private final Context context;

  private final DaggerScheduleScreenComponent scheduleScreenComponent = this;

  // Returns the context passed to create on every get(); most factories in initialize take it.
  private Provider<Context> contextProvider;

  private Provider<ScheduleRepository> provideScheduleRepository$app_releaseProvider;

  private Provider<SchedulePresenter> provideSchedulePresenterProvider;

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

  // Not needed by the presenter chain; it shares the memoized LocalStorage with the metrics
  // logger.
  private Provider<AttachmentLogger> provideAttachmentLoggerProvider;

  // The SystemModule and context are stored before initialize so the later locale() and
  // dateFormatter() calls have them; the network and screen modules are used only while initialize
  // runs.
  private DaggerScheduleScreenComponent(NetworkModule networkModuleParam,
      SystemModule systemModuleParam, ScheduleScreenModule scheduleScreenModuleParam,
      Context contextParam) {
    this.systemModule = systemModuleParam;
    this.context = contextParam;
    initialize(networkModuleParam, systemModuleParam, scheduleScreenModuleParam, contextParam);

  }

  // Each create on the returned Factory gives an independent component, so two schedule screens
  // built this way hold separate OkHttpClient, LocalStorage and presenter instances.
  public static ScheduleScreenComponent.Factory factory() {
    return new Factory();
  }

  // Not memoized: each call goes to the module again with the stored SystemModule and context.
  private Locale locale() {
    return SystemModule_ProvideLocale$app_releaseFactory.provideLocale$app_release(systemModule, context);
  }

  // Asks the module for a formatter built from a freshly obtained Locale; nothing here caches the
  // result, so each injection makes both calls again.
  private DateFormatter dateFormatter() {
    return SystemModule_ProvideDateFormatter$app_releaseFactory.provideDateFormatter$app_release(systemModule, locale());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final NetworkModule networkModuleParam,
      final SystemModule systemModuleParam, final ScheduleScreenModule scheduleScreenModuleParam,
      final Context contextParam) {
    // Must come first because most factories below take contextProvider, and each create captures
    // the provider reference passed at that moment; if this field were still unassigned, those
    // factories would receive null.
    this.contextProvider = InstanceFactory.create(contextParam);
    this.provideDataStore$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideDataStore$app_releaseFactory.create(systemModuleParam, contextProvider));
    this.provideSharedPreferences$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideSharedPreferences$app_releaseFactory.create(systemModuleParam, contextProvider));
    // Needs the DataStore and SharedPreferences providers from the two lines above; memoizing it
    // lets the metrics logger, both repositories and the attachment logger share one LocalStorage.
    this.provideLocalStorage$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideLocalStorage$app_releaseFactory.create(systemModuleParam, provideDataStore$app_releaseProvider, provideSharedPreferences$app_releaseProvider));
    this.providesMetricsLogger$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvidesMetricsLogger$app_releaseFactory.create(systemModuleParam, contextProvider, provideLocalStorage$app_releaseProvider));
    // Interceptor, OkHttpClient, GsonBuilder, Retrofit, API: each step needs the field assigned
    // before it, so this block cannot be reordered.
    this.fabricHttpErrorsInterceptor$app_releaseProvider = DoubleCheck.provider(NetworkModule_FabricHttpErrorsInterceptor$app_releaseFactory.create(networkModuleParam));
    this.provideOkHttpClient$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClient$app_releaseFactory.create(networkModuleParam, fabricHttpErrorsInterceptor$app_releaseProvider));
    this.provideGsonBuilder$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideGsonBuilder$app_releaseFactory.create(networkModuleParam));
    this.provideRetrofit$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofit$app_releaseFactory.create(networkModuleParam, provideOkHttpClient$app_releaseProvider, provideGsonBuilder$app_releaseProvider));
    this.providesAppApi$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvidesAppApi$app_releaseFactory.create(networkModuleParam, provideRetrofit$app_releaseProvider));
    // ScheduleRepository and LoginRepository receive the same memoized API and LocalStorage
    // providers, so once built they use one SportParentApi.
    this.provideScheduleRepository$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideScheduleRepository$app_releaseFactory.create(networkModuleParam, providesAppApi$app_releaseProvider, provideLocalStorage$app_releaseProvider));
    this.provideLoginRepository$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideLoginRepository$app_releaseFactory.create(networkModuleParam, providesAppApi$app_releaseProvider, provideLocalStorage$app_releaseProvider, contextProvider));
    // AccountHelper needs LoginRepository and RetryManager needs AccountHelper, so these lines,
    // and the repository above, must precede the presenter line.
    this.provideAccountHelper$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideAccountHelper$app_releaseFactory.create(systemModuleParam, contextProvider, provideLoginRepository$app_releaseProvider));
    this.provideRetryManager$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideRetryManager$app_releaseFactory.create(systemModuleParam, provideAccountHelper$app_releaseProvider, contextProvider));
    // Takes the repository, AccountHelper and RetryManager providers in that order; all three must
    // already be assigned, or the factory would capture null.
    this.provideSchedulePresenterProvider = DoubleCheck.provider(ScheduleScreenModule_ProvideSchedulePresenterFactory.create(scheduleScreenModuleParam, provideScheduleRepository$app_releaseProvider, provideAccountHelper$app_releaseProvider, provideRetryManager$app_releaseProvider));
    // Takes the same context and LocalStorage providers as the metrics logger, so both loggers end
    // up with one LocalStorage instance.
    this.provideAttachmentLoggerProvider = DoubleCheck.provider(SystemModule_ProvideAttachmentLoggerFactory.create(systemModuleParam, contextProvider, provideLocalStorage$app_releaseProvider));
  }

  @Override
  public void inject(ScheduleFragment fragment) {
    injectScheduleFragment(fragment);
  }

  private ScheduleFragment injectScheduleFragment(ScheduleFragment instance) {
    // The first get() builds the storage chain; the next line gets the same memoized
    // MetricsLogger, so the base and schedule fields hold one object.
    BaseFragment_MembersInjector.injectMetricsLogger(instance, providesMetricsLogger$app_releaseProvider.get());
    ScheduleFragment_MembersInjector.injectLogger(instance, providesMetricsLogger$app_releaseProvider.get());
    // The only dependency here that does not come from a memoized provider; it goes through the
    // module again on every injection.
    ScheduleFragment_MembersInjector.injectDateFormatter(instance, dateFormatter());
    // The first get() here builds the network and account chain; LocalStorage already exists,
    // from the metrics logger injected above.
    ScheduleFragment_MembersInjector.injectPresenter(instance, provideSchedulePresenterProvider.get());
    // Injected last; its LocalStorage dependency was already built for the metrics logger, so this
    // get() only has to create the logger itself.
    ScheduleFragment_MembersInjector.injectAttachmentLogger(instance, provideAttachmentLoggerProvider.get());
    return instance;
  }

  private static final class Factory implements ScheduleScreenComponent.Factory {
    @Override
    public ScheduleScreenComponent create(Context context) {
      // Throws NullPointerException for a null context before any module or provider is created.
      Preconditions.checkNotNull(context);
      return new DaggerScheduleScreenComponent(new NetworkModule(), new SystemModule(), new ScheduleScreenModule(), context);
    }
  }
}
