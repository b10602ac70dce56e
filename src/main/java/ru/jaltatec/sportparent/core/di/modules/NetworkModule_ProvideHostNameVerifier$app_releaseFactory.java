/*
 * Supplies a HostnameVerifier by calling NetworkModule.provideHostNameVerifier$app_release; there
 * are no other inputs, so get() just forwards the stored module to the static helper.
 */
package ru.jaltatec.sportparent.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.net.ssl.HostnameVerifier;

public final class NetworkModule_ProvideHostNameVerifier$app_releaseFactory implements Factory<HostnameVerifier> {

    private final NetworkModule module;

    public NetworkModule_ProvideHostNameVerifier$app_releaseFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public HostnameVerifier get() {
        return provideHostNameVerifier$app_release(module);
    }

    public static NetworkModule_ProvideHostNameVerifier$app_releaseFactory create(NetworkModule module) {
        return new NetworkModule_ProvideHostNameVerifier$app_releaseFactory(module);
    }

    public static HostnameVerifier provideHostNameVerifier$app_release(NetworkModule instance) {
        // checkNotNullFromProvides throws a NullPointerException if the module yields null, so
        // get() never returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideHostNameVerifier$app_release());
    }
}
