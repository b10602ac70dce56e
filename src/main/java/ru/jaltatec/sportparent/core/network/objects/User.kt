/*
 * Holds a user's nullable id, name and avatar fields, and derives two display strings from the
 * names: initials, and the first and last name joined.
 */
package ru.jaltatec.sportparent.core.network.objects

data class User(
    val userId: Long? = null,
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val avatarUrl: String? = null
) {
    val initials: String
        get() {
            val builder = StringBuilder()
            // Blank names are skipped, so only lastName "ivanov" gives "I", and no names gives an
            // empty string.
            if (!firstName.isNullOrBlank()) {
                builder.append(firstName.first().uppercaseChar())
            }
            if (!lastName.isNullOrBlank()) {
                builder.append(lastName.first().uppercaseChar())
            }
            return builder.toString()
        }

    val firstLastName: CharSequence
        get() {
            val builder = StringBuilder()
            // Only null is skipped here, and each part gets a trailing space, so "Anna" and
            // "Petrova" give "Anna Petrova ".
            firstName?.let {
                builder.append("$it ")
            }
            lastName?.let {
                builder.append("$it ")
            }
            return builder.toString()
        }
}
