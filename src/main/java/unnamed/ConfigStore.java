/*
 * Keeps one serialized configuration entry in a preference-backed queue, and every read and write
 * holds the instance lock. initStore must run before loadConfig or save, because both use the
 * queue it creates and the queue field starts out null.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Pattern;

public final class ConfigStore
{
    public static WeakReference<ConfigStore> instance;
    public PreferenceQueue queue;
    public final Executor executor;
    public final SharedPreferences preferences;

    public ConfigStore(final SharedPreferences preferences, final ScheduledExecutorService executor) {
        this.executor = executor;
        this.preferences = preferences;
    }

    public final synchronized ConfigEntry loadConfig() {
        final String serialized = this.queue.peek();
        final Pattern separator = ConfigEntry.SEPARATOR_PATTERN;
        ConfigEntry entry;
        // A null or empty head of the queue means no entry has been saved, so the result is null.
        if (TextUtils.isEmpty(serialized)) {
            entry = null;
        }
        else {
            // The -1 limit keeps trailing empty fields. "a!" splits into two parts and gives an
            // entry with an empty second part, while "a!b!c" gives three parts and null.
            final String[] split = serialized.split("!", -1);
            if (split.length != 2) {
                entry = null;
            }
            else {
                entry = new ConfigEntry(split[0], split[1]);
            }
        }
        return entry;
    }

    public final synchronized void save(final ConfigEntry entry) {
        this.queue.update(entry.serialized);
    }

    public final synchronized void initStore() {
        this.queue = PreferenceQueue.create(this.preferences, this.executor);
    }
}
