/*
 * Lists the permissions this app requested that are currently granted, read from its own package
 * info. A filter object tests each permission's flag bits, and any failure yields an empty list.
 */
package com.zenvovel.ads

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.zenvovel.ads.extensions.getPackageInfo

internal object PermissionLister {

    private object GrantedPermissionFilter : (String, Int) -> Boolean {
        override fun invoke(p1: String, p2: Int): Boolean {
            return hasFlag(p1, p2, PackageInfo.REQUESTED_PERMISSION_GRANTED)
        }

        private fun hasFlag(name: String?, flags: Int, flagToCheck: Int): Boolean {
            // Infix and binds tighter than !=, so the masked bits are compared with zero.
            return flags and flagToCheck != 0
        }
    }

    fun Context.getRequestedPermissions(): List<String> = filterPermissions(
        GrantedPermissionFilter
    )

    private fun Context.filterPermissions(
        filter: (name: String, flags: Int) -> Boolean
    ) = runCatching {
        requireNotNull(getPackageInfo(PackageManager.GET_PERMISSIONS)).run {
            // Names and flags are parallel arrays matched by index; a null array throws, so the
            // result becomes an empty list.
            requestedPermissions!!.foldIndexed<String, MutableList<String>>(
                initial = mutableListOf(),
                operation = { index, acc, name ->
                    acc.apply { if (filter.invoke(name, requestedPermissionsFlags!![index])) add(name) }
                }
            )
        }
    }.getOrDefault(listOf())

}
