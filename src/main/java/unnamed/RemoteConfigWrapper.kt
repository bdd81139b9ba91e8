/*
 * Carries a FirebaseRemoteConfig instance as one value, exposed through remoteConfig.
 */
package unnamed

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigWrapper(val remoteConfig: FirebaseRemoteConfig)
