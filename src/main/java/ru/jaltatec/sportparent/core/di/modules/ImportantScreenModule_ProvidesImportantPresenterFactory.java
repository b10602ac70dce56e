/*
 * Supplies an ImportantPresenter by passing an ImportantRepository, an AccountHelper and a
 * RetryManager to ImportantScreenModule. The constructor only stores the providers; each get()
 * resolves all three and then calls the static method. That method rejects a null presenter, so
 * any caching must come from a wrapper placed around this factory.
 */
package ru.jaltatec.sportparent.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.jaltatec.sportparent.core.account.AccountHelper;
import ru.jaltatec.sportparent.core.data.ImportantRepository;
import ru.jaltatec.sportparent.core.network.main.RetryManager;
import ru.jaltatec.sportparent.ui.important.presenter.ImportantPresenter;

public final class ImportantScreenModule_ProvidesImportantPresenterFactory implements Factory<ImportantPresenter> {
  /**
   * The module instance whose providesImportantPresenter method builds the result.
   */
  private final ImportantScreenModule module;

  private final Provider<ImportantRepository> importantRepositoryProvider;

  private final Provider<AccountHelper> accountHelperProvider;

  private final Provider<RetryManager> retryManagerProvider;

  public ImportantScreenModule_ProvidesImportantPresenterFactory(ImportantScreenModule module,
      Provider<ImportantRepository> importantRepositoryProvider,
      Provider<AccountHelper> accountHelperProvider, Provider<RetryManager> retryManagerProvider) {
    this.module = module;
    this.importantRepositoryProvider = importantRepositoryProvider;
    this.accountHelperProvider = accountHelperProvider;
    this.retryManagerProvider = retryManagerProvider;
  }

  @Override
  public ImportantPresenter get() {
    // Resolves the providers in the order the module method takes them; the first call may build
    // each dependency's whole chain.
    return providesImportantPresenter(module, importantRepositoryProvider.get(), accountHelperProvider.get(), retryManagerProvider.get());
  }

  public static ImportantScreenModule_ProvidesImportantPresenterFactory create(
      ImportantScreenModule module, Provider<ImportantRepository> importantRepositoryProvider,
      Provider<AccountHelper> accountHelperProvider, Provider<RetryManager> retryManagerProvider) {
    // Equivalent to the constructor.
    return new ImportantScreenModule_ProvidesImportantPresenterFactory(module, importantRepositoryProvider, accountHelperProvider, retryManagerProvider);
  }

  public static ImportantPresenter providesImportantPresenter(ImportantScreenModule instance,
      ImportantRepository importantRepository, AccountHelper accountHelper,
      RetryManager retryManager) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesImportantPresenter(importantRepository, accountHelper, retryManager));
  }
}
