/*
 * Leaves the app at once, without finishing its activities first.
 */
package com.zenlavex.videocall.newvideoplayer.Splashexit.Activity;

import android.os.Process;

public class AppExitHelper {

    /**
     * Ends the app by killing its own process.
     */
    public static void exit() {
        Process.killProcess(Process.myPid());
    }
}
