/*
 * Holds a competition's nullable id and a nullable numeric date.
 */
package ru.jaltatec.sportparent.core.network.objects.competition

data class CompetitionImportant(
    val id: Long? = null,
    val date: Long? = null
)
