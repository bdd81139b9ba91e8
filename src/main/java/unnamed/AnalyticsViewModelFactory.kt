/*
 * Builds a c65 from FirebaseAnalytics, w35 and wj4 instances resolved unqualified from the factory
 * scope; the parameters go unused.
 */
package unnamed

import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsViewModelFactory : e62<jb5, rc4, c65> {
    override fun p(factoryScope: jb5, parameters: rc4)
    = c65(factoryScope.a(null, yw4.a(FirebaseAnalytics::class.java), null),
        factoryScope.a(null, yw4.a(w35::class.java), null),
        factoryScope.a(null, yw4.a(wj4::class.java), null))
}
