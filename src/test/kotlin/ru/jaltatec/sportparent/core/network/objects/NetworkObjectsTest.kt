/*
 * Checks the display helpers of the backend's data classes with worked inputs: group names, hour
 * ranges, place addresses, reporting periods, names and initials, competition and schedule times,
 * and marks. The class runs as plain JUnit, with no Android runner.
 */
package ru.jaltatec.sportparent.core.network.objects

import java.time.LocalDate
import java.time.LocalTime
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.jaltatec.sportparent.core.network.objects.competition.Competition
import ru.jaltatec.sportparent.core.network.objects.schedule.ScheduleEvent

/** The display rules that the screens rest on in the backend's objects. */
class NetworkObjectsTest {

    @Test
    fun groupFullNamePutsTheNameInBracketsAfterTheParent() {
        // With a parent, the result is the parent name followed by the group name in brackets.
        // Without a parent it is the name alone, and with neither it is an empty string.
        assertEquals("Плавание (Группа 1)", Group(name = "Группа 1", parentName = "Плавание").fullName)
        assertEquals("Группа 1", Group(name = "Группа 1").fullName)
        assertEquals("", Group().fullName)
    }

    @Test
    fun hoursRangeShowsOnlyCompleteEnds() {
        // The separator is padded with spaces. A missing end minute leaves only the start and the
        // separator, and a missing start hour leaves only the end.
        assertEquals("09:30 - 11:00", Hours("09", "30", "11", "00").getRange("-"))
        assertEquals("09:30 - ", Hours("09", "30", "11", null).getRange("-"))
        assertEquals("11:00", Hours(null, "30", "11", "00").getRange("-"))
    }

    @Test
    fun placeNamesFallBackToTheShortName() {
        // A blank address falls back to the short name. fullAddressName puts the name and the
        // address on separate lines. With no name and an empty address it falls back to the short
        // name, and with nothing set it gives "-".
        assertEquals("Ленина, 1", Place("Дворец спорта", "ДС", "Ленина, 1").addressName)
        assertEquals("ДС", Place("Дворец спорта", "ДС", " ").addressName)
        assertEquals("Дворец спорта\nЛенина, 1", Place("Дворец спорта", "ДС", "Ленина, 1").fullAddressName)
        assertEquals("ДС", Place(null, "ДС", "").fullAddressName)
        assertEquals("-", Place().fullAddressName)
    }

    @Test
    fun reportingPeriodGroupFindsTheCurrentAndTheContainedPeriod() {
        // Periods cover 100..200, 201..300 (flagged current) and from 301 with no finish.
        val first = Period(id = 1, dateStart = 100, dateFinish = 200)
        val current = Period(id = 2, dateStart = 201, dateFinish = 300, isCurrent = true)
        val open = Period(id = 3, dateStart = 301)
        val group = ReportingPeriodGroup(1, listOf(first, current, open))

        assertEquals(current, group.getCurrentPeriod())
        // With no period flagged current, the first period is returned. An empty list gives null.
        assertEquals(first, ReportingPeriodGroup(2, listOf(first, open)).getCurrentOrFirstExistsPeriod())
        assertNull(ReportingPeriodGroup(3, emptyList()).getCurrentOrFirstExistsPeriod())
        // Both ends count: 200 falls in the first period and 201 in the current one. 400 finds
        // nothing, even though the open period starts at 301.
        assertEquals(first, group.getContainedPeriod(200))
        assertEquals(current, group.getContainedPeriod(201))
        assertNull(group.getContainedPeriod(400))
    }

    @Test
    fun personAndInfoNamesAndInitials() {
        val person = Person(firstName = "Анна", middleName = "Петровна", lastName = "Иванова")
        // name drops the middle name, and a missing first name leaves a leading space. getInitials
        // skips a blank first name.
        assertEquals("Анна Иванова", person.name)
        assertEquals("А.И", person.getInitials("."))
        assertEquals(" Иванова", Person(lastName = "Иванова").name)
        assertEquals("И", Person(firstName = " ", lastName = "Иванова").getInitials("."))

        val info = Info(firstName = "Анна", middleName = "Петровна", lastName = "Иванова")
        // The middle name is included by default. Dropping the first name still leaves a leading
        // delimiter. getInitials uses no separator and is empty for an empty Info.
        assertEquals("Анна Петровна Иванова", info.getName())
        assertEquals("Анна Иванова", info.getName(includeMiddleName = false))
        assertEquals(", Петровна, Иванова", info.getName(includeFirstName = false, delimiter = ", "))
        assertEquals("АИ", info.getInitials())
        assertEquals("", Info().getInitials())
    }

    @Test
    fun competitionAndScheduleTimesNeedAStart() {
        val default = Locale.getDefault()
        // English gives fixed month and weekday names. The finally block restores the default
        // locale for other tests.
        Locale.setDefault(Locale.ENGLISH)
        try {
            val date = LocalDate.of(2024, 3, 4)
            val competition = Competition(date = date, startTime = LocalTime.of(9, 0), endTime = LocalTime.of(10, 30))
            // The times are joined by a hyphen without spaces. dateAndTime adds the day, month and
            // weekday; 4 March 2024 is a Monday.
            assertEquals("09:00-10:30", competition.time)
            assertEquals("09:00-10:30, 4 March, Monday", competition.dateAndTime)
            assertEquals("09:00", competition.copy(endTime = null).time)
            // Without a start, time is null and dateAndTime is the date alone.
            assertNull(competition.copy(startTime = null).time)
            assertEquals("4 March, Monday", competition.copy(startTime = null).dateAndTime)
        } finally {
            Locale.setDefault(default)
        }

        // ScheduleEvent follows the same rules and does not depend on the locale.
        val event = ScheduleEvent(startTime = LocalTime.of(18, 5), endTime = LocalTime.of(19, 35))
        assertEquals("18:05-19:35", event.visibleTime)
        assertEquals("18:05", event.copy(endTime = null).visibleTime)
        assertNull(event.copy(startTime = null).visibleTime)
    }

    @Test
    fun markDisplayValueJoinsTheValues() {
        val mark = Mark(listOf(Mark.Value(1, "5", "Good"), Mark.Value(2, "4", "Average")))
        // Values are joined with "/" by default or with the given separator. mood is "Good", the
        // mood of the first value, and an empty string when there are no values.
        assertEquals("5/4", mark.getDisplayValue())
        assertEquals("5, 4", mark.getDisplayValue(", "))
        assertEquals("Good", mark.mood)
        assertEquals("", Mark(emptyList()).mood)
    }
}
