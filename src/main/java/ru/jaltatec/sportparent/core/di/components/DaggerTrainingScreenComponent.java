/*
 * Builds the dependency graph for the training screen and injects it into a TrainingFragment. A
 * caller gets a Factory from factory(), passes a Context to create(), and gets a component with
 * its own NetworkModule, SystemModule and TrainingScreenModule. The constructor then wires every
 * provider in initialize(). Apart from the Context, each provider is wrapped in DoubleCheck, so
 * each dependency is built on its first get() and then reused for the life of this component. One
 * instance, such as the LocalStorage, is shared by everything that depends on it. Locale and
 * DateFormatter are not cached: they are rebuilt on each injection from the stored module and
 * context.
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
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvideTrainingRepository$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvidesAppApi$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideAccountHelper$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideAttachmentLoggerFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideDataStore$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideDateFormatter$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideLetterAvatar$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideLocalStorage$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideLocale$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideRetryManager$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideSharedPreferences$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvidesMetricsLogger$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.TrainingScreenModule;
import ru.jaltatec.sportparent.core.di.modules.TrainingScreenModule_ProvidesTrainingPresenterFactory;
import ru.jaltatec.sportparent.core.metrics.AttachmentLogger;
import ru.jaltatec.sportparent.core.metrics.MetricsLogger;
import ru.jaltatec.sportparent.core.network.main.RetryManager;
import ru.jaltatec.sportparent.core.network.main.SportParentApi;
import ru.jaltatec.sportparent.core.storage.LocalStorage;
import ru.jaltatec.sportparent.core.utils.DateFormatter;
import ru.jaltatec.sportparent.core.utils.LetterAvatar;
import ru.jaltatec.sportparent.ui.base.BaseFragment_MembersInjector;
import ru.jaltatec.sportparent.ui.login.LoginRepository;
import ru.jaltatec.sportparent.ui.training.TrainingFragment;
import ru.jaltatec.sportparent.ui.training.TrainingFragment_MembersInjector;
import ru.jaltatec.sportparent.ui.training.TrainingPresenter;
import ru.jaltatec.sportparent.ui.training.repository.TrainingRepository;

public final class DaggerTrainingScreenComponent implements TrainingScreenComponent {
  private final DaggerTrainingScreenComponent trainingScreenComponent = this;

  /**
   * Wraps the Context passed to create(); every context-dependent provider below reads it from
   * here.
   */
  private Provider<Context> contextProvider;

  private Provider<DataStore<Preferences>> provideDataStore$app_releaseProvider;

  private Provider<SharedPreferences> provideSharedPreferences$app_releaseProvider;

  private Provider<LocalStorage> provideLocalStorage$app_releaseProvider;

  private Provider<MetricsLogger> providesMetricsLogger$app_releaseProvider;

  private Provider<OkHttpClient> provideOkHttpClient$app_releaseProvider;

  private Provider<Interceptor> fabricHttpErrorsInterceptor$app_releaseProvider;

  private Provider<GsonBuilder> provideGsonBuilder$app_releaseProvider;

  private Provider<SportParentApi> providesAppApi$app_releaseProvider;

  private Provider<Retrofit> provideRetrofit$app_releaseProvider;

  private Provider<TrainingRepository> provideTrainingRepository$app_releaseProvider;

  private Provider<LoginRepository> provideLoginRepository$app_releaseProvider;

  private Provider<AccountHelper> provideAccountHelper$app_releaseProvider;

  private Provider<RetryManager> provideRetryManager$app_releaseProvider;

  private Provider<TrainingPresenter> providesTrainingPresenterProvider;

  private Provider<LetterAvatar> provideLetterAvatar$app_releaseProvider;

  private Provider<AttachmentLogger> provideAttachmentLoggerProvider;

  /**
   * Kept as a field because locale() and dateFormatter() call module methods directly at injection
   * time instead of going through a cached provider.
   */
  private final SystemModule systemModule;

  private final Context context;

  private DaggerTrainingScreenComponent(NetworkModule networkModuleParam,
      SystemModule systemModuleParam, TrainingScreenModule trainingScreenModuleParam,
      Context contextParam) {
    this.systemModule = systemModuleParam;
    this.context = contextParam;
    // The fields above are set first, but initialize() reads only its parameters; locale() and
    // dateFormatter() read the fields later, during inject().
    initialize(networkModuleParam, systemModuleParam, trainingScreenModuleParam, contextParam);

  }

  /**
   * Each Factory.create() call yields an independent graph, so the DoubleCheck instances are per
   * component, not per process.
   */
  public static TrainingScreenComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Not cached: each call asks the module again, so two injections can receive two different
   * Locale objects.
   */
  private Locale locale() {
    return SystemModule_ProvideLocale$app_releaseFactory.provideLocale$app_release(systemModule, context);
  }

  /**
   * Built from a fresh locale() on every call, so each injected fragment gets its own
   * DateFormatter.
   */
  private DateFormatter dateFormatter() {
    return SystemModule_ProvideDateFormatter$app_releaseFactory.provideDateFormatter$app_release(systemModule, locale());
  }

  /**
   * Order matters: each create() call captures the current value of the provider fields it is
   * given, so a provider must be assigned before any line that passes it. If, for example, the
   * Retrofit line ran before the OkHttpClient line, it would capture null and fail on first use.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final NetworkModule networkModuleParam,
      final SystemModule systemModuleParam, final TrainingScreenModule trainingScreenModuleParam,
      final Context contextParam) {
    // InstanceFactory returns the same Context on every get(), so no DoubleCheck wrapper is
    // needed.
    this.contextProvider = InstanceFactory.create(contextParam);
    // DoubleCheck runs the wrapped factory on the first get() and returns that same object on
    // every later get().
    this.provideDataStore$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideDataStore$app_releaseFactory.create(systemModuleParam, contextProvider));
    this.provideSharedPreferences$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideSharedPreferences$app_releaseFactory.create(systemModuleParam, contextProvider));
    // This single LocalStorage feeds the metrics logger, both repositories and the attachment
    // logger, so they all see the same stored state.
    this.provideLocalStorage$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideLocalStorage$app_releaseFactory.create(systemModuleParam, provideDataStore$app_releaseProvider, provideSharedPreferences$app_releaseProvider));
    this.providesMetricsLogger$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvidesMetricsLogger$app_releaseFactory.create(systemModuleParam, contextProvider, provideLocalStorage$app_releaseProvider));
    // The interceptor provider is built before the client, because the OkHttpClient factory takes
    // it as an argument.
    this.fabricHttpErrorsInterceptor$app_releaseProvider = DoubleCheck.provider(NetworkModule_FabricHttpErrorsInterceptor$app_releaseFactory.create(networkModuleParam));
    this.provideOkHttpClient$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClient$app_releaseFactory.create(networkModuleParam, fabricHttpErrorsInterceptor$app_releaseProvider));
    this.provideGsonBuilder$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideGsonBuilder$app_releaseFactory.create(networkModuleParam));
    this.provideRetrofit$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofit$app_releaseFactory.create(networkModuleParam, provideOkHttpClient$app_releaseProvider, provideGsonBuilder$app_releaseProvider));
    // Nothing is built here yet. The first get() on the API builds the chain on demand in this
    // order: interceptor, client, GsonBuilder, Retrofit, then the API.
    this.providesAppApi$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvidesAppApi$app_releaseFactory.create(networkModuleParam, provideRetrofit$app_releaseProvider));
    this.provideTrainingRepository$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideTrainingRepository$app_releaseFactory.create(networkModuleParam, providesAppApi$app_releaseProvider, provideLocalStorage$app_releaseProvider));
    // The fragment never receives LoginRepository directly; it is reached only through
    // AccountHelper.
    this.provideLoginRepository$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideLoginRepository$app_releaseFactory.create(networkModuleParam, providesAppApi$app_releaseProvider, provideLocalStorage$app_releaseProvider, contextProvider));
    this.provideAccountHelper$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideAccountHelper$app_releaseFactory.create(systemModuleParam, contextProvider, provideLoginRepository$app_releaseProvider));
    // Because both are cached, the RetryManager and the presenter below hold the same
    // AccountHelper instance.
    this.provideRetryManager$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideRetryManager$app_releaseFactory.create(systemModuleParam, provideAccountHelper$app_releaseProvider, contextProvider));
    // Cached like the others, so repeated inject() calls on one component, such as a recreated
    // fragment, receive the same presenter.
    this.providesTrainingPresenterProvider = DoubleCheck.provider(TrainingScreenModule_ProvidesTrainingPresenterFactory.create(trainingScreenModuleParam, provideTrainingRepository$app_releaseProvider, provideAccountHelper$app_releaseProvider, provideRetryManager$app_releaseProvider));
    this.provideLetterAvatar$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideLetterAvatar$app_releaseFactory.create(systemModuleParam, contextProvider));
    this.provideAttachmentLoggerProvider = DoubleCheck.provider(SystemModule_ProvideAttachmentLoggerFactory.create(systemModuleParam, contextProvider, provideLocalStorage$app_releaseProvider));
  }

  /**
   * Delegates to injectTrainingFragment() and discards its return value.
   */
  @Override
  public void inject(TrainingFragment fragment) {
    injectTrainingFragment(fragment);
  }

  /**
   * Sets the BaseFragment member first, then the TrainingFragment members. On the first call, each
   * get() triggers construction of that dependency's whole chain.
   */
  private TrainingFragment injectTrainingFragment(TrainingFragment instance) {
    BaseFragment_MembersInjector.injectMetricsLogger(instance, providesMetricsLogger$app_releaseProvider.get());
    TrainingFragment_MembersInjector.injectPresenter(instance, providesTrainingPresenterProvider.get());
    // This is the only member that is not cached; it is a new DateFormatter on each injection.
    TrainingFragment_MembersInjector.injectDateFormatter(instance, dateFormatter());
    TrainingFragment_MembersInjector.injectLetterAvatar(instance, provideLetterAvatar$app_releaseProvider.get());
    TrainingFragment_MembersInjector.injectAttachmentLogger(instance, provideAttachmentLoggerProvider.get());
    return instance;
  }

  /**
   * Creates fresh module instances with their no-argument constructors, so no module is shared
   * between components.
   */
  private static final class Factory implements TrainingScreenComponent.Factory {
    @Override
    public TrainingScreenComponent create(Context context) {
      // A null context fails here with a NullPointerException before any module or provider is
      // created.
      Preconditions.checkNotNull(context);
      return new DaggerTrainingScreenComponent(new NetworkModule(), new SystemModule(), new TrainingScreenModule(), context);
    }
  }
}
