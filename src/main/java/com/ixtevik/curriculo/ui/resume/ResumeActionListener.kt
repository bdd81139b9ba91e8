package com.ixtevik.curriculo.ui.resume

import unnamed.Resume

/**
 * Clicks on the home list: the new-resume card and a saved resume's card.
 */
interface ResumeActionListener {
    fun onNewResumeClicked()

    fun onResumeEditClicked(item: Resume)
}
