package unnamed

import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Koin's inject() initializer for ThemePreferences: resolves it from the started Koin context.
 */
class ThemePreferencesProvider(
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ThemePreferences {
    override fun invoke(): ThemePreferences =
        GlobalContext.get().get(ThemePreferences::class, qualifier, parameters)
}
