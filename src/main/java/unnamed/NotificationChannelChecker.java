/*
 * Reports whether the app may post notifications. On API 24 and higher it asks NotificationManager
 * directly. On older versions it queries AppOpsManager's checkOpNoThrow for the notification op
 * through reflection, and treats any reflection failure as enabled.
 */
package unnamed;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;

public final class NotificationChannelChecker {

    static {
        new HashSet<>();
    }

    public final Context context;

    public final NotificationManager notificationManager;

    public NotificationChannelChecker(Context context) {
        this.context = context;
        // The service name used is the string value of Context.NOTIFICATION_SERVICE.
        this.notificationManager = (NotificationManager) context.getSystemService("notification");
    }

    public final boolean areNotificationsEnabled() {
        if (Build.VERSION.SDK_INT >= 24) {
            return Api24.isEnabled(this.notificationManager);
        }
        AppOpsManager appOps = (AppOpsManager) this.context.getSystemService("appops");
        ApplicationInfo appInfo = this.context.getApplicationInfo();
        String pkg = this.context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            Class<?> checkOpNoThrowClass = Class.forName(AppOpsManager.class.getName());
            Class<?> intClass = Integer.TYPE;
            Method checkOpNoThrow = checkOpNoThrowClass.getMethod("checkOpNoThrow", intClass, intClass, String.class);
            // OP_POST_NOTIFICATION is a static field, so the object handed to get is ignored. The
            // op code, the app uid and the package name are passed to checkOpNoThrow.
            Object invoke = checkOpNoThrow.invoke(appOps, Integer.valueOf(((Integer) checkOpNoThrowClass.getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class)).intValue()), Integer.valueOf(uid), pkg);
            // A returned mode of 0 is AppOpsManager.MODE_ALLOWED, so any other mode, such as
            // ignored, reports disabled.
            return ((Integer) invoke).intValue() == 0;
        } catch (ClassNotFoundException ignore) {
        } catch (NoSuchMethodException e) {
        } catch (NoSuchFieldException e) {
        } catch (InvocationTargetException e) {
        } catch (IllegalAccessException e) {
        } catch (RuntimeException e) {
        }
        // Reached only when a reflection step throws; the check then defaults to true.
        return true;
    }

    public static final class Api24 {

        public static boolean isEnabled(NotificationManager notificationManager) {
            return notificationManager.areNotificationsEnabled();
        }

        public static int getImportance(NotificationManager notificationManager) {
            return notificationManager.getImportance();
        }
    }
}
