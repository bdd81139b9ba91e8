/*
 * Koin module with one shared EventManager and a fresh UiStateManager per request, built from the
 * first injection parameter.
 */
package unnamed

import org.koin.dsl.module

val stateModule = module {
    single<EventManager> { EventManagerImpl(null) }
    factory<UiStateManager> { params -> UiStateManagerImpl(params.get()) }
}
