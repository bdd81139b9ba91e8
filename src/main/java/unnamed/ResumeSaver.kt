package unnamed

/** The custom section editor stores the resume through the same view model as the create screen. */
typealias ResumeSaver = ResumeViewModel
