/*
 * Describes a group that may sit under a parent and builds one display name from both names;
 * equality and hash cover all four fields, including the private parentName.
 */
package ru.jaltatec.sportparent.core.network.objects

data class Group(
    val id: Long? = null,
    val name: String? = null,
    val parentId: Long? = null,
    private val parentName: String? = null
) {

    /**
     * With parentName "A" and name "B" this gives "A (B)"; with a blank parentName it gives just
     * "B"; a parent with a null name leaves "A " with a trailing space.
     */
    val fullName get() = StringBuilder().apply {
        if (!parentName.isNullOrBlank()) {
            append("$parentName ")
        }
        if (parentName.isNullOrBlank()) {
            name?.let { append(it) }
        } else {
            name?.let { append("($it)") }
        }
    }.toString()

    override fun equals(other: Any?): Boolean = other is Group && other.id == id && other.name == name &&
            other.parentId == parentId && other.parentName == parentName

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (parentId?.hashCode() ?: 0)
        result = 31 * result + (parentName?.hashCode() ?: 0)
        return result
    }

}
