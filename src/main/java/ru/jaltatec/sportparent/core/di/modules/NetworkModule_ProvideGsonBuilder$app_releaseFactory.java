/*
 * Exposes NetworkModule.provideGsonBuilder$app_release as a GsonBuilder factory; it needs only the
 * module, and get() delegates straight to the static method, which throws if the module returns
 * null.
 */
package ru.jaltatec.sportparent.core.di.modules;

import com.google.gson.GsonBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideGsonBuilder$app_releaseFactory implements Factory<GsonBuilder> {

    private final NetworkModule module;

    public NetworkModule_ProvideGsonBuilder$app_releaseFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public GsonBuilder get() {
        // No builder is cached, so each call hands back whatever the module method returns on that
        // call.
        return provideGsonBuilder$app_release(module);
    }

    public static NetworkModule_ProvideGsonBuilder$app_releaseFactory create(NetworkModule module) {
        return new NetworkModule_ProvideGsonBuilder$app_releaseFactory(module);
    }

    public static GsonBuilder provideGsonBuilder$app_release(NetworkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideGsonBuilder$app_release());
    }
}
