/*
 * Describes a school, with explicit equality over all six fields, the same ones the generated
 * data-class hash uses, so equal schools hash alike in sets and maps.
 */
package ru.jaltatec.sportparent.core.network.objects

data class School(
    val id: Long? = null,
    val name: String? = null,
    val type: String? = null,
    val address: String? = null,
    val avatarUrl: String? = null,
    val radius: Long? = null
) {
    // Equality compares all six fields
    override fun equals(other: Any?): Boolean = other is School && other.id == id && other.name == name &&
            other.type == type && other.address == address && other.avatarUrl == avatarUrl && other.radius == radius
}
