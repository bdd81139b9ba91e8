package com.ixtevik.curriculo.ui.resume.create

import unnamed.Resume
import unnamed.toEntity

/**
 * Stores [resume] through the resume repository of this activity.
 */
@Suppress("unused")
suspend fun CreateResumeActivity.saveResumeSuspend(resume: Resume) {
    with(resumeInteractor) {
        // Persists the entity form of the resume via update, not insert.
        resumeRepository.dao.update(resume.toEntity())
    }
}
