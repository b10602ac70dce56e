package ru.jaltatec.sportparent.core.network.objects

import ru.jaltatec.sportparent.ui.base.adapter.BaseItem

data class AverageMark (
    val work: Work? = null,
    val averageMark: Float? = null,
    val averageMarkMood: String? = null,
    val isTrendUp: Boolean? = null,
    override var viewType: BaseItem.ViewType = BaseItem.ViewType.AchievementsAverageMark
) : BaseItem {

    /**
     * Equality compares the fields that hashCode covers, which leave out viewType. Two marks that
     * differ only in viewType therefore compare equal, even though the data class copy() and
     * toString() carry it.
     */
    override fun equals(other: Any?): Boolean =
        other is AverageMark && other.work == work && other.averageMark == averageMark &&
                other.averageMarkMood == averageMarkMood && other.isTrendUp == isTrendUp

    // viewType is left out of the hash on purpose
    override fun hashCode(): Int {
        var result = work?.hashCode() ?: 0
        result = 31 * result + (averageMark?.hashCode() ?: 0)
        result = 31 * result + (averageMarkMood?.hashCode() ?: 0)
        result = 31 * result + (isTrendUp?.hashCode() ?: 0)
        return result
    }
}
