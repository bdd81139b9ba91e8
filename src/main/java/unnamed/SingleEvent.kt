package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * A one-off effect for the screen, posted like an [ObservableValue].
 */
class SingleEvent<T> : MutableLiveData<T>()
