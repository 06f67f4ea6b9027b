package com.obneria.locket.widget.zhaopian.yiquan.fragments

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavArgs

// Safe Args: the arguments of file_viewer_fragment in res/xml/nav_graph.xml.
data class FileViewerFragmentArgs(
    val uri: Uri,
    val uid: String? = null,
    val name: String? = null,
    val content: String? = null,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("uri", uri)
        putString("uid", uid)
        putString("name", name)
        putString("content", content)
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): FileViewerFragmentArgs {
            bundle.classLoader = FileViewerFragmentArgs::class.java.classLoader
            val uri = bundle.getParcelable<Uri>("uri") ?: throw IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.")
            return FileViewerFragmentArgs(uri, bundle.getString("uid"), bundle.getString("name"), bundle.getString("content"))
        }
    }
}
