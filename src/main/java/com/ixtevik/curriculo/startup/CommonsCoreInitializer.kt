/*
 * Supplies the settings a shared startup base class reads: a log tag, the process and application
 * id, a channel id, the Koin initializer class, and flags for early start and night mode.
 */
package com.ixtevik.curriculo.startup

import com.seldadex.core.commons.startup.BaseCommonsCoreInitializer
import com.seldadex.core.commons.startup.BaseKoinInitializer

/**
 * Applies the saved night mode once Koin is up (run by androidx.startup's InitializationProvider).
 */
class CommonsCoreInitializer : BaseCommonsCoreInitializer() {
    override fun shouldInitializeEarly(): Boolean = true

    override fun getTag(): String = "Curriculo"

    /**
     * The process name equals the application id, which is the name Android gives an app's main
     * process by default.
     */
    override fun getProcessName(): String = APPLICATION_ID

    override fun getApplicationId(): String = APPLICATION_ID

    override fun getChannelId(): String = "curriculo"

    override fun getKoinInitializerClass(): Class<out BaseKoinInitializer> = KoinInitializer::class.java

    override fun shouldApplyNightMode(): Boolean = true

    private companion object {
        const val APPLICATION_ID = "com.ixtevik.curriculo"
    }
}
