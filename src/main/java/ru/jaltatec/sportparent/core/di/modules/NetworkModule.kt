/*
 * Wires the HTTP stack and the data repositories into Dagger. Each repository provider takes the
 * singleton SportParentApi, which Retrofit generates. Retrofit sends each call through one
 * OkHttpClient carrying a Stetho network interceptor and a named application interceptor, returns
 * results as RxJava 2 types, and converts bodies with a Gson built from the shared GsonBuilder.
 * The dependency order is therefore GsonBuilder and the interceptor, then OkHttpClient, Retrofit,
 * the API and the repositories. An SSL socket factory and a hostname verifier are offered as
 * separate bindings.
 */
package ru.jaltatec.sportparent.core.di.modules

import android.content.Context

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import dagger.Module
import dagger.Provides

import java.time.LocalDate
import java.time.LocalTime

import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

import javax.inject.Named
import javax.inject.Singleton
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import ru.jaltatec.sportparent.BuildConfig

import ru.jaltatec.sportparent.core.account.AccountHelper
import ru.jaltatec.sportparent.core.data.AchievementRepository
import ru.jaltatec.sportparent.core.data.AchievementRepositoryImpl
import ru.jaltatec.sportparent.core.data.ImportantRepository
import ru.jaltatec.sportparent.core.data.ImportantRepositoryImpl
import ru.jaltatec.sportparent.core.network.main.RetryManager
import ru.jaltatec.sportparent.core.network.main.SportParentApi
import ru.jaltatec.sportparent.core.network.serializer.LocalDateSerializer
import ru.jaltatec.sportparent.core.network.serializer.LocalTimeSerializer
import ru.jaltatec.sportparent.core.repository.CompetitionRepositoryImpl
import ru.jaltatec.sportparent.core.repository.NotificationRepositoryImpl
import ru.jaltatec.sportparent.core.repository.ScheduleRepositoryImpl
import ru.jaltatec.sportparent.core.storage.LocalStorage
import ru.jaltatec.sportparent.domain.repository.competition.CompetitionRepository
import ru.jaltatec.sportparent.domain.repository.notification.NotificationRepository
import ru.jaltatec.sportparent.domain.repository.schedule.ScheduleRepository
import ru.jaltatec.sportparent.ui.achievementsSubject.repository.AchievementsSubjectRepository
import ru.jaltatec.sportparent.ui.achievementsSubject.repository.AchievementsSubjectRepositoryImpl
import ru.jaltatec.sportparent.ui.login.LoginRepository
import ru.jaltatec.sportparent.ui.login.LoginRepositoryImpl
import ru.jaltatec.sportparent.ui.profile.ProfileRepository
import ru.jaltatec.sportparent.ui.profile.ProfileRepositoryImpl
import ru.jaltatec.sportparent.ui.training.repository.TrainingRepository
import ru.jaltatec.sportparent.ui.training.repository.TrainingRepositoryImpl

@Module
class NetworkModule {

    @Singleton
    @Provides
    internal fun providesAppApi(retrofit: Retrofit): SportParentApi {
        // Retrofit returns a proxy that turns each annotated interface method into an HTTP call;
        // as a singleton, the proxy is built once per component.
        return retrofit.create(SportParentApi::class.java)
    }

    @Singleton
    @Provides
    internal fun provideRetrofit(client: OkHttpClient, gsonBuilder: GsonBuilder): Retrofit {
        // Retrofit's baseUrl throws when the URL's path does not end in "/", so a value given
        // through the property must keep the trailing slash. RxJava2CallAdapterFactory.create()
        // runs each call on the thread that subscribes, so callers choose the scheduler.
        return Retrofit.Builder()
                // The system property sportparent.api, when set, points the app at another server.
                .baseUrl(System.getProperty("sportparent.api", BuildConfig.API_BASEURL))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                .client(client)
                .build()
    }

    @Singleton
    @Provides
    internal fun provideGsonBuilder() : GsonBuilder {
        // The builder is returned unbuilt, and provideRetrofit calls create(). serializeNulls
        // writes null fields as JSON null instead of dropping them. The date pattern
        // (day.month.year, then 24-hour time with seconds) applies to java.util.Date fields.
        // LocalTime and LocalDate go through the custom serializers, and setLenient lets the
        // converter read JSON that strict parsing would reject.
        return GsonBuilder()
                .serializeNulls()
                .setDateFormat("dd.MM.yyyy HH:mm:ss")
                .registerTypeAdapter(LocalTime::class.java, LocalTimeSerializer())
                .registerTypeAdapter(LocalDate::class.java, LocalDateSerializer())
                .setLenient()
    }

