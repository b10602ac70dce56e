package ru.jaltatec.sportparent.core.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

/**
 * Lazy value kept in a [NonConfigurationInstanceHolder], so a recreated fragment gets the object
 * built for its previous instance. The initializer runs on the first read that finds the holder
 * empty; a null result is not kept, so the next read runs the initializer again.
 */
class NonConfigurationInstanceLazy<T>(
    private val initializer: () -> T,
    private val holderLazy: Lazy<NonConfigurationInstanceHolder>
) : Lazy<T> {

    @Suppress("UNCHECKED_CAST")
    override val value: T
        get() {
            val holder = holderLazy.value
            holder.instance?.let { return it as T }
            return initializer().also { holder.instance = it }
        }

    override fun isInitialized(): Boolean =
        holderLazy.isInitialized() && holderLazy.value.instance != null
}

/**
 * Keeps the value across configuration changes in this fragment's own holder ViewModel.
 */
fun <T> Fragment.nonConfigurationInstance(initializer: () -> T): NonConfigurationInstanceLazy<T> =
    NonConfigurationInstanceLazy(initializer, viewModels<NonConfigurationInstanceHolder>())
