/*
 * Lets different item types expose a nullable competition id in the same way.
 */
package ru.jaltatec.sportparent.core.network.objects.competition

interface CompetitionId {

    fun getId(): Long?
}
