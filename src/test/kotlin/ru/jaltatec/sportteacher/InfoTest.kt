/*
 * Checks that an Info made with its builder comes back unchanged after conversion to bytes and
 * parsing. It also checks that fields never set come back as an empty string or 0.
 */
package ru.jaltatec.sportteacher

import org.junit.Assert.assertEquals
import org.junit.Test

class InfoTest {

    @Test
    fun infoRoundTripsThroughBytes() {
        val info = Info.newBuilder()
            .setFirstName("Анна")
            .setMiddleName("Петровна")
            .setLastName("Иванова")
            .setUserId(7L)
            .setPersonId(42L)
            .setSex("F")
            .setCurrentCultureCode("ru-RU")
            .setAvatarUrl("http://127.0.0.1/files/avatar.png")
            .build()

        val parsed = Info.parseFrom(info.toByteArray())

        assertEquals(info, parsed)
        assertEquals("Анна", parsed.firstName)
        assertEquals(42L, parsed.personId)
        assertEquals("http://127.0.0.1/files/avatar.png", parsed.avatarUrl)
    }

    @Test
    fun unsetFieldsReadAsDefaults() {
        // Only the last name is set, so the other fields carry nothing in the bytes and read as
        // their defaults.
        val parsed = Info.parseFrom(Info.newBuilder().setLastName("Иванова").build().toByteArray())

        assertEquals("", parsed.firstName)
        assertEquals(0L, parsed.userId)
        assertEquals("Иванова", parsed.lastName)
    }
}
