package ru.jaltatec.sportparent.core.network.objects

/**
 * The generated hashCode covers all six fields, radius and avatarUrl included.
 */
data class School(
    val id: Long? = null,
    val name: String? = null,
    val type: String? = null,
    val address: String? = null,
    val avatarUrl: String? = null,
    val radius: Long? = null
) {
    // Equality is decided by comparing hash codes
    override fun equals(other: Any?): Boolean = other is School && other.hashCode() == hashCode()
}
