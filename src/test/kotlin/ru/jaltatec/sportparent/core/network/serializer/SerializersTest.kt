/*
 * Round-trips Competition's date and time fields through the Gson that NetworkModule configures,
 * so the test exercises the adapters that NetworkModule registers.
 */
package ru.jaltatec.sportparent.core.network.serializer

import com.google.gson.JsonParseException
import java.time.LocalDate
import java.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.jaltatec.sportparent.core.di.modules.NetworkModule
import ru.jaltatec.sportparent.core.network.objects.competition.Competition

/** The date and time forms of the backend, through the app's own Gson. */
class SerializersTest {

    private val gson = NetworkModule().provideGsonBuilder().create()

    @Test
    fun readsAndWritesTheBackendsDateAndTimeForms() {
        // Times are read both as hours:minutes and as hours:minutes:seconds.
        val competition = gson.fromJson(
            """{"date":"2024-03-04","startTime":"09:00","endTime":"10:30:15"}""", Competition::class.java
        )
        assertEquals(LocalDate.of(2024, 3, 4), competition.date)
        assertEquals(LocalTime.of(9, 0), competition.startTime)
        assertEquals(LocalTime.of(10, 30, 15), competition.endTime)

        val json = gson.toJsonTree(competition).asJsonObject
        assertEquals("2024-03-04", json["date"].asString)
        // Each time is written back in the form it was read: 09:00 without seconds, and 10:30:15
        // with them.
        assertEquals("09:00", json["startTime"].asString)
        assertEquals("10:30:15", json["endTime"].asString)
    }

    /**
     * A day.month.year date is refused with JsonParseException rather than being read.
     */
    @Test(expected = JsonParseException::class)
    fun refusesAnotherDateForm() {
        gson.fromJson("""{"date":"04.03.2024"}""", Competition::class.java)
    }
}
