/*
 * Holds a Context and LocationManager together with a mutable LocationState, which records an
 * enabled flag and a last update time; the static instance field can hold one shared tracker.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;

public final class LocationTracker {

  public static LocationTracker instance;

  public static final class LocationState {
    public boolean enabled;
    public long lastUpdateTime;

  }

  public final Context context;
  public final LocationManager locationManager;
  public final LocationState state = new LocationState();

  public LocationTracker(Context context, LocationManager locationManager) {
    this.context = context;
    this.locationManager = locationManager;
  }


}
