/*
 * Base androidx.startup initializer that starts the global Koin context with the application
 * context and the modules the subclass supplies. It depends on no other initializer.
 */
package com.seldadex.core.commons.startup

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import androidx.startup.Initializer

public abstract class BaseKoinInitializer : Initializer<KoinApplication> {

    public abstract fun getModules(): List<Module>

    final override fun create(context: Context): KoinApplication {
        return startKoin {
            androidContext(context)
            modules(getModules())
        }
    }

    final override fun dependencies(): List<Class<out Initializer<*>>> = ArrayList()
}
