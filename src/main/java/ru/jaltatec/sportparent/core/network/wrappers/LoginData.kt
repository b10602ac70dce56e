/*
 * Holds a login request body that Gson serializes; Serializable also lets it pass through Java
 * serialization.
 */
package ru.jaltatec.sportparent.core.network.wrappers

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LoginData(
        @SerializedName(value = "userName", alternate = ["username"])
        val userName: String,
        @SerializedName(value = "password", alternate = ["newPassword"])
        val password: String,
        val deviceId: String
) : Serializable
