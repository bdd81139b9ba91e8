/*
 * Turns a LayoutInflater into the create-resume screen's view binding, and the shared INFLATER
 * instance is what CreateResumeActivity passes to BaseActivity.
 */
package com.ixtevik.curriculo.ui.resume.create

import android.view.LayoutInflater
import com.ixtevik.curriculo.databinding.ActivityCreateResumeBinding

internal class ActivityInflater : Function1<LayoutInflater, ActivityCreateResumeBinding> {
    override fun invoke(p1: LayoutInflater): ActivityCreateResumeBinding {
        return ActivityCreateResumeBinding.inflate(p1)
    }

    companion object {
        val INFLATER = ActivityInflater()
    }

}
