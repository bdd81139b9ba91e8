package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

// The short names the screens call LiveData's value methods by.

fun <T> LiveData<T>.d(): T? = value

fun <T> MutableLiveData<T>.k(newValue: T) {
    value = newValue
}

fun <T> MutableLiveData<T>.j(newValue: T) = postValue(newValue)
