package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * A value that observers follow; posted values arrive on the main thread.
 */
class ObservableValue<T> : MutableLiveData<T>()
