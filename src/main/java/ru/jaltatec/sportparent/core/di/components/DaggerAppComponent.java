/*
 * Builds the application's object graph with Dagger and writes its objects into activities,
 * services, fragments and view holders. A factory takes the application Context, creates the
 * network, system and main-flow modules, and the constructor hands them to initialize, which wires
 * one provider per dependency. Providers wrapped in DoubleCheck build their object on the first
 * get() and return that same object afterwards, so every target injected by one component shares
 * one HTTP client, API, local storage, account helper, letter avatar and so on. Date formatters,
 * device-id providers and push-service notification repositories are instead built fresh on each
 * request, straight from the module methods.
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
import ru.jaltatec.sportparent.core.account.AppAuthenticatorService;
import ru.jaltatec.sportparent.core.account.AppAuthenticatorService_MembersInjector;
import ru.jaltatec.sportparent.core.data.DeviceIdProvider;
import ru.jaltatec.sportparent.core.di.modules.MainFlowScreenModule;
import ru.jaltatec.sportparent.core.di.modules.MainFlowScreenModule_ProvidesMainFlowPresenterFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_FabricHttpErrorsInterceptor$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvideGsonBuilder$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvideLoginRepository$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvideOkHttpClient$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvideRetrofit$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvidesAppApi$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.NetworkModule_ProvidesNotificationRepository$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideAccountHelper$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideDataStore$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideDateFormatter$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideDeviceIdProvider$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideLetterAvatar$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideLocalStorage$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideLocale$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvidePushNotificationLoggerFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideRetryManager$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvideSharedPreferences$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvidesItemDecorator$app_releaseFactory;
import ru.jaltatec.sportparent.core.di.modules.SystemModule_ProvidesMetricsLogger$app_releaseFactory;
import ru.jaltatec.sportparent.core.metrics.MetricsLogger;
import ru.jaltatec.sportparent.core.metrics.PushNotificationLogger;
import ru.jaltatec.sportparent.core.network.main.RetryManager;
import ru.jaltatec.sportparent.core.network.main.SportParentApi;
import ru.jaltatec.sportparent.core.storage.LocalStorage;
import ru.jaltatec.sportparent.core.utils.DateFormatter;
import ru.jaltatec.sportparent.core.utils.LetterAvatar;
import ru.jaltatec.sportparent.domain.repository.notification.NotificationRepository;
import ru.jaltatec.sportparent.ui.achievements.view.AchieveAverageMarkViewHolder;
import ru.jaltatec.sportparent.ui.achievements.view.AchieveAverageMarkViewHolder_MembersInjector;
import ru.jaltatec.sportparent.ui.achievements.view.SportsmanSchoolViewHolder;
import ru.jaltatec.sportparent.ui.achievements.view.SportsmanSchoolViewHolder_MembersInjector;
import ru.jaltatec.sportparent.ui.achievementsSubject.AchieveAverageMarkLargeViewHolder;
import ru.jaltatec.sportparent.ui.achievementsSubject.AchieveAverageMarkLargeViewHolder_MembersInjector;
import ru.jaltatec.sportparent.ui.achievementsSubject.AchieveMarkViewHolder;
import ru.jaltatec.sportparent.ui.achievementsSubject.AchieveMarkViewHolder_MembersInjector;
import ru.jaltatec.sportparent.ui.achievementsSubject.AchievementSubjectHeaderViewHolder;
import ru.jaltatec.sportparent.ui.achievementsSubject.AchievementSubjectViewHolder;
import ru.jaltatec.sportparent.ui.achievementsSubject.AchievementSubjectViewHolder_MembersInjector;
import ru.jaltatec.sportparent.ui.base.BaseFragment;
import ru.jaltatec.sportparent.ui.base.BaseFragment_MembersInjector;
import ru.jaltatec.sportparent.ui.base.ItemDecorator;
import ru.jaltatec.sportparent.ui.important.view.adapter.ImportantAttachmentViewHolder;
import ru.jaltatec.sportparent.ui.important.view.adapter.ImportantAttachmentViewHolder_MembersInjector;
import ru.jaltatec.sportparent.ui.important.view.adapter.ImportantCoachTrainingCommentViewHolder;
import ru.jaltatec.sportparent.ui.important.view.adapter.ImportantCoachTrainingCommentViewHolder_MembersInjector;
import ru.jaltatec.sportparent.ui.important.view.adapter.ImportantComingTrainingItemViewHolder;
import ru.jaltatec.sportparent.ui.important.view.adapter.ImportantComingTrainingItemViewHolder_MembersInjector;
import ru.jaltatec.sportparent.ui.important.view.adapter.ImportantCompetitionAttachmentViewHolder;
import ru.jaltatec.sportparent.ui.important.view.adapter.ImportantCompetitionAttachmentViewHolder_MembersInjector;
import ru.jaltatec.sportparent.ui.important.view.adapter.ImportantCompetitionCoachCommentViewHolder;
import ru.jaltatec.sportparent.ui.important.view.adapter.ImportantCompetitionCoachCommentViewHolder_MembersInjector;
import ru.jaltatec.sportparent.ui.important.view.adapter.ImportantDateViewHolder;
import ru.jaltatec.sportparent.ui.important.view.adapter.ImportantDateViewHolder_MembersInjector;
import ru.jaltatec.sportparent.ui.important.view.adapter.ImportantMarkEventViewHolder;
import ru.jaltatec.sportparent.ui.important.view.adapter.ImportantMarkEventViewHolder_MembersInjector;
import ru.jaltatec.sportparent.ui.important.view.adapter.ImportantSportsmanTrainingItemViewHolder;
import ru.jaltatec.sportparent.ui.important.view.adapter.ImportantSportsmanTrainingItemViewHolder_MembersInjector;
import ru.jaltatec.sportparent.ui.login.LoginRepository;
import ru.jaltatec.sportparent.ui.main.AppActivity;
import ru.jaltatec.sportparent.ui.main.AppActivity_MembersInjector;
import ru.jaltatec.sportparent.ui.main.MainFlowFragment;
import ru.jaltatec.sportparent.ui.main.MainFlowFragment_MembersInjector;
import ru.jaltatec.sportparent.ui.main.MainFlowPresenter;
import ru.jaltatec.sportparent.ui.notification.PushNotificationService;
import ru.jaltatec.sportparent.ui.notification.PushNotificationService_MembersInjector;
import ru.jaltatec.sportparent.ui.schedule.view.ScheduleCompetitionViewHolder;
import ru.jaltatec.sportparent.ui.schedule.view.ScheduleCompetitionViewHolder_MembersInjector;
import ru.jaltatec.sportparent.ui.schedule.view.ScheduleTrainingViewHolder;
import ru.jaltatec.sportparent.ui.schedule.view.ScheduleTrainingViewHolder_MembersInjector;
import ru.jaltatec.sportparent.ui.training.adapter.MarkWorkViewHolder;
import ru.jaltatec.sportparent.ui.training.adapter.MarkWorkViewHolder_MembersInjector;

public final class DaggerAppComponent implements AppComponent {
    /**
     * Memoised interceptor that the OkHttp client provider receives, so it must be assigned before
     * that provider in initialize.
     */
    private Provider<Interceptor> fabricHttpErrorsInterceptor$app_releaseProvider;

    /**
     * Raw Context kept for the helpers that call module methods directly, deviceIdProvider() and
     * locale(), each of which builds a new object on every call.
     */
    private final Context applicationContext;

    /**
     * The same Context wrapped as a Provider so the module factories can take it like any other
     * dependency; every get() returns the one stored instance.
     */
    private Provider<Context> applicationContextProvider;

    /**
     * Kept for notificationRepository(), which calls the network module directly each time a push
     * service is injected.
     */
    private final NetworkModule networkModule;

    private final DaggerAppComponent appComponent = this;

    /**
     * Kept for deviceIdProvider(), locale() and dateFormatter(), which bypass cached providers and
     * ask the system module on every call.
     */
    private final SystemModule systemModule;

    /**
     * This field and the provider fields below it are assigned once in initialize; all except the
     * notification-repository one are DoubleCheck wrappers, so each yields a single instance for
     * the life of this component.
     */
    private Provider<OkHttpClient> provideOkHttpClient$app_releaseProvider;

    private Provider<GsonBuilder> provideGsonBuilder$app_releaseProvider;

    private Provider<Retrofit> provideRetrofit$app_releaseProvider;

    private Provider<SportParentApi> providesAppApi$app_releaseProvider;

    private Provider<DataStore<Preferences>> provideDataStore$app_releaseProvider;

    private Provider<SharedPreferences> provideSharedPreferences$app_releaseProvider;

    private Provider<LocalStorage> provideLocalStorage$app_releaseProvider;

    private Provider<LoginRepository> provideLoginRepository$app_releaseProvider;

    private Provider<AccountHelper> provideAccountHelper$app_releaseProvider;

    private Provider<LetterAvatar> provideLetterAvatar$app_releaseProvider;

    private Provider<ItemDecorator> providesItemDecorator$app_releaseProvider;

    private Provider<MetricsLogger> providesMetricsLogger$app_releaseProvider;

    private Provider<RetryManager> provideRetryManager$app_releaseProvider;

    /**
     * Plain factory, not memoised: each get() asks the network module for a new repository,
     * although the API, account helper, retry manager and local storage passed in are the shared
     * instances.
     */
    private Provider<NotificationRepository> providesNotificationRepository$app_releaseProvider;

    /**
     * Memoised presenter; because its repository provider is unscoped, the presenter receives one
     * repository when it is first built and keeps that one, while push services get their own.
     */
    private Provider<MainFlowPresenter> providesMainFlowPresenterProvider;

    private Provider<PushNotificationLogger> providePushNotificationLoggerProvider;

    /**
     * Stores the modules and context before initialize runs; the stored fields serve the direct
     * module calls, while initialize only creates providers and calls no provide method.
     */
    private DaggerAppComponent(NetworkModule networkModuleParam, SystemModule systemModuleParam,
            MainFlowScreenModule mainFlowScreenModuleParam, Context applicationContextParam) {
        this.systemModule = systemModuleParam;
        this.applicationContext = applicationContextParam;
        this.networkModule = networkModuleParam;
        initialize(networkModuleParam, systemModuleParam, mainFlowScreenModuleParam, applicationContextParam);

    }

    /**
     * Each call returns a new Factory, and each component it creates holds its own memoised
     * objects, so two components made by two create calls share no API client, storage or
     * presenter.
     */
    public static AppComponent.Factory factory() {
        return new Factory();
    }

    /**
     * Creates the providers in dependency order: every factory captures the provider fields it
     * needs at the moment it is created, so a dependency must be assigned on an earlier line than
     * its users; moving a line above its dependency would hand the factory a still-null field, and
     * its first get() would throw NullPointerException.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final NetworkModule networkModuleParam, final SystemModule systemModuleParam,
        final MainFlowScreenModule mainFlowScreenModuleParam,
        final Context applicationContextParam) {
      // Wraps the context, which Factory.create has already checked for null, so factories below
      // can depend on it.
      this.applicationContextProvider = InstanceFactory.create(applicationContextParam);
      this.fabricHttpErrorsInterceptor$app_releaseProvider = DoubleCheck.provider(NetworkModule_FabricHttpErrorsInterceptor$app_releaseFactory.create(networkModuleParam));
      this.provideOkHttpClient$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClient$app_releaseFactory.create(networkModuleParam, fabricHttpErrorsInterceptor$app_releaseProvider));
      this.provideGsonBuilder$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideGsonBuilder$app_releaseFactory.create(networkModuleParam));
      // Retrofit needs both the client and the Gson builder providers; the first get() on the API
      // provider walks API, Retrofit, OkHttp client and interceptor, plus the Gson builder,
      // building each once, and later calls return the cached API without touching that chain.
      this.provideRetrofit$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofit$app_releaseFactory.create(networkModuleParam, provideOkHttpClient$app_releaseProvider, provideGsonBuilder$app_releaseProvider));
      this.providesAppApi$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvidesAppApi$app_releaseFactory.create(networkModuleParam, provideRetrofit$app_releaseProvider));
      this.provideDataStore$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideDataStore$app_releaseFactory.create(systemModuleParam, applicationContextProvider));
      this.provideSharedPreferences$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideSharedPreferences$app_releaseFactory.create(systemModuleParam, applicationContextProvider));
      // Local storage takes both the DataStore and the SharedPreferences providers, so both lines
      // above must come first; both are built from the same application context.
      this.provideLocalStorage$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideLocalStorage$app_releaseFactory.create(systemModuleParam, provideDataStore$app_releaseProvider, provideSharedPreferences$app_releaseProvider));
      // The login repository needs the API, local storage and context, so it follows all three;
      // the account helper on the next line builds on it in turn.
      this.provideLoginRepository$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideLoginRepository$app_releaseFactory.create(networkModuleParam, providesAppApi$app_releaseProvider, provideLocalStorage$app_releaseProvider, applicationContextProvider));
      this.provideAccountHelper$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideAccountHelper$app_releaseFactory.create(systemModuleParam, applicationContextProvider, provideLoginRepository$app_releaseProvider));
      this.provideLetterAvatar$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideLetterAvatar$app_releaseFactory.create(systemModuleParam, applicationContextProvider));
      this.providesItemDecorator$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvidesItemDecorator$app_releaseFactory.create(systemModuleParam, applicationContextProvider));
      this.providesMetricsLogger$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvidesMetricsLogger$app_releaseFactory.create(systemModuleParam, applicationContextProvider, provideLocalStorage$app_releaseProvider));
      // The retry manager depends on the account helper, so the helper's provider must already be
      // assigned.
      this.provideRetryManager$app_releaseProvider = DoubleCheck.provider(SystemModule_ProvideRetryManager$app_releaseFactory.create(systemModuleParam, provideAccountHelper$app_releaseProvider, applicationContextProvider));
      // Unlike its neighbours this factory is not passed to DoubleCheck.provider, so the module's
      // repository method runs again on every get() from this provider.
      this.providesNotificationRepository$app_releaseProvider = NetworkModule_ProvidesNotificationRepository$app_releaseFactory.create(networkModuleParam, providesAppApi$app_releaseProvider, provideAccountHelper$app_releaseProvider, provideRetryManager$app_releaseProvider, provideLocalStorage$app_releaseProvider);
      // Memoising the presenter here means its single get() of the unscoped repository provider
      // happens once, at the first MainFlowFragment injection.
      this.providesMainFlowPresenterProvider = DoubleCheck.provider(MainFlowScreenModule_ProvidesMainFlowPresenterFactory.create(mainFlowScreenModuleParam, providesNotificationRepository$app_releaseProvider));
      // The push logger shares the same local storage instance as the metrics logger and login
      // repository.
      this.providePushNotificationLoggerProvider = DoubleCheck.provider(SystemModule_ProvidePushNotificationLoggerFactory.create(systemModuleParam, applicationContextProvider, provideLocalStorage$app_releaseProvider));
    }

    /**
     * Each public inject method hands the target to a private helper that sets its fields and
     * returns the same instance; the return value is ignored here.
     */
    @Override
    public void inject(AppActivity target) {
      injectAppActivity(target);
    }

    @Override
    public void inject(AppAuthenticatorService target) {
      injectAppAuthenticatorService(target);
    }

    /**
     * Empty body: this component sets no members on the header view holder, so calling it changes
     * nothing.
     */
    @Override
    public void inject(final AchievementSubjectHeaderViewHolder target) {
    }

    /**
     * Not cached: every call asks the system module for a new DeviceIdProvider built from the raw
     * context; only the authenticator service injection uses it.
     */
    private DeviceIdProvider deviceIdProvider() {
        return SystemModule_ProvideDeviceIdProvider$app_releaseFactory.provideDeviceIdProvider$app_release(this.systemModule, this.applicationContext);
    }

    @Override
    public void inject(ScheduleTrainingViewHolder target) {
      injectScheduleTrainingViewHolder(target);
    }

    @Override
    public void inject(ScheduleCompetitionViewHolder target) {
      injectScheduleCompetitionViewHolder(target);
    }

    @Override
    public void inject(ImportantSportsmanTrainingItemViewHolder target) {
      injectImportantSportsmanTrainingItemViewHolder(target);
    }

    @Override
    public void inject(ImportantComingTrainingItemViewHolder target) {
      injectImportantComingTrainingItemViewHolder(target);
    }

    @Override
    public void inject(ImportantCompetitionCoachCommentViewHolder target) {
      injectImportantCompetitionCoachCommentViewHolder(target);
    }

    @Override
    public void inject(ImportantCompetitionAttachmentViewHolder target) {
      injectImportantCompetitionAttachmentViewHolder(target);
    }

    @Override
    public void inject(ImportantDateViewHolder target) {
      injectImportantDateViewHolder(target);
    }

    @Override
    public void inject(ImportantMarkEventViewHolder target) {
      injectImportantMarkEventViewHolder(target);
    }

    @Override
    public void inject(ImportantCoachTrainingCommentViewHolder target) {
      injectImportantCoachTrainingCommentViewHolder(target);
    }

    @Override
    public void inject(AchieveAverageMarkViewHolder target) {
      injectAchieveAverageMarkViewHolder(target);
    }

    @Override
    public void inject(MarkWorkViewHolder target) {
      injectMarkWorkViewHolder(target);
    }

    @Override
    public void inject(SportsmanSchoolViewHolder target) {
      injectSportsmanSchoolViewHolder(target);
    }

    @Override
    public void inject(AchievementSubjectViewHolder target) {
      injectAchievementSubjectViewHolder(target);
    }

    @Override
    public void inject(AchieveMarkViewHolder target) {
      injectAchieveMarkViewHolder(target);
    }

    @Override
    public void inject(AchieveAverageMarkLargeViewHolder target) {
      injectAchieveAverageMarkLargeViewHolder(target);
    }

    @Override
    public void inject(ImportantAttachmentViewHolder target) {
      injectImportantAttachmentViewHolder(target);
    }

    @Override
    public void inject(BaseFragment target) {
      injectBaseFragment(target);
    }

    @Override
    public void inject(MainFlowFragment target) {
      injectMainFlowFragment(target);
    }

    @Override
    public void inject(PushNotificationService target) {
      injectPushNotificationService(target);
    }

    /**
     * The first AppActivity injection builds the account helper, which in turn pulls the login
     * repository, the API with its whole network chain, and local storage; later injections reuse
     * all of them.
     */
    private AppActivity injectAppActivity(AppActivity instance) {
      AppActivity_MembersInjector.injectAccountHelper(instance, provideAccountHelper$app_releaseProvider.get());
      return instance;
    }

    /**
     * The service gets the shared login repository and a DeviceIdProvider newly built for this
     * injection.
     */
    private AppAuthenticatorService injectAppAuthenticatorService(AppAuthenticatorService instance) {
      AppAuthenticatorService_MembersInjector.injectLoginRepository(instance, provideLoginRepository$app_releaseProvider.get());
      AppAuthenticatorService_MembersInjector.injectDeviceIdProvider(instance, deviceIdProvider());
      return instance;
    }

    /**
     * Rebuilt on every call from the system module and raw context; only dateFormatter() uses it.
     */
    private Locale locale() {
      return SystemModule_ProvideLocale$app_releaseFactory.provideLocale$app_release(systemModule, applicationContext);
    }

    /**
     * Each call builds a new Locale and then a new DateFormatter from it; injecting two
     * ImportantDateViewHolder instances therefore yields two separate formatters.
     */
    private DateFormatter dateFormatter() {
        return SystemModule_ProvideDateFormatter$app_releaseFactory.provideDateFormatter$app_release(this.systemModule, this.locale());
    }

    private ScheduleTrainingViewHolder injectScheduleTrainingViewHolder(
        ScheduleTrainingViewHolder instance) {
      // Every view holder that takes a LetterAvatar receives the same object, because only the
      // first get() on this provider builds it.
      ScheduleTrainingViewHolder_MembersInjector.injectLetterAvatar(instance, provideLetterAvatar$app_releaseProvider.get());
      return instance;
    }

    private ScheduleCompetitionViewHolder injectScheduleCompetitionViewHolder(
        ScheduleCompetitionViewHolder instance) {
      ScheduleCompetitionViewHolder_MembersInjector.injectLetterAvatar(instance, provideLetterAvatar$app_releaseProvider.get());
      return instance;
    }

    private ImportantSportsmanTrainingItemViewHolder injectImportantSportsmanTrainingItemViewHolder(
        ImportantSportsmanTrainingItemViewHolder instance) {
      ImportantSportsmanTrainingItemViewHolder_MembersInjector.injectLetterAvatar(instance, provideLetterAvatar$app_releaseProvider.get());
      return instance;
    }

    private ImportantComingTrainingItemViewHolder injectImportantComingTrainingItemViewHolder(
        ImportantComingTrainingItemViewHolder instance) {
      // The formatter comes from dateFormatter(), so this view holder owns its own instance rather
      // than a shared one.
      ImportantComingTrainingItemViewHolder_MembersInjector.injectDateFormatter(instance, dateFormatter());
      return instance;
    }

    private ImportantCompetitionCoachCommentViewHolder injectImportantCompetitionCoachCommentViewHolder(
        ImportantCompetitionCoachCommentViewHolder instance) {
      // Combines a shared avatar with a new formatter; the two injections are independent, so
      // their order does not matter.
      ImportantCompetitionCoachCommentViewHolder_MembersInjector.injectLetterAvatar(instance, provideLetterAvatar$app_releaseProvider.get());
      ImportantCompetitionCoachCommentViewHolder_MembersInjector.injectDateFormatter(instance, dateFormatter());
      return instance;
    }

    /**
     * Worked case: injecting two attachment view holders leaves one LetterAvatar and one
     * ItemDecorator shared by both, but two distinct DateFormatter objects.
     */
    private ImportantCompetitionAttachmentViewHolder injectImportantCompetitionAttachmentViewHolder(
        ImportantCompetitionAttachmentViewHolder instance) {
      ImportantCompetitionAttachmentViewHolder_MembersInjector.injectLetterAvatar(instance, provideLetterAvatar$app_releaseProvider.get());
      ImportantCompetitionAttachmentViewHolder_MembersInjector.injectDateFormatter(instance, dateFormatter());
      ImportantCompetitionAttachmentViewHolder_MembersInjector.injectItemDecorator(instance, providesItemDecorator$app_releaseProvider.get());
      return instance;
    }

    private ImportantDateViewHolder injectImportantDateViewHolder(
        ImportantDateViewHolder instance) {
      // Only the formatter is set; this holder takes no avatar or decorator.
      ImportantDateViewHolder_MembersInjector.injectDateFormatter(instance, dateFormatter());
      return instance;
    }

    private ImportantMarkEventViewHolder injectImportantMarkEventViewHolder(
        ImportantMarkEventViewHolder instance) {
      // Same mix as the attachment holders: shared avatar and decorator, fresh formatter.
      ImportantMarkEventViewHolder_MembersInjector.injectLetterAvatar(instance, provideLetterAvatar$app_releaseProvider.get());
      ImportantMarkEventViewHolder_MembersInjector.injectDateFormatter(instance, dateFormatter());
      ImportantMarkEventViewHolder_MembersInjector.injectItemDecorator(instance, providesItemDecorator$app_releaseProvider.get());
      return instance;
    }

    private ImportantCoachTrainingCommentViewHolder injectImportantCoachTrainingCommentViewHolder(
        ImportantCoachTrainingCommentViewHolder instance) {
      // Avatar shared across holders, formatter new per injection.
      ImportantCoachTrainingCommentViewHolder_MembersInjector.injectLetterAvatar(instance, provideLetterAvatar$app_releaseProvider.get());
      ImportantCoachTrainingCommentViewHolder_MembersInjector.injectDateFormatter(instance, dateFormatter());
      return instance;
    }

    private AchieveAverageMarkViewHolder injectAchieveAverageMarkViewHolder(
        AchieveAverageMarkViewHolder instance) {
      // ItemDecorator is memoised, so every holder that takes one, from achievements to
      // schedule-related lists, receives the same instance.
      AchieveAverageMarkViewHolder_MembersInjector.injectItemDecorator(instance, providesItemDecorator$app_releaseProvider.get());
      return instance;
    }

    private MarkWorkViewHolder injectMarkWorkViewHolder(MarkWorkViewHolder instance) {
      // The first holder injected here, if none before it asked, triggers building the decorator
      // from the application context.
      MarkWorkViewHolder_MembersInjector.injectItemDecorator(instance, providesItemDecorator$app_releaseProvider.get());
      return instance;
    }

    private SportsmanSchoolViewHolder injectSportsmanSchoolViewHolder(
        SportsmanSchoolViewHolder instance) {
      // Shares the same avatar object used by the schedule and important-event holders.
      SportsmanSchoolViewHolder_MembersInjector.injectLetterAvatar(instance, provideLetterAvatar$app_releaseProvider.get());
      return instance;
    }

    private AchievementSubjectViewHolder injectAchievementSubjectViewHolder(
        AchievementSubjectViewHolder instance) {
      // Gets its own DateFormatter and nothing else.
      AchievementSubjectViewHolder_MembersInjector.injectDateFormatter(instance, dateFormatter());
      return instance;
    }

    private AchieveMarkViewHolder injectAchieveMarkViewHolder(AchieveMarkViewHolder instance) {
      // Shared decorator, as for the other mark view holders.
      AchieveMarkViewHolder_MembersInjector.injectItemDecorator(instance, providesItemDecorator$app_releaseProvider.get());
      return instance;
    }

    private AchieveAverageMarkLargeViewHolder injectAchieveAverageMarkLargeViewHolder(
        AchieveAverageMarkLargeViewHolder instance) {
      // Same decorator instance again; no other member is set.
      AchieveAverageMarkLargeViewHolder_MembersInjector.injectItemDecorator(instance, providesItemDecorator$app_releaseProvider.get());
      return instance;
    }

    private ImportantAttachmentViewHolder injectImportantAttachmentViewHolder(
        ImportantAttachmentViewHolder instance) {
      // Sets all three members: shared avatar, a fresh formatter and the shared decorator.
      ImportantAttachmentViewHolder_MembersInjector.injectLetterAvatar(instance, provideLetterAvatar$app_releaseProvider.get());
      ImportantAttachmentViewHolder_MembersInjector.injectDateFormatter(instance, dateFormatter());
      ImportantAttachmentViewHolder_MembersInjector.injectItemDecorator(instance, providesItemDecorator$app_releaseProvider.get());
      return instance;
    }

    /**
     * The shared metrics logger's first build also builds local storage, since its factory depends
     * on that provider.
     */
    private BaseFragment injectBaseFragment(BaseFragment instance) {
      BaseFragment_MembersInjector.injectMetricsLogger(instance, providesMetricsLogger$app_releaseProvider.get());
      return instance;
    }

    /**
     * The BaseFragment member is set first through the base class injector, then the presenter;
     * every MainFlowFragment from this component receives the same presenter object.
     */
    private MainFlowFragment injectMainFlowFragment(MainFlowFragment instance) {
      BaseFragment_MembersInjector.injectMetricsLogger(instance, providesMetricsLogger$app_releaseProvider.get());
      MainFlowFragment_MembersInjector.injectPresenter(instance, providesMainFlowPresenterProvider.get());
      return instance;
    }

    /**
     * Each push service injection gets a newly built notification repository through
     * notificationRepository(), while the push logger is the single shared instance.
     */
    private PushNotificationService injectPushNotificationService(
        PushNotificationService instance) {
      PushNotificationService_MembersInjector.injectNotificationRepository(instance, notificationRepository());
      PushNotificationService_MembersInjector.injectPushNotificationLogger(instance, providePushNotificationLoggerProvider.get());
      return instance;
    }

    /**
     * Calls the module method directly with four resolved dependencies instead of going through
     * the unscoped provider field; both routes build a new repository each time. Worked case: two
     * service injections give two repositories that share one API, account helper, retry manager
     * and local storage.
     */
    private NotificationRepository notificationRepository() {
      return NetworkModule_ProvidesNotificationRepository$app_releaseFactory.providesNotificationRepository$app_release(networkModule, providesAppApi$app_releaseProvider.get(), provideAccountHelper$app_releaseProvider.get(), provideRetryManager$app_releaseProvider.get(), provideLocalStorage$app_releaseProvider.get());
    }

    /**
     * Single entry for building the component from outside; it needs only the application Context.
     */
    private static final class Factory implements AppComponent.Factory {
        @Override
        public AppComponent create(Context context) {
            // Rejects a null context at once with NullPointerException, so the providers and
            // direct module calls never see null.
            Preconditions.checkNotNull(context);
            // Module instances are created here with no-argument constructors and live as long as
            // the component; the caller cannot supply its own modules.
            return new DaggerAppComponent(new NetworkModule(), new SystemModule(), new MainFlowScreenModule(), context);
        }
    }
}
