/*
 * Wraps an optional list of password rules in a serializable holder with a fixed name constant.
 */
package ru.jaltatec.sportparent.core.network.objects

import java.io.Serializable

class ValidationRules (
    val passwordUnacceptableRules: List<ValidationRule>? = null
) : Serializable {
    companion object {
        const val SerializableName = "ValidationRules"
    }
}
