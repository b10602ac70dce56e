package ru.jaltatec.sportparent.core.di.modules

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import ru.jaltatec.sportparent.core.storage.LocalStorage

/**
 * The app's one Preferences DataStore, in the file named LocalStorage.NAME. The delegate keeps a
 * single instance per process, as DataStore requires for one file.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = LocalStorage.NAME)
