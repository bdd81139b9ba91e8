package unnamed

import androidx.lifecycle.ViewModel

/**
 * Settings of the reference screen; the screen asks for it and reads nothing from it yet.
 */
class SettingsViewModel : ViewModel()
