/*
 * Supplies a device identifier string to callers that need one.
 */
package ru.jaltatec.sportparent.core.data

interface DeviceIdProvider {
    val deviceId: String
}
