package app.db;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ProcessUtils {
    /**
     * Returns the pid of the running process with the given name, or 0 if none is found.
     */
    public static int getProcessPid(Context context, String processName) {
        ActivityManager mActivityManager;
        // A null context, a null list from getRunningAppProcesses (the loop then throws), or any
        // other failure all end in 0.
        try {
            mActivityManager = null;
            if (context != null) {
                mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            }
            if (mActivityManager != null) {
                List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfo = mActivityManager.getRunningAppProcesses();
                // The first process whose name matches wins. A null processName never matches.
                for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcessInfo) {
                    if (appProcess.processName.equals(processName))
                        return appProcess.pid;
                }
            }
        } catch (Throwable e) {
            // Any failure is reported as no pid.
        }
        return 0;
    }
}
