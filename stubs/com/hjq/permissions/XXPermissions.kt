// Stand-in for XXPermissions (com.hjq.permissions): runtime permission checks and requests through a headless fragment.
package com.hjq.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class XXPermissions private constructor(private val activity: FragmentActivity) {
    private val permissions = ArrayList<String>()

    fun permission(vararg permission: String) = apply { permissions.addAll(permission) }

    /**
     * All permissions go through requestPermissions in this stub, so special ones such as
     * MANAGE_EXTERNAL_STORAGE come back denied, whereas XXPermissions opens their settings page
     * instead.
     */
    fun request(callback: OnPermissionCallback) {
        if (isGranted(activity, *permissions.toTypedArray())) {
            callback.onGranted(permissions, true)
            return
        }
        val fragment = PermissionFragment()
        fragment.permissions = permissions.toTypedArray()
        fragment.callback = callback
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun with(context: Context) = XXPermissions(context as FragmentActivity)

        @JvmStatic
        fun with(fragment: Fragment) = XXPermissions(fragment.requireActivity())

        @JvmStatic
        fun isGranted(context: Context, vararg permissions: String) =
            permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
    }

    /** Asks for the permissions once it is added and hands the answer to the callback, then removes itself. */
    class PermissionFragment : Fragment() {
        var permissions: Array<String>? = null
        var callback: OnPermissionCallback? = null

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            val p = permissions
            if (p == null) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            else requestPermissions(p, 1)
        }

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
            val granted = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED }
            val denied = permissions.filter { it !in granted }
            if (granted.isNotEmpty()) callback?.onGranted(granted, denied.isEmpty())
            if (denied.isNotEmpty()) callback?.onDenied(denied, denied.any { !shouldShowRequestPermissionRationale(it) })
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }
}
