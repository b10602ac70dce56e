/*
 * Lists the three kinds of push notification the code distinguishes.
 */
package ru.jaltatec.sportparent.core.network.objects.push

enum class PushType {
    NewTrainingComment,
    NewCompetition,
    NewMark,
}
