package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * A value that observers follow; posted values arrive on the main thread.
 */
open class ObservableValue<T> : MutableLiveData<T>() {
    fun current(): T? = value

    fun update(newValue: T) {
        value = newValue
    }

    fun post(newValue: T) = postValue(newValue)
}
