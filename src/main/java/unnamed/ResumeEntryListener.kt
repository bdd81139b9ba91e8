package unnamed

/**
 * A screen whose list rows open options for their entry: the experience lists' listener.
 */
typealias ResumeEntryListener = ExperienceListener
