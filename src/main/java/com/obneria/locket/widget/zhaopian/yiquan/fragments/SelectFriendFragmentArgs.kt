package com.obneria.locket.widget.zhaopian.yiquan.fragments

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavArgs

// Safe Args: the arguments of select_friend_fragment in res/xml/nav_graph.xml.
data class SelectFriendFragmentArgs(val uri: Uri, val content: String? = null) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("uri", uri)
        putString("content", content)
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): SelectFriendFragmentArgs {
            bundle.classLoader = SelectFriendFragmentArgs::class.java.classLoader
            val uri = bundle.getParcelable<Uri>("uri") ?: throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.")
            return SelectFriendFragmentArgs(uri, bundle.getString("content"))
        }
    }
}
