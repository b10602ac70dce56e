/*
 * Pairs an optional coach and info into one serializable value.
 */
package ru.jaltatec.sportparent.core.network.objects

import java.io.Serializable

data class UserContext(
    val coach: Person? = null,
    val info: Info? = null
) : Serializable
