// Stand-in for the Google Mobile Ads SDK's AdActivity (its play-services-ads-api is not served here): the
// full-screen ads show this plain placeholder. It reports itself shown when created and dismissed when it
// closes, on a tap or after a few seconds.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class AdActivity extends Activity {
    private static final long CLOSE_AFTER_MILLIS = 3000L;
    private static FullScreenContentCallback showing;

    private FullScreenContentCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static void show(Activity activity, FullScreenContentCallback callback) {
        showing = callback;
        activity.startActivity(new Intent(activity, AdActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callback = showing;
        showing = null;
        TextView placeholder = new TextView(this);
        placeholder.setText("Anúncio");
        placeholder.setTextColor(Color.WHITE);
        placeholder.setTextSize(24f);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.BLACK);
        placeholder.setOnClickListener(v -> finish());
        setContentView(placeholder);
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        handler.postDelayed(this::finish, CLOSE_AFTER_MILLIS);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        if (isFinishing() && callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
