/*
 * Static wrappers for two platform builder calls: one sets extras on a ContentInfo builder, and
 * one sets a translation request's value under the "android:text" key.
 */
package unnamed;

import android.os.Bundle;
import android.view.ContentInfo;
import android.view.translation.TranslationRequestValue;
import android.view.translation.ViewTranslationRequest;

public final class ViewApiHelper {
    public static void setExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void setTextValue(ViewTranslationRequest.Builder builder, TranslationRequestValue value) {
        builder.setValue("android:text", value);
    }
}
