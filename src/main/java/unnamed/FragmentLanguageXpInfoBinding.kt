package unnamed

/**
 * The language form's binding: ResumeItemBinding holds fragment_language_xp_info's views.
 */
typealias FragmentLanguageXpInfoBinding = ResumeItemBinding
