/*
 * Kinds of schedule entry; Competition selects the competition list row.
 */
package ru.jaltatec.sportparent.core.network.objects.schedule

enum class ScheduleEventType { Training, Competition }
