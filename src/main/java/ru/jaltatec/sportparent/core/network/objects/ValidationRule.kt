/*
 * Groups a list of regex pattern strings with one message, both nullable.
 */
package ru.jaltatec.sportparent.core.network.objects

import java.io.Serializable

class ValidationRule (
    val regexs: List<String>? = null,
    val message: String? = null
) : Serializable
