/*
 * Checks which child's achievements AchievementRepositoryImpl publishes on
 * selectedPersonAchievements across reloads. The API is a java.lang.reflect.Proxy that answers any
 * method with the next queued list from answers. Each load therefore queues one answer and blocks
 * on getAchievements until the repository has handled it.
 */
package ru.jaltatec.sportparent.core.data

import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.jaltatec.sportparent.core.network.main.SportParentApi
import ru.jaltatec.sportparent.core.network.objects.Group
import ru.jaltatec.sportparent.core.network.objects.Person
import ru.jaltatec.sportparent.core.network.objects.School
import ru.jaltatec.sportparent.core.network.objects.SportsmanAchievements
import ru.jaltatec.sportparent.core.network.response.AchievementsResponse

class AchievementRepositoryImplTest {

    private val answers = ArrayList<List<SportsmanAchievements>>()
    /**
     * Every call takes the head of answers. A call with an empty queue throws
     * IndexOutOfBoundsException.
     */
    private val repository = AchievementRepositoryImpl(Proxy.newProxyInstance(javaClass.classLoader,
        arrayOf(SportParentApi::class.java)) { _, _, _ ->
        Single.just(AchievementsResponse().apply { payload = AchievementsResponse.Payload(answers.removeAt(0)) })
    } as SportParentApi)

    /**
     * Person id n, group id n * 10 and school 1, so child(2) gets group 20.
     */
    private fun child(id: Long) = SportsmanAchievements(Person(personId = id), Group(id = id * 10), School(id = 1), listOf())

    private fun load(vararg sportsmen: SportsmanAchievements) {
        answers += sportsmen.toList()
        repository.getAchievements("token").blockingGet()
    }

    @Test
    fun selectsTheFirstChildUntilAnotherIsPickedKeepsThePickAcrossReloadsAndFallsBackToTheFirst() {
        // Subscribed before the first load, so the observer records every emission from the start.
        val shown = repository.selectedPersonAchievements.test()
        load(child(1), child(2))
        assertEquals(listOf(child(1)), shown.values())
        // isCurrent marks the selected entry, and the first child is selected by default.
        assertEquals(listOf(true, false), repository.sportsmenSchool!!.map { it.isCurrent })

        // Picking the second entry emits child(2) at once and moves the isCurrent flag to it.
        repository.selectSportsmanSchool(repository.sportsmenSchool!![1])
        assertEquals(child(2), shown.values().last())
        assertEquals(listOf(false, true), repository.sportsmenSchool!!.map { it.isCurrent })

        // Reloading the same children keeps child(2) selected. When child(2) is gone in the next
        // load, the selection falls back to the first child, child(3).
        load(child(1), child(2))
        assertEquals(child(2), shown.values().last())

        load(child(3), child(1))
        assertEquals(child(3), shown.values().last())

        // With no children left, the selection shows an empty holder and the stream goes on.
        load()
        load(child(1))
        shown.assertNoErrors()
        // The empty load emitted an empty SportsmanAchievements without an error, so the next load
        // can still emit child(1).
        assertEquals(listOf(SportsmanAchievements(achievements = listOf()), child(1)), shown.values().takeLast(2))
    }
}
