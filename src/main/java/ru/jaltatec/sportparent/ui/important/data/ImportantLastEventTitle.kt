/*
 * Header row above the feed; all instances are equal, because equality and hash depend only on the
 * fixed view type.
 */
package ru.jaltatec.sportparent.ui.important.data

import ru.jaltatec.sportparent.ui.base.adapter.BaseItem

class ImportantLastEventTitle : BaseItem {
  override val viewType get() = BaseItem.ViewType.ImportantLastEventTitle

  override fun equals(other: Any?): Boolean {
    return other is ImportantLastEventTitle && other.hashCode() == hashCode()
  }

  override fun hashCode(): Int {
    return viewType.hashCode()
  }
}
