package com.obneria.locket.widget.zhaopian.yiquan.fragments

import android.net.Uri
import androidx.navigation.NavDirections

// Safe Args: the global action of res/xml/nav_graph.xml, as capture_fragment's Directions.
class CaptureFragmentDirections private constructor() {
    companion object {
        fun actionCaptureToVideoViewer(uri: Uri, uid: String?, name: String?, content: String?): NavDirections =
            SelectFriendFragmentDirections.actionCaptureToVideoViewer(uri, uid, name, content)
    }
}
