/*
 * Request body that pairs a refresh token with the device id.
 */
package ru.jaltatec.sportparent.core.network.wrappers

data class RefreshTokenRequestWrapper(val refreshToken: String,
                                      val deviceId: String)
