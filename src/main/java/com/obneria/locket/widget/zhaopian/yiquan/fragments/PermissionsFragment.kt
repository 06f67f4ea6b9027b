/*
 * Lets the user reach the capture screen only after camera and audio permissions are granted, and
 * on Android 9 and below also storage writing. onCreate checks hasPermissions, then either
 * launches the multiple-permission request or navigates to capture once the fragment has started.
 * A click on the container repeats the check and then either navigates or asks again.
 * PERMISSIONS_REQUIRED is file-level state shared by the request and the companion check.
 */
package com.obneria.locket.widget.zhaopian.yiquan.fragments

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.obneria.locket.widget.zhaopian.yiquan.R
import com.obneria.locket.widget.zhaopian.yiquan.databinding.FragmentPermissionsBinding

private const val PERMISSIONS_REQUEST_CODE = 10
private var PERMISSIONS_REQUIRED =
    arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

//检查和请求权限的空间
class PermissionsFragment : Fragment() {
    // Registered during construction, because the Activity Result API requires registration before
    // the fragment reaches STARTED.
    private val activityResultLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            var permissionGranted = true
            permissions.entries.forEach {
                // Only denied entries listed in PERMISSIONS_REQUIRED clear the flag, and any other
                // returned keys are ignored.
                if (it.key in PERMISSIONS_REQUIRED && it.value == false)
                    permissionGranted = false
            }
            // 无论授权结果如何都进入拍摄页
            Navigation.findNavController(
                requireActivity(), R.id.fragment_container
            ).navigate(PermissionsFragmentDirections.actionPermissionsToCapture())
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentPermissionsBinding.inflate(inflater, container, false)
        binding.permissionContainer.setOnClickListener {
            if (hasPermissions(requireContext())) {
                Navigation.findNavController(
                    requireActivity(), R.id.fragment_container
                ).navigate(PermissionsFragmentDirections.actionPermissionsToCapture())
            } else {
                Log.e("PermissionsFragment", "Re-requesting permissions ...")
                activityResultLauncher.launch(PERMISSIONS_REQUIRED)
            }
        }
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //为采集图片添加写入权限
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            val permissionList = PERMISSIONS_REQUIRED.toMutableList()
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            PERMISSIONS_REQUIRED = permissionList.toTypedArray()
        }
        if (!hasPermissions(requireContext())) {
            activityResultLauncher.launch(PERMISSIONS_REQUIRED)
        } else {
            navigateToCamera()
        }
    }

    private fun navigateToCamera() {
        // launchWhenStarted holds the navigation until the lifecycle reaches STARTED, since
        // onCreate runs before that point.
        lifecycleScope.launchWhenStarted {
            Navigation.findNavController(
                requireActivity(), R.id.fragment_container
            ).navigate(PermissionsFragmentDirections.actionPermissionsToCapture())
        }
    }

    companion object {
        //权限检测
        fun hasPermissions(context: Context) = PERMISSIONS_REQUIRED.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
