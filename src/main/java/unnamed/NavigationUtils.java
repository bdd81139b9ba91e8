/*
 * Resolves an activity's Up-navigation parent from the manifest. getParentActivityName reads
 * parentActivityName from ActivityInfo and falls back to the android.support.PARENT_ACTIVITY
 * meta-data entry. The two getParentActivityIntent overloads turn that name into an Intent, using
 * a MAIN/LAUNCHER intent when the parent itself declares no parent. Api16Impl wraps the Activity
 * methods for Up navigation.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

public final class NavigationUtils {
    public static Intent getParentActivityIntent(Activity activity) {
        // The platform answer is used first; the manifest is read directly only when it returns
        // null.
        Intent intent = Api16Impl.getParentIntent(activity);
        if (intent != null) {
            return intent;
        }

        String parentActivity;
        try {
            parentActivity = getParentActivityName(activity, activity.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            // A lookup failure for the calling activity's own component is rethrown unchecked,
            // unlike the parent lookup below, which only logs.
            throw new IllegalArgumentException(e);
        }
        if (parentActivity == null) {
            return null;
        }

        ComponentName target = new ComponentName(activity, parentActivity);
        try {
            // A parent that declares no parent of its own is treated as a task root:
            // Intent.makeMainActivity gives it the MAIN action and LAUNCHER category.
            if (getParentActivityName(activity, target) == null) {
                return Intent.makeMainActivity(target);
            }
            return new Intent().setComponent(target);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + parentActivity + "' in manifest");
            return null;
        }
    }

    /**
     * Same resolution for any component, but lookup failures reach the caller as
     * NameNotFoundException.
     */
    public static Intent getParentActivityIntent(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        String parentActivity = getParentActivityName(context, componentName);
        if (parentActivity == null) {
            return null;
        }
        // The parent is placed in the component's own package, whereas the Activity overload
        // builds it from the activity context.
        ComponentName target = new ComponentName(componentName.getPackageName(), parentActivity);
        if (getParentActivityName(context, target) == null) {
            return Intent.makeMainActivity(target);
        }
        return new Intent().setComponent(target);
    }

    public static String getParentActivityName(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        String parent;
        PackageManager pm = context.getPackageManager();
        int i = Build.VERSION.SDK_INT;
        int flags = i >= 29 ? 269222528 : i >= 24 ? 787072 : 640;
        ActivityInfo info = pm.getActivityInfo(componentName, flags);
        // A parentActivityName set in the manifest takes precedence over the meta-data entry.
        if ((parent = info.parentActivityName) != null) {
            return parent;
        }
        if (info.metaData == null) {
            return null;
        }
        String parentActivity = info.metaData.getString("android.support.PARENT_ACTIVITY");
        if (parentActivity == null) {
            return null;
        }
        // A leading dot marks a class name relative to the package: ".MainActivity" with package
        // com.example becomes "com.example.MainActivity". The prefix comes from the context's
        // package, not from the component's.
        if (parentActivity.charAt(0) != '.') {
            return parentActivity;
        }
        return context.getPackageName() + parentActivity;
    }

    /**
     * Direct delegates to the Activity Up-navigation methods; getParentIntent is the only one used
     * in this class.
     */
    public static final class Api16Impl {
        public static boolean shouldRecreateTask(Activity activity, Intent targetIntent) {
            return activity.shouldUpRecreateTask(targetIntent);
        }

        public static Intent getParentIntent(Activity activity) {
            return activity.getParentActivityIntent();
        }

        public static boolean navigateUp(Activity activity, Intent upIntent) {
            return activity.navigateUpTo(upIntent);
        }
    }
}
