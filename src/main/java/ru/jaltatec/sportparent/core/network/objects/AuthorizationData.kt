/*
 * Serializable pair of optional access and refresh token strings.
 */
package ru.jaltatec.sportparent.core.network.objects

import java.io.Serializable

data class AuthorizationData(
    val accessToken: String? = null,
    val refreshToken: String? = null
) : Serializable
