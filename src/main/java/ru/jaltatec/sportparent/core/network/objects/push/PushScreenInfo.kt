package ru.jaltatec.sportparent.core.network.objects.push

import com.google.gson.Gson

data class PushScreenInfo(val name: String, val args: Map<String, String>) {
    companion object {
        /**
         * Parses JSON with Gson; empty text gives null, malformed text throws a JsonSyntaxException.
         */
        fun fromString(value: String): PushScreenInfo? {
            return Gson().fromJson<PushScreenInfo>(value, PushScreenInfo::class.java)
        }
    }
}
