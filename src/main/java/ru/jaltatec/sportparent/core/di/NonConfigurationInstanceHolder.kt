package ru.jaltatec.sportparent.core.di

import androidx.lifecycle.ViewModel

/**
 * A ViewModel that only keeps one object for its owner. The owner's ViewModelStore outlives
 * configuration changes, so the object does too, and it is dropped with the store when the owner
 * is finished for good.
 */
class NonConfigurationInstanceHolder : ViewModel() {
    var instance: Any? = null
}
