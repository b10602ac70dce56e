package ru.jaltatec.sportparent.core.network.objects

data class Work(
    val name: String? = null
) {

    // Two works are considered equal when their names match
    override fun equals(other: Any?): Boolean {
        return other is Work && other.name == name
    }

    override fun hashCode(): Int {
        // A null name hashes to 0, so two nameless works are equal.
        return name?.hashCode() ?: 0
    }

}
