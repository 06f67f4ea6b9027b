package com.obneria.locket.widget.zhaopian.yiquan.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obneria.locket.widget.zhaopian.yiquan.R

// Safe Args: the actions of permissions_fragment in res/xml/nav_graph.xml.
class PermissionsFragmentDirections private constructor() {
    companion object {
        fun actionPermissionsToCapture(): NavDirections = ActionOnlyNavDirections(R.id.action_permissions_to_capture)
    }
}
