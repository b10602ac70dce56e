/*
 * Holds a mark as a list of values, each with an optional id, text and mood, and builds one
 * display string from them. Two marks are equal only when their value lists match in order.
 */
package ru.jaltatec.sportparent.core.network.objects

data class Mark(
    val values: List<Value>
) {
    /**
     * Uses the mood of the first value only. An empty list gives an empty string rather than null.
     */
    val mood: String?
        get() = if (values.isEmpty()) "" else values.first().mood

    /**
     * Joins each value's text in list order, so the values "5" and "4" give "5/4" with the default
     * separator.
     */
    fun getDisplayValue(separator: String = "/"): String {
        return values.map { it.value }.joinToString(separator)
    }

    data class Value(
        val id: Long? = null,
        val value: String? = null,
        val mood: String? = null
    ) {
        override fun equals(other: Any?): Boolean {
            return other is Value && other.id == id && other.value == value && other.mood == mood
        }

        override fun hashCode(): Int {
            var result = id?.hashCode() ?: 0
            result = 31 * result + (value?.hashCode() ?: 0)
            result = 31 * result + (mood?.hashCode() ?: 0)
            return result
        }

        enum class Mood {
            Good, Bad, Average, NotSet
        }
    }

    override fun equals(other: Any?): Boolean =
        other is Mark && other.values == values

    override fun hashCode(): Int = values.hashCode()
}
