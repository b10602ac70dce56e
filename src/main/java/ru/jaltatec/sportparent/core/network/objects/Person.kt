/*
 * Holds a person's names, ids, avatar address and sex, and builds initials and a display name from
 * the first and last names only. Equality and hash use every field except id, so two records that
 * differ only in id are equal. middleName counts for equality but never appears in the initials or
 * the name.
 */
package ru.jaltatec.sportparent.core.network.objects

import java.io.Serializable

data class Person(
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val personId: Long? = null,
    val userId: Long? = null,
    val id: Long? = null,
    var avatarUrl: String? = null,
    val sex: String? = null
) : Serializable {
    /**
     * Takes the first character of each non-blank name. The delimiter goes in only when both names
     * are present, so "Anna", "Ivanova" and "." give "A.I", while a last name alone gives "I".
     */
    fun getInitials(delimiter: String = ""): String {
        val stringBuilder = StringBuilder()
        if (!firstName.isNullOrBlank())
            stringBuilder.append(firstName[0])
        if (!lastName.isNullOrBlank()) {
            if (stringBuilder.isNotEmpty())
                stringBuilder.append(delimiter)
            stringBuilder.append(lastName[0])
        }
        return stringBuilder.toString()
    }

    /**
     * Always puts a space before the last name, so a person with only a last name gets " Ivanova".
     * When both names are null the result is an empty string.
     */
    val name: String get() {
        val stringBuilder = StringBuilder()
        if (firstName != null)
            stringBuilder.append(firstName)
        if (lastName != null)
            stringBuilder.append(" $lastName")
        return stringBuilder.toString()
    }

    override fun equals(other: Any?): Boolean =
        other is Person && other.firstName == firstName && other.middleName == middleName &&
                other.lastName == lastName && other.personId == personId && other.userId == userId &&
                other.avatarUrl == avatarUrl && other.sex == sex

    override fun hashCode(): Int {
        var result = firstName?.hashCode() ?: 0
        result = 31 * result + (middleName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (personId?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + (sex?.hashCode() ?: 0)
        return result
    }
}
