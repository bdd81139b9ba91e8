package com.ixtevik.curriculo.ui.resume.view.fragments

/** The leave sheet's navigation directions; ResumeClickListener navigates by the action's id. */
class LeaveWithoutSendOrDownloadResumeFragmentDirections private constructor() {
    companion object
}
