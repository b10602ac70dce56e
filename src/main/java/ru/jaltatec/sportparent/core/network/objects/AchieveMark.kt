/*
 * Item holding an optional value, mood and work, always shown with the AchieveMark view type.
 */
package ru.jaltatec.sportparent.core.network.objects

import ru.jaltatec.sportparent.ui.base.adapter.BaseItem

data class AchieveMark(
        val value: String? = null,
        val mood: String? = null,
        val work: Work? = null
) : BaseItem {
    override val viewType: BaseItem.ViewType
        get() = BaseItem.ViewType.AchieveMark

    override fun equals(other: Any?): Boolean =
        other is AchieveMark && other.work == work && other.value == value && other.mood == mood

    /**
     * The hash folds work first, but it covers the same three fields as equals, so equal marks
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = work?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (mood?.hashCode() ?: 0)
        return result
    }

}
