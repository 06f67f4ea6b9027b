/*
 * The constructor reads a saved id from private preferences. Only when none is stored does it
 * derive a new id and save it, so later instances return the same text.
 */
package com.ixvovo.module.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A stable id of this installation: made once from the Android id (or at random) and kept.
 */
public class DeviceUuidFactory {
    private static final String PREFS_FILE = "device_id.xml";
    private static final String PREFS_DEVICE_ID = "device_id";
    private final String deviceUuid;

    public DeviceUuidFactory(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        String id = prefs.getString(PREFS_DEVICE_ID, null);
        if (id == null) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // A name-based UUID of the Android id's UTF-8 bytes comes out the same whenever it is
            // recomputed. A random UUID stays stable only through its stored copy.
            id = TextUtils.isEmpty(androidId) ? UUID.randomUUID().toString()
                    : UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
            prefs.edit().putString(PREFS_DEVICE_ID, id).apply();
        }
        deviceUuid = id;
    }

    public String getDeviceUuid() {
        return deviceUuid;
    }
}
