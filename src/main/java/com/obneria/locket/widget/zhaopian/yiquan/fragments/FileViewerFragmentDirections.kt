package com.obneria.locket.widget.zhaopian.yiquan.fragments

import android.net.Uri
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obneria.locket.widget.zhaopian.yiquan.R

// Safe Args: the actions of file_viewer_fragment in res/xml/nav_graph.xml.
class FileViewerFragmentDirections private constructor() {
    private data class ActionToSelectFriend(val uri: Uri, val content: String?) : NavDirections {
        override val actionId: Int = R.id.action_to_select_friend
        override val arguments: Bundle get() = SelectFriendFragmentArgs(uri, content).toBundle()
    }

    companion object {
        fun actionFileViewerToCapture(): NavDirections = ActionOnlyNavDirections(R.id.action_file_viewer_to_capture)

        fun actionToSelectFriend(uri: Uri, content: String?): NavDirections = ActionToSelectFriend(uri, content)
    }
}
