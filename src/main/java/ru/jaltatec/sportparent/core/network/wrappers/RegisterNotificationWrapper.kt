/*
 * Body for registering a notification device token; platformType defaults to the private Android
 * constant.
 */
package ru.jaltatec.sportparent.core.network.wrappers

data class RegisterNotificationWrapper(val platformType: String = ANDROID, val deviceToken: String) {
    companion object {
        private const val ANDROID = "Android"
    }
}
