/*
 * Exposes the home list as LiveData: refresh raises a loading flag, loads through the DAO in the
 * view model's scope, and replaces the whole state when the load ends.
 */
package com.ixtevik.curriculo.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.Resume
import unnamed.ResumeDao
import unnamed.toResume

data class ResumeViewState(val isRefreshing: Boolean, val items: List<Resume>) {
    /**
     * The list counts as empty only once loading is done, so a list that is still loading shows no
     * empty state.
     */
    val isEmpty: Boolean
        get() = !isRefreshing && items.isEmpty()
}

/**
 * The saved resumes for the home list, read again on every [refresh].
 */
class ResumeViewModel(private val resumeDao: ResumeDao) : ViewModel() {
    private val state = MutableLiveData(ResumeViewState(isRefreshing = false, items = emptyList()))
    val viewState: LiveData<ResumeViewState> = state

    fun refresh() {
        // The constructor sets an initial value, so the !! holds, and copy keeps the old items
        // visible during the reload.
        state.value = state.value!!.copy(isRefreshing = true)
        viewModelScope.launch {
            val items = resumeDao.getAll().map { it.toResume() }
            // One new state both clears the flag and swaps in the items.
            state.value = ResumeViewState(isRefreshing = false, items = items)
        }
    }
}
