/*
 * Builds the Retrofit instance from an OkHttpClient and a GsonBuilder, each drawn from its
 * provider. get() resolves the client first and the builder second, then calls the static
 * provideRetrofit$app_release, which hands both to NetworkModule and rejects a null result.
 * Because nothing is cached here, each get() asks the client and builder providers again.
 */
package ru.jaltatec.sportparent.core.di.modules;

import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofit$app_releaseFactory implements Factory<Retrofit> {
    private final NetworkModule module;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<GsonBuilder> gsonBuilderProvider;

    public NetworkModule_ProvideRetrofit$app_releaseFactory(NetworkModule module, Provider<OkHttpClient> clientProvider, Provider<GsonBuilder> gsonBuilderProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.gsonBuilderProvider = gsonBuilderProvider;
    }

    @Override
    public Retrofit get() {
        return provideRetrofit$app_release(module, clientProvider.get(), gsonBuilderProvider.get());
    }

    public static NetworkModule_ProvideRetrofit$app_releaseFactory create(NetworkModule module, Provider<OkHttpClient> clientProvider, Provider<GsonBuilder> gsonBuilderProvider) {
        return new NetworkModule_ProvideRetrofit$app_releaseFactory(module, clientProvider, gsonBuilderProvider);
    }

    public static Retrofit provideRetrofit$app_release(NetworkModule instance, OkHttpClient client, GsonBuilder gsonBuilder) {
        // A null Retrofit from the module becomes a NullPointerException here, so callers of get()
        // never see null.
        return Preconditions.checkNotNullFromProvides(instance.provideRetrofit$app_release(client, gsonBuilder));
    }
}
