/*
 * Moves the two optional push-notification strings for the important screen in and out of a
 * Bundle. toBundle writes both keys even when the values are null, and fromBundle reads a missing
 * key as null, so a round trip returns equal args.
 */
package ru.jaltatec.sportparent.ui.important

import android.os.Bundle

import androidx.navigation.NavArgs

data class ImportantFragmentArgs(
        val pushId: String? = null,
        val pushType: String? = null
) : NavArgs {
    /**
     * These keys must match the ones read in fromBundle.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("pushId", this.pushId)
        result.putString("pushType", this.pushType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImportantFragmentArgs {
            bundle.setClassLoader(ImportantFragmentArgs::class.java.classLoader)
            val __pushId : String?
            if (bundle.containsKey("pushId")) {
                __pushId = bundle.getString("pushId")
            } else {
                __pushId = null
            }
            val __pushType : String?
            if (bundle.containsKey("pushType")) {
                __pushType = bundle.getString("pushType")
            } else {
                __pushType = null
            }
            return ImportantFragmentArgs(__pushId, __pushType)
        }
    }
}
