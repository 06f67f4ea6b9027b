package com.ixvovo.module.common.base

import android.app.Activity
import android.content.Intent
import java.util.Stack

/**
 * The open screens, in the order they were created.
 */
class AppManager private constructor() {
    private val activityStack = Stack<Activity>()

    fun addActivity(activity: Activity) {
        activityStack.removeAll { it.isFinishing || it.isDestroyed }
        activityStack.add(activity)
    }

    /** Finishes the newest screen. */
    fun finishActivity() {
        if (activityStack.isNotEmpty()) activityStack.pop().finish()
    }

    fun finishAllActivity() {
        activityStack.forEach { it.finish() }
        activityStack.clear()
    }

    /** Finishes every screen and opens the activity of the given class name as a new task. */
    fun finishAllActivity(className: String) {
        val context = BaseApplication.appContext
        context.startActivity(
            Intent().setClassName(context, className)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finishAllActivity()
    }

    companion object {
        private val instance = AppManager()

        @JvmStatic
        fun getAppManager(): AppManager = instance
    }
}
