/*
 * Builds display strings for a venue from optional fields: addressName picks a non-blank address,
 * else shortName, else an empty string.
 */
package ru.jaltatec.sportparent.core.network.objects

data class Place(
    val fullName: String? = null,
    val shortName: String? = null,
    val address: String? = null
) {
    val addressName: String
        get() = if (address.isNullOrBlank()) shortName ?: "" else address
    val fullAddressName: String
        get() {
            val sbFullAddressName = StringBuilder()
            if (fullName.isNullOrBlank())
                // With no full name, shortName "Pool" and address "Main St" give "Pool\nMain St",
                // and "-" is used when shortName is null too.
                sbFullAddressName.append(shortName ?: "-")
            else
                sbFullAddressName.append(fullName)
            if (address.isNullOrEmpty().not())
                sbFullAddressName.append("\n$address")
            return sbFullAddressName.toString()
        }
}
