package com.ixtevik.curriculo.startup

import com.seldadex.core.commons.startup.BaseKoinInitializer
import org.koin.core.module.Module
import unnamed.appModule
import unnamed.viewModelModule

/**
 * Starts Koin with the app's modules (run by androidx.startup's InitializationProvider).
 */
class KoinInitializer : BaseKoinInitializer() {
    override fun getModules(): List<Module> = listOf(appModule, viewModelModule)
}
