package com.obneria.locket.widget.zhaopian.yiquan.fragments

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavDirections
import com.obneria.locket.widget.zhaopian.yiquan.R

// Safe Args: the global action of res/xml/nav_graph.xml, which every destination's
// Directions class carries; CaptureFragmentDirections hands it on.
class SelectFriendFragmentDirections private constructor() {
    private data class ActionCaptureToVideoViewer(
        val uri: Uri,
        val uid: String?,
        val name: String?,
        val content: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_capture_to_video_viewer
        override val arguments: Bundle get() = FileViewerFragmentArgs(uri, uid, name, content).toBundle()
    }

    companion object {
        fun actionCaptureToVideoViewer(uri: Uri, uid: String?, name: String?, content: String?): NavDirections =
            ActionCaptureToVideoViewer(uri, uid, name, content)
    }
}
