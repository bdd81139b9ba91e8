/*
 * Koin definition function that ignores its scope and parameters and returns the shared instance
 * from the Firebase.crashlytics accessor.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.Firebase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CrashlyticsSingletonFactory : Function2<Scope, ParametersHolder, FirebaseCrashlytics> {
    override fun invoke(single: Scope, param: ParametersHolder): FirebaseCrashlytics = Firebase.crashlytics
}
