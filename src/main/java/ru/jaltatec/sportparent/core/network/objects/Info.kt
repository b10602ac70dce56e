/*
 * Holds a user's names, ids, sex, culture code and avatar link, and formats the names for display;
 * it is Serializable, and avatarUrl is the only field that can change after creation.
 */
package ru.jaltatec.sportparent.core.network.objects

import java.io.Serializable

data class Info(
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val userId: Long? = null,
    val personId: Long? = null,
    val sex: String? = null,
    val currentCultureCode: String? = null,
    var avatarUrl: String? = null
) : Serializable {

    /**
     * Each included non-blank part after the first name gets the delimiter in front, so with
     * includeFirstName false, middle "Y" and last "Z" the result is " Y Z", which starts with the
     * delimiter.
     */
    fun getName(
        includeFirstName: Boolean = true,
        includeMiddleName: Boolean = true,
        includeLastName: Boolean = true,
        delimiter: String = " "
    ): String {
        return StringBuilder().apply {
            if (!firstName.isNullOrBlank() && includeFirstName) {
                append(firstName)
            }
            if (!middleName.isNullOrBlank() && includeMiddleName) {
                append("$delimiter$middleName")
            }
            if (!lastName.isNullOrBlank() && includeLastName) {
                append("$delimiter$lastName")
            }
        }.toString()
    }

    /**
     * Takes the first characters of the first and last names as they are, with no case change, so
     * "x" and "Z" give "xZ"; the middle name is never used.
     */
    fun getInitials(): String {
        return StringBuilder().apply {
            if (!firstName.isNullOrBlank()) {
                append(firstName.first())
            }
            if (!lastName.isNullOrBlank()) {
                append(lastName.first())
            }
        }.toString()
    }

    enum class Sex { Male, Female }
}
