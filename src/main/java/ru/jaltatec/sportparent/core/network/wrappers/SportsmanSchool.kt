/*
 * Links a sportsman to a school and group, each optional.
 */
package ru.jaltatec.sportparent.core.network.wrappers

import ru.jaltatec.sportparent.core.network.objects.Group
import ru.jaltatec.sportparent.core.network.objects.Person
import ru.jaltatec.sportparent.core.network.objects.School

data class SportsmanSchool(val sportsman: Person? = null,
                           val school: School? = null,
                           val group: Group? = null) {
    /**
     * Being outside the constructor, the generated equals, hashCode, copy and toString ignore it;
     * it starts false.
     */
    var isCurrent: Boolean = false
}
