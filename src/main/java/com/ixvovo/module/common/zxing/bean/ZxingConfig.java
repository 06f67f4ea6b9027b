package com.ixvovo.module.common.zxing.bean;

import java.io.Serializable;

/**
 * Options of the scanner screen, passed as the "zxingConfig" extra.
 */
public class ZxingConfig implements Serializable {
    /** Decode the whole camera frame rather than only the square in the middle of it. */
    private boolean isFullScreenScan = true;

    public boolean isFullScreenScan() {
        return isFullScreenScan;
    }

    public void setFullScreenScan(boolean fullScreenScan) {
        isFullScreenScan = fullScreenScan;
    }
}
