/*
 * Produces the OkHttpClient by resolving an Interceptor from fabricInterceptorProvider and giving
 * it to NetworkModule.provideOkHttpClient$app_release through the static helper of the same name.
 * get() performs the lookup, and the static helper calls the module and rejects a null client.
 */
package ru.jaltatec.sportparent.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClient$app_releaseFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;
    /**
     * The only input besides the module; it is asked for an Interceptor on each get() call, before
     * the client is built.
     */
    private final Provider<Interceptor> fabricInterceptorProvider;

    public NetworkModule_ProvideOkHttpClient$app_releaseFactory(NetworkModule module, Provider<Interceptor> fabricInterceptorProvider) {
        this.module = module;
        this.fabricInterceptorProvider = fabricInterceptorProvider;
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttpClient$app_release(module, fabricInterceptorProvider.get());
    }

    public static NetworkModule_ProvideOkHttpClient$app_releaseFactory create(NetworkModule module, Provider<Interceptor> fabricInterceptorProvider) {
        return new NetworkModule_ProvideOkHttpClient$app_releaseFactory(module, fabricInterceptorProvider);
    }

    public static OkHttpClient provideOkHttpClient$app_release(NetworkModule instance, Interceptor fabricInterceptor) {
        return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient$app_release(fabricInterceptor));
    }
}
