/*
 * Navigation arguments for ShowMediaFragment, converting the single nullable attachment URL to and
 * from a Bundle under the key attachmentUrl.
 */
package ru.jaltatec.sportparent.ui.attachment

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShowMediaFragmentArgs(
  val attachmentUrl: String?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle) : ShowMediaFragmentArgs {
      // Sets the class loader before reading, so the bundle unparcels values with this app's
      // classes.
      bundle.classLoader = ShowMediaFragmentArgs::class.java.classLoader
      // The key must be present even though its value may be null; a missing key throws rather
      // than defaulting.
      if (!bundle.containsKey("attachmentUrl")) {
        throw IllegalArgumentException("Required argument \"attachmentUrl\" is missing and does not have an android:defaultValue")
      }
      return ShowMediaFragmentArgs(
        bundle.getString("attachmentUrl")
      )
    }
  }
  fun toBundle() : Bundle {
    val __result = Bundle()
    __result.putString("attachmentUrl", this.attachmentUrl)
    return __result
  }
}