    @Singleton
    @Provides
    internal fun provideOkHttpClient(@Named("fabricInterceptor") fabricInterceptor: Interceptor): OkHttpClient {
        // OkHttp runs application interceptors such as fabricInterceptor once per call, before
        // redirects and retries. It runs network interceptors such as Stetho on each actual
        // exchange, so Stetho sees the final headers sent on the wire.
        return OkHttpClient.Builder()
                .addNetworkInterceptor(StethoInterceptor())
                .addInterceptor(fabricInterceptor)
                .build()
    }

    @Named("fabricInterceptor")
    @Singleton
    @Provides
    internal fun fabricHttpErrorsInterceptor(): Interceptor {
        return object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                // The request is passed on unchanged, and the downstream response is returned
                // without being inspected.
                return chain.proceed(chain.request())
            }
        }
    }

    @Singleton
    @Provides
    internal fun provideSslSocketFactory(trustManager : X509TrustManager): SSLSocketFactory {
        // The TLS context gets the injected X509TrustManager as its only trust manager and null
        // key managers, so it offers no client certificate; the returned socket factory comes from
        // that context.
        var sc: SSLContext? = null
        try {
            sc = SSLContext.getInstance("TLS")
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        try {
            sc!!.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
        } catch (e: KeyManagementException) {
            e.printStackTrace()
        }

        return sc!!.socketFactory
    }

    @Singleton
    @Provides
    internal fun provideLoginRepository(api: SportParentApi, storage: LocalStorage, applicationContext: Context): LoginRepository {
        // Of the repositories built here, only the login repository also receives the application
        // Context.
        return LoginRepositoryImpl(api, storage, applicationContext)
    }

    @Singleton
    @Provides
    internal fun provideProfileRepository(api: SportParentApi, storage: LocalStorage): ProfileRepository {
        return ProfileRepositoryImpl(api, storage)
    }

    @Singleton
    @Provides
    internal fun provideScheduleRepository(api: SportParentApi, storage: LocalStorage): ScheduleRepository {
        return ScheduleRepositoryImpl(api)
    }

    @Singleton
    @Provides
    internal fun provideImportantRepository(api: SportParentApi, storage: LocalStorage): ImportantRepository {
        return ImportantRepositoryImpl(api, storage)
    }

    @Singleton
    @Provides
    internal fun provideTrainingRepository(api: SportParentApi, storage: LocalStorage): TrainingRepository {
        return TrainingRepositoryImpl(api, storage)
    }

    @Singleton
    @Provides
    internal fun provideCompetitionRepository(
            api: SportParentApi,
            accountHelper: AccountHelper,
            retryManager: RetryManager
    ): CompetitionRepository {
        // Like the notification repository, this one takes AccountHelper and RetryManager and no
        // LocalStorage.
        return CompetitionRepositoryImpl(api, accountHelper, retryManager)
    }

    @Singleton
    @Provides
    internal fun provideAchievmentRepository(
            api: SportParentApi
    ): AchievementRepository {
        // The achievement repository and the achievements-subject repository below are both built
        // from the API alone, with no storage or account state.
        return AchievementRepositoryImpl(api)
    }

    @Singleton
    @Provides
    internal fun provideAchievementSubjectRepository(
            api: SportParentApi
    ): AchievementsSubjectRepository {
        return AchievementsSubjectRepositoryImpl(api)
    }

    @Provides
    internal fun providesNotificationRepository(
            api: SportParentApi,
            accountHelper: AccountHelper,
            retryManager: RetryManager,
            localStorage: LocalStorage
    ): NotificationRepository {
        return NotificationRepositoryImpl(api, accountHelper, retryManager, localStorage)
    }

    @Singleton
    @Provides
    internal fun provideHostNameVerifier(): HostnameVerifier {
        return HostnameVerifier { s, session ->
            s == "https://api.service.example".replace("https://", "")
        }
    }
}
