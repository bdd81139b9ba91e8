package unnamed

import android.content.Context
import com.ixtevik.curriculo.data.resume.ResumeDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the application-wide instance of [ResumeDatabase].
 *
 * The instance is created lazily with double-checked locking and is
 * built from the application context.
 */
object ResumeDatabaseDefinition : (Scope, ParametersHolder) -> ResumeDatabase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ResumeDatabase{
        val context: Context = scope.androidContext()
        // The check is repeated inside the lock because another thread may have built the instance
        // while this one waited.
        return ResumeDatabaseProvider.instance ?: synchronized(ResumeDatabaseProvider) {
            // The application context is used so the database does not keep a shorter-lived
            // context alive.
            ResumeDatabaseProvider.instance ?: ResumeDatabaseProvider.buildDatabase(context.applicationContext).also {
                ResumeDatabaseProvider.instance = it
            }
        }
    }
}
