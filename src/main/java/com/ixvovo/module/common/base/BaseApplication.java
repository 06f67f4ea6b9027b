package com.ixvovo.module.common.base;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Process-wide static holders; both fields stay null until something assigns them.
 */
public class BaseApplication extends Application {

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    public static FirebaseAnalytics firebaseAnalytics;
}
