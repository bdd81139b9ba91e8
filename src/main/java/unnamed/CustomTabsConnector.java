/*
 * Binds to a custom tabs service and opens sessions on the bound service proxy, returning null
 * when the service refuses or the remote call fails.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;

import com.inmobi.media.g$1;

public class CustomTabsConnector {
    public final Context context;
    public final ComponentName componentName;
    public final ServiceProxy service;

    public CustomTabsConnector(ServiceProxy service, ComponentName componentName, Context context) {
        this.service = service;
        this.componentName = componentName;
        this.context = context;
    }

    public static boolean bindCustomTabsService(Context context, String packageName, CustomTabsServiceConnection connection) {
        connection.setApplicationContext(context.getApplicationContext());
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        // With a null or empty package name, the intent is not restricted to any one package.
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }

        return context.bindService(intent, connection, 33);
    }

    public final CustomTabsSession newSession(g$1 bannerEventListener) {
        // The listener is wrapped in a callback object that goes to the service and is also kept
        // in the returned session.
        PostMessageSession postMessageSession = new PostMessageSession(bannerEventListener);
        ServiceProxy service = this.service;

        try {
            // A false reply and a RemoteException both yield null.
            if (!service.newSession(postMessageSession)) {
                return null;
            }
        } catch (RemoteException exception) {
            return null;
        }

        return new CustomTabsSession(service, postMessageSession, this.componentName);
    }
}
