/*
 * Comment text with a nullable Long date, compared and hashed by both fields, so two all-null
 * comments are equal.
 */
package ru.jaltatec.sportparent.core.network.objects

data class Comment(
    val text: String? = null,
    val date: Long? = null
) {

    override fun equals(other: Any?): Boolean =
        other is Comment && other.text == text && other.date == date

    override fun hashCode(): Int {
        var result = text?.hashCode() ?: 0
        result = 31 * result + (date?.hashCode() ?: 0)
        return result
    }
}
