package ru.jaltatec.sportparent.ui.important.data

import ru.jaltatec.sportparent.ui.base.adapter.BaseItem

class ImportantDateItem(
  val timestamp: Long
) : BaseItem {

  override val viewType: BaseItem.ViewType get() {
    return BaseItem.ViewType.ImportantDateItem
  }

  /**
   * Equality compares timestamps, so two date rows with the same timestamp count as the same
   * adapter item.
   */
  override fun equals(other: Any?): Boolean {
    return other is ImportantDateItem && other.timestamp == timestamp
  }

  override fun hashCode(): Int {
    return timestamp.hashCode() * 31 + viewType.hashCode()
  }
}
