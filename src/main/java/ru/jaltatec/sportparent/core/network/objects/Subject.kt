package ru.jaltatec.sportparent.core.network.objects

/**
 * Subjects differing only in shortName compare equal, and share a hash.
 */
data class Subject(
    val id: Long? = null,
    val name: String? = null,
    val shortName: String? = null
) {
    // Equality compares the fields that the hash covers
    override fun equals(other: Any?): Boolean = other is Subject && other.id == id && other.name == name

    // The short name is not part of the hash
    override fun hashCode(): Int = (id?.hashCode() ?: 0) * 31 + (name?.hashCode() ?: 0)
}
