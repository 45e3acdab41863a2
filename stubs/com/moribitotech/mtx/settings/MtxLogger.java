/*
 * Stand-in for the mtx helper library's logger switch.
 */
package com.moribitotech.mtx.settings;

public class MtxLogger {

    public static boolean logsEnabled;

    public static void setLogs(boolean enabled) {
        logsEnabled = enabled;
    }
}
