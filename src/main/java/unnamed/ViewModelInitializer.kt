/*
 * Declares the Koin module that wires the app's view models and the resume database.
 * ResumeDatabase and ResumeDao are singles, so every get() for them returns the same instances.
 * Each viewModel entry creates a new object per ViewModel owner.
 */
package unnamed

import com.ixtevik.curriculo.data.resume.ResumeDatabase
import com.ixtevik.curriculo.ui.main.AppViewModel
import com.ixtevik.curriculo.ui.main.ResumeViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {
    viewModel {
        ComplexViewModel()
    }
    single<ResumeDatabase>(definition = ResumeDatabaseDefinition)
    single<ResumeDao> { get<ResumeDatabase>().resumeDao() }
    viewModel { ResumeViewModel(get()) }
    // androidContext() requires Koin to have been started with an Android context; each entry like
    // this builds its own NotificationChannelChecker.
    viewModel { AppViewModel(NotificationChannelChecker(androidContext())) }
    // This unnamed.ResumeViewModel is a different type from the imported one, so both
    // registrations coexist.
    viewModel { unnamed.ResumeViewModel(get()) }
    viewModel { CoachmarksViewModel(NotificationChannelChecker(androidContext())) }
    viewModel { ProfessionalExperienceViewModel() }
    viewModel { AcademicDegreeViewModel() }
    viewModel { ResumeConfigViewModel(get(), get()) }
    viewModel { NotificationsViewModel(NotificationChannelChecker(androidContext())) }
    viewModel { ExperienceViewModel() }
    viewModel { CustomizeSectionsViewModel(get()) }
    viewModel { ReferenceEditorViewModel() }
    viewModel { SettingsViewModel() }
    viewModel { CourseViewModel() }
    viewModel { AuxService(get()) }
    viewModel { AppSettings(NotificationChannelChecker(androidContext())) }
    viewModel { ActionViewModel(NotificationChannelChecker(androidContext()), ResumeRepository(get())) }
    viewModel { ExperienceFormViewModel() }
}
