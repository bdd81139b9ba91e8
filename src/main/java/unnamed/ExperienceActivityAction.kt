/*
 * Callable that dispatches UiEvent.Dismiss through the given activity's appSettings when invoked.
 */
package unnamed

import com.ixtevik.curriculo.ui.resume.create.xp.languages.LanguageExperienceActivity

class ExperienceActivityAction(val activity: LanguageExperienceActivity): Function0<Unit> {
    override fun invoke() {
        activity.appSettings.dispatch(UiEvent.Dismiss)
    }
}
