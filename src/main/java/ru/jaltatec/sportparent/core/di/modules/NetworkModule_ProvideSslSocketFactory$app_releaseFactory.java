/*
 * Supplies an SSLSocketFactory by resolving an X509TrustManager from trustManagerProvider and
 * passing it to NetworkModule.provideSslSocketFactory$app_release through the static helper of the
 * same name. get() does the provider lookup, and the static helper invokes the module and rejects
 * a null result.
 */
package ru.jaltatec.sportparent.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class NetworkModule_ProvideSslSocketFactory$app_releaseFactory implements Factory<SSLSocketFactory> {
    private final NetworkModule module;
    private final Provider<X509TrustManager> trustManagerProvider;

    public NetworkModule_ProvideSslSocketFactory$app_releaseFactory(NetworkModule module, Provider<X509TrustManager> trustManagerProvider) {
        this.module = module;
        this.trustManagerProvider = trustManagerProvider;
    }

    @Override
    public SSLSocketFactory get() {
        // The trust manager is obtained anew on every call, and no socket factory is kept between
        // calls.
        return provideSslSocketFactory$app_release(module, trustManagerProvider.get());
    }

    public static NetworkModule_ProvideSslSocketFactory$app_releaseFactory create(NetworkModule module, Provider<X509TrustManager> trustManagerProvider) {
        return new NetworkModule_ProvideSslSocketFactory$app_releaseFactory(module, trustManagerProvider);
    }

    public static SSLSocketFactory provideSslSocketFactory$app_release(NetworkModule instance, X509TrustManager trustManager) {
        return Preconditions.checkNotNullFromProvides(instance.provideSslSocketFactory$app_release(trustManager));
    }


}
