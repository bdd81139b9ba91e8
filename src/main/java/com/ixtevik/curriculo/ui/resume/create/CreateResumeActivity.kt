/*
 * Runs the resume sections screen. It takes a Resume from the launching intent or starts a blank
 * one, marks the sections that already have content, and opens one editor activity per section
 * with request 31. Section editors, the custom-section screen, the camera permission prompt, the
 * gallery and the camera all report back through onActivityResult, which swaps in the returned
 * Resume, refreshes icons or the custom-section list, and usually saves through resumeInteractor.
 * The resume field is shared state that PhotoOptionHandler also reads and writes. onCreate must
 * run before either of them, because it replaces a null resume and sets notificationsService.
 */
package com.ixtevik.curriculo.ui.resume.create

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.databinding.ActivityCreateResumeBinding
import com.ixtevik.curriculo.ui.camera.CameraActivity
import com.ixtevik.curriculo.ui.resume.create.xp.courses.CourseExperienceActivity
import com.ixtevik.curriculo.ui.resume.create.xp.custom.CustomExperienceActivity
import com.ixtevik.curriculo.ui.resume.create.xp.degree.AcademicDegreeActivity
import com.ixtevik.curriculo.ui.resume.create.xp.languages.LanguageExperienceActivity
import com.ixtevik.curriculo.ui.resume.create.xp.professional.ProfessionalExperienceActivity
import com.ixtevik.curriculo.ui.resume.create.xp.references.ReferenceExperienceActivity
import com.ixtevik.curriculo.ui.resume.create.xp.skills.SkillExperienceActivity
import com.ixtevik.curriculo.ui.resume.view.PreviewResumeActivity
import com.ixtevik.curriculo.ui.resume.view.ViewResumeActivity
import java.io.File
import java.io.FileOutputStream
import kotlin.random.Random
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseActivity
import unnamed.CoachmarksEvent
import unnamed.CoachmarksViewModel
import unnamed.ContextBottomSheet
import unnamed.CreateResumeCoachmarks
import unnamed.CustomSection
import unnamed.CustomSectionAdapter
import unnamed.CustomSectionListener
import unnamed.IconSnackbar
import unnamed.NotificationsService
import unnamed.Permissions
import unnamed.BottomSheetFragment as PromptDialog
import unnamed.ResetClickListener
import unnamed.Resume
import unnamed.ResumeClickListener
import unnamed.ResumeViewModel
import unnamed.logScreenView
import unnamed.resetSectionIcon
import unnamed.setSectionIcon

/**
 * Resume sections activity, contains logic for adding and managing resume sections
 */
class CreateResumeActivity :
    BaseActivity<ActivityCreateResumeBinding>(ActivityInflater.INFLATER), CustomSectionListener {

    /**
     * The resume being edited. onCreate replaces null with a new Resume, and later assignments
     * only store non-null values, so code after onCreate can rely on it being set.
     */
    var resume: Resume? = null

    /**
     * Persistence for the resume through save, load and delete. Its save result is stored back as
     * roomId, which the preview and photo flows treat as "already stored" once it is above zero.
     */
    val resumeInteractor: ResumeViewModel by viewModel()

    /**
     * Created on first use and bound to the main looper, so delayed messages run on the UI thread.
     */
    private val mainHandler by lazy { Handler(mainLooper) }

    val eventViewModel: CoachmarksViewModel by viewModel()

    /**
     * The adapter gets this activity as its CustomSectionListener, so tapping a custom section
     * ends up in openCustomSectionEditor.
     */
    private val customXpsAdapter: CustomSectionAdapter by lazy {
        CustomSectionAdapter(
            this
        )
    }

    /**
     * Set in onCreate before the Init event that receives it. Reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notificationsService: NotificationsService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collects coachmark state and discards each value, only while the activity is at least
        // STARTED. Collection stops on stop and restarts on the next start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                eventViewModel.state.collect { }
            }
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setTitle(R.string.new_resume)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        }
        notificationsService = NotificationsService(this)
        // The Init event must receive the service before start is called on it further down.
        eventViewModel.onEvent(CoachmarksEvent.Init(notificationsService))
        // The as? cast gives null when the extra is missing or is not a Resume, and a null result
        // sends the screen down the new-resume path.
        resume = intent.getParcelableExtra<Parcelable>("resume") as? Resume
        // Only an existing resume switches the title to edit mode and starts listening for
        // notifications, which are forwarded to the coachmarks as NotificationReceived.
        resume?.let {
            supportActionBar?.setTitle(R.string.edit_resume)
            notificationsService.start("CreateResumeActivity") {
                eventViewModel.onEvent(
                    CoachmarksEvent.NotificationReceived
                )
            }
        }
        intent.getBooleanExtra("already have resumes", false)

        // Each section that already has content gets its filled icon; empty lists and null
        // single-value sections keep the layout's default icon.
        resume?.let {
            if (it.resumePhotoPath.isNotEmpty()) {
                val f = File(it.resumePhotoPath)

                Glide.with(this).load(f).circleCrop().apply(RequestOptions.circleCropTransform()).into(binding.resumePhoto)
                binding.photoFab.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.ic_edit_alt)
                )
            }
            if (it.personalInfo != null) {
                setSectionIcon(
                    binding.personalInfoSection,
                    R.drawable.ic_personal_info_filled, true
                )
            }
            if (it.objective != null) setSectionIcon(
                binding.objectiveSection,
                R.drawable.ic_objective_filled, true
            )
            if (it.professionalXPS.isNotEmpty()) {
                setSectionIcon(
                    binding.professionalExperienceSection,
                    R.drawable.ic_professional_experience_filled,
                    true
                )
            }
            if (it.academicDegreeXPS.isNotEmpty()) {
                setSectionIcon(
                    binding.academicDegreeSection,
                    R.drawable.ic_degree_filled, true
                )
            }
            if (it.languageXPS.isNotEmpty()) {
                setSectionIcon(
                    binding.languageSection,
                    R.drawable.ic_language_filled, true
                )
            }
            if (it.skillXPS.isNotEmpty()) {
                setSectionIcon(
                    binding.skillsSection,
                    R.drawable.ic_skills_filled, true
                )
            }
            if (it.referencesXPS.isNotEmpty()) {
                setSectionIcon(
                    binding.referencesSection,
                    R.drawable.ic_references_filled, true
                )
            }
            if (it.courseXPS.isNotEmpty()) {
                setSectionIcon(
                    binding.coursesSection,
                    R.drawable.ic_courses_filled, true
                )
            }
        }

        // From here on resume is never null, which the force unwraps in the preview handler and
        // the roomId read rely on.
        if (resume == null) resume = Resume()
        binding.coachmarks.setContent {
            CreateResumeCoachmarks(eventViewModel)
        }

        // The add-section button opens the section customization (request 420), where new sections
        // are made.
        binding.addCustomSection.setOnClickListener(ResetClickListener(binding.addCustomSection, this, 0))
        // Binds the resume into the layout before the custom-section list is filled from the same
        // object.
        binding.setResume(resume)
        binding.customSectionsList.adapter = customXpsAdapter
        val customXps = resume?.customXPS
        // Initial content is shown without change highlighting; only results from the custom
        // section editor turn highlighting on.
        customXpsAdapter.highlightChanges = false
        customXpsAdapter.submitList(customXps)

        // Shows the "resume updated" snackbar 600 ms after creation, posted on the main handler so
        // it runs after the layout is set up.
        mainHandler.postDelayed({
            showResumeUpdatedMessage()
        }, 600)

        with(binding) {
            photoFab.setOnClickListener {
                val listener: PhotoOptionHandler = when (resume) {
                    null -> PhotoOptionHandler(this@CreateResumeActivity)
                    else -> PhotoOptionHandler(this@CreateResumeActivity)
                }

                // Option ids 1, 2 and 3 are the values PhotoOptionHandler switches on for camera,
                // gallery and remove.
                ContextBottomSheet.Builder(this@CreateResumeActivity, supportFragmentManager).apply {
                    addOption(1, R.drawable.ic_camera_full, -1, getString(R.string.camera))
                    addOption(2, R.drawable.ic_photos, -1, getString(R.string.from_gallery))
                    addOption(3, R.drawable.ic_delete_themed, -1, getString(R.string.remove_photo))
                    optionListener = listener
                }.show()
            }
            personalInfoSection.setOnClickListener {
                lifecycleScope.launch {
                    openPersonalInfo()
                }
            }
            objectiveSection.setOnClickListener(ResumeClickListener(this@CreateResumeActivity, 0))
            professionalExperienceSection.setOnClickListener {
                lifecycleScope.launch {
                    openProfessionalExperienceEditor()
                }
            }
            academicDegreeSection.setOnClickListener {
                lifecycleScope.launch {
                    openAcademicDegreeEditor()
                }
            }
            languageSection.setOnClickListener {
                lifecycleScope.launch {
                    openLanguageExperienceEditor()
                }
            }
            skillsSection.setOnClickListener {
                lifecycleScope.launch {
                    openSkillExperienceEditor()
                }
            }
            referencesSection.setOnClickListener {
                lifecycleScope.launch {
                    openReferenceExperienceEditor()
                }
            }
            coursesSection.setOnClickListener {
                lifecycleScope.launch {
                    openCourseExperienceEditor()
                }
            }

            // An unsaved resume (roomId of zero or less) is saved first and gets the returned id,
            // so the preview screen receives a resume that is already stored.
            previewButton.setOnClickListener {
                lifecycleScope.launch {
                    val resume = resume!!
                    if (resume.roomId <= 0) resume.roomId = resumeInteractor.save(resume)

                    Intent(
                        this@CreateResumeActivity,
                        PreviewResumeActivity::class.java
                    ).apply {
                        putExtra("resume", resume)
                        startActivity(this)
                    }
                }
            }
            // Hands the current resume to the template screen and closes this one, so returning
            // does not come back here.
            templateButton.setOnClickListener {
                Intent(this@CreateResumeActivity, ViewResumeActivity::class.java).apply {
                    putExtra("resume", resume)
                    startActivity(this)
                    finish()
                }
            }
        }

        // Reads roomId once, outside the coroutine, and reloads that resume in the view model.
        val roomId = resume!!.roomId
        lifecycleScope.launch {
            resumeInteractor.load(roomId)
        }

        binding.adContainer.loadBanner(getAdsInstance(), "resume")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_create_resume, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            // The delete prompt's positive button logs the event, launches the delete for the
            // current resume and finishes the activity right after launching.
            R.id.deleteResume -> PromptDialog.Builder(
                this,
                supportFragmentManager
            ).apply {
                illustrationResource = R.drawable.imagery_modal_delete
                title(R.string.delete_prompt)
                body(R.string.delete_message)
                negativeButton(getString(R.string.go_back))
                positiveButton(getString(R.string.delete)) {
                    Firebase.analytics.logEvent("RESUME_DELETED", null)
                    resume?.let {
                        lifecycleScope.launch {
                            resumeInteractor.delete(it)
                        }
                    }
                    finish()
                }
                // The prompt is only created while the activity is not finishing, so no dialog is
                // attached to a screen that is closing.
                if (!isFinishing) createPrompt()
            }
        }
        // Returns true for every item, including ids not handled above.
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Answer to the camera permission request that PhotoOptionHandler makes with code 123.
            // The code checks the permission again instead of reading grantResults, and opens the
            // camera with request 155 only when it is granted.
            123 -> {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Permissions.CAMERA[0]
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    Intent(this, CameraActivity::class.java).apply {
                        startActivityForResult(this, 155)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            31 -> {
                // A cancelled editor or a missing result intent returns early, which also skips
                // the final save at the end of this method.
                if (resultCode != RESULT_OK || data == null) return

                val resume = data.getParcelableExtra<Parcelable>("resume") as? Resume
                // When the editor sends back a Resume, it replaces the local copy, so the icon
                // checks below look at the edited lists.
                if (resume != null) this.resume = resume

                // The component string names the editor that answered. A null or unknown value
                // matches no branch, but the final save still runs.
                val component = data.getStringExtra("component")
                when (component) {
                    "PersonalInfoActivity" -> {
                        resumeInteractor.onSectionSaved()
                        Firebase.analytics.logEvent("SECTIONS_RESUME_PERSONAL_SAVED", null)
                        setSectionIcon(
                            binding.personalInfoSection,
                            R.drawable.avd_personal_info, true
                        )
                    }
                    "ObjectivesActivity" -> {
                        resumeInteractor.onSectionSaved()
                        Firebase.analytics.logEvent("SECTIONS_RESUME_GOAL_SAVED", null)
                        setSectionIcon(
                            binding.objectiveSection,
                            R.drawable.avd_objective, true
                        )
                    }
                    "ProfessionalExperienceActivity" -> {
                        showResumeUpdatedMessage()
                        // An emptied list resets the section to its outline icon; a non-empty list
                        // plays the animated icon and counts as a saved section. If resume is
                        // null, the isEmpty() == true test is false and the animated branch is
                        // taken.
                        val drawable =
                            if (this.resume?.professionalXPS?.isEmpty() == true) R.drawable.ic_experience
                            else R.drawable.avd_professional_experience

                        if (this.resume?.professionalXPS?.isEmpty() == true) resetSectionIcon(
                            binding.professionalExperienceSection,
                            drawable
                        )
                        else {
                            resumeInteractor.onSectionSaved()
                            setSectionIcon(binding.professionalExperienceSection, drawable, true)
                        }
                    }
                    "AcademicDegreeActivity" -> {
                        showResumeUpdatedMessage()
                        val drawable =
                            if (this.resume?.academicDegreeXPS?.isEmpty() == true) R.drawable.ic_degree
                            else R.drawable.avd_degree

                        if (this.resume?.academicDegreeXPS?.isEmpty() == true) resetSectionIcon(
                            binding.academicDegreeSection,
                            drawable
                        )
                        else {
                            resumeInteractor.onSectionSaved()
                            setSectionIcon(binding.academicDegreeSection, drawable, true)
                        }
                    }
                    "LanguageExperienceActivity" -> {
                        // Like the professional and degree branches, but onSectionSaved is not
                        // called here.
                        showResumeUpdatedMessage()
                        val drawable =
                            if (this.resume?.languageXPS?.isEmpty() == true) R.drawable.ic_language
                            else R.drawable.avd_language

                        if (this.resume?.languageXPS?.isEmpty() == true) resetSectionIcon(
                            binding.languageSection,
                            drawable
                        )
                        else setSectionIcon(binding.languageSection, drawable, true)
                    }
                    "SkillExperienceActivity" -> {
                        showResumeUpdatedMessage()
                        val drawable =
                            if (this.resume?.skillXPS?.isEmpty() == true) R.drawable.ic_skills
                            else R.drawable.avd_skill

                        if (this.resume?.skillXPS?.isEmpty() == true) resetSectionIcon(
                            binding.skillsSection,
                            drawable
                        )
                        else setSectionIcon(binding.skillsSection, drawable, true)
                    }
                    "ReferenceExperienceActivity" -> {
                        showResumeUpdatedMessage()
                        val drawable =
                            if (this.resume?.referencesXPS?.isEmpty() == true) R.drawable.ic_references
                            else R.drawable.avd_references

                        if (this.resume?.referencesXPS?.isEmpty() == true) resetSectionIcon(
                            binding.referencesSection,
                            drawable
                        )
                        else setSectionIcon(binding.referencesSection, drawable, true)
                    }
                    "CourseExperienceActivity" -> {
                        showResumeUpdatedMessage()
                        val drawable =
                            if (this.resume?.courseXPS?.isEmpty() == true) R.drawable.ic_courses
                            else R.drawable.avd_courses

                        if (this.resume?.courseXPS?.isEmpty() == true) resetSectionIcon(
                            binding.coursesSection,
                            drawable
                        )
                        else setSectionIcon(binding.coursesSection, drawable, true)
                    }
                    "CustomExperienceActivity" -> {
                        showResumeUpdatedMessage()
                        val customXps = this.resume?.customXPS
                        // Here, unlike the initial load and the 420 result, the adapter is told to
                        // highlight what changed.
                        customXpsAdapter.highlightChanges = true
                        customXpsAdapter.submitList(customXps)
                    }
                }
            }

            // Result of the section customization screen. The returned resume is reloaded by its
            // roomId, replaces the local copy, is bound to the layout again and refills the
            // custom-section list without highlighting.
            420 -> {
                if (data == null || resultCode != RESULT_OK) return
                val resume = data.getParcelableExtra<Parcelable>("resume") as? Resume
                if (resume != null) {
                    showResumeUpdatedMessage()
                    val id = resume.roomId
                    lifecycleScope.launch {
                        resumeInteractor.load(id)
                    }
                    this.resume = resume
                    binding.setResume(this.resume)
                    val customXps = this.resume?.customXPS
                    customXpsAdapter.highlightChanges = false
                    customXpsAdapter.submitList(customXps)
                }
            }

            154 -> {
                // Gallery selection
                if (resultCode != RESULT_OK) return
                val selectedImage = data?.data
                if (selectedImage != null) {
                    try {
                        resume?.let {
                            // The previous photo file is deleted before the new one is stored, so
                            // each resume keeps at most one file in the photos directory.
                            if (it.resumePhotoPath.isNotEmpty()) deleteResumePhoto(
                                it.resumePhotoPath
                            )
                        }

                        Glide.with(this).load(selectedImage).circleCrop().apply(RequestOptions.circleCropTransform())
                            .into(binding.resumePhoto)
                        binding.photoFab.setImageDrawable(
                            ContextCompat.getDrawable(this, R.drawable.ic_edit_alt)
                        )

                        if (resume == null) resume = Resume()

                        // Store photo
                        val directory = File(filesDir, "photos")
                        // mkdir creates only the last directory level, which is enough because
                        // filesDir itself is created by the platform.
                        if (!directory.exists() || !directory.isDirectory) directory.mkdir()
                        // File names are 20 characters, each picked at random from the 62 digits
                        // and letters, for example "aZ3k…" with 20 characters in all, created
                        // inside filesDir/photos.
                        val length = 20
                        val source = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"
                        val sb = StringBuilder()
                        for (i in 0 until length) {
                            sb.append(source[Random.nextInt(source.length)])
                        }
                        val fileName: String = sb.toString()
                        val destination = File(directory, fileName)
                        // Copies all bytes of the picked image into the new file; the use blocks
                        // close the descriptor, the output stream and the input stream even if the
                        // copy throws.
                        contentResolver.openFileDescriptor(
                            Uri.fromFile(destination),
                            "w"
                        )?.use { stream ->
                            FileOutputStream(stream.fileDescriptor).use { fos ->
                                contentResolver.openInputStream(selectedImage)?.buffered()?.use { input ->
                                    fos.write(input.readBytes())
                                }
                            }
                        }
                        resume?.resumePhotoPath = destination.toString()

                        // Save resume
                        lifecycleScope.launch {
                            // The save result becomes roomId, so a resume that was new gets its
                            // stored id here.
                            resume?.roomId = resumeInteractor.save(resume)

                            Firebase.analytics.logEvent("SECTIONS_RESUME_PHOTO_SAVED", null)
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Toast.makeText(
                            this,
                            getString(R.string.fail_on_load_img),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            155 -> {
                // Camera capture
                if (resultCode != RESULT_OK) return
                val selectedImage = data?.data
                if (selectedImage != null) {
                    try {
                        val path = selectedImage.toString()
                        val destination = File(path)
                        resume?.resumePhotoPath?.let {
                            if (it.isNotEmpty()) deleteResumePhoto(
                                it
                            )
                        }

                        Glide.with(this).load(selectedImage).circleCrop().into(binding.resumePhoto)
                        binding.photoFab.setImageDrawable(
                            ContextCompat.getDrawable(this, R.drawable.ic_edit_alt)
                        )

                        if (resume == null) resume = Resume()
                        resume?.resumePhotoPath = destination.toString().replace("file:", "")
                        lifecycleScope.launch {
                            resume?.roomId = resumeInteractor.save(resume)

                            Firebase.analytics.logEvent("SECTIONS_RESUME_PHOTO_SAVED", null)
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Toast.makeText(
                            this,
                            getString(R.string.fail_on_load_img),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
        // Runs after every request code whose branch did not return early, including codes not
        // listed above, and saves the current resume.
        lifecycleScope.launch {
            resumeInteractor.save(resume)
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen view with a fixed screen name each time the activity comes to the
        // foreground.
        logScreenView(
            Firebase.analytics,
            "Criar Currículo"
        )
    }

    /**
     * Opens the custom section editor for one existing section. Its answer comes back as request
     * 31 and is handled by the CustomExperienceActivity branch.
     */
    override fun openCustomSectionEditor(item: CustomSection) {
        Intent(this, CustomExperienceActivity::class.java).apply {
            putExtra("resume", resume)
            putExtra("extra_section_id", item)
            putExtra("edit_custom_section", true)
            startActivityForResult(this, 31)
        }
    }

    /**
     * Deletes by file name only. The last path segment is looked up inside filesDir/photos, so
     * "/x/photos/Ab12" deletes photos/Ab12 no matter what the rest of the path says. Nothing
     * happens when the directory is missing. Callers check for an empty path before calling.
     */
    fun deleteResumePhoto(path: String) {
        val fileName = path.split("/")
        val directory = File(filesDir, "photos")
        if (directory.exists()) File(directory, fileName[fileName.lastIndex]).delete()
    }

    /**
     * A method to show resume updated message
     *
     */
    fun showResumeUpdatedMessage() {
        // Shows the snackbar on the coordinator layout with the updated-resume icon and text.
        IconSnackbar().apply {
            imageResource = R.drawable.ic_updated_resume
            text = getString(R.string.updated_resume)
            position = 0
            setDuration(-1)
            make(binding.coordinator)
        }
    }

    /**
     * The section editors: each gets the resume and answers with request 31 and its "component".
     */
    private fun openSectionEditor(editor: Class<*>) {
        Intent(this, editor).apply {
            putExtra("resume", resume)
            startActivityForResult(this, 31)
        }
    }

    /**
     * These are plain calls that start the editor; the click handlers invoke them from coroutines
     * on lifecycleScope.
     */
    fun openPersonalInfo() = openSectionEditor(PersonalInfoActivity::class.java)

    fun openObjectivesEditor() = openSectionEditor(ObjectivesActivity::class.java)

    fun openProfessionalExperienceEditor() = openSectionEditor(ProfessionalExperienceActivity::class.java)

    fun openAcademicDegreeEditor() = openSectionEditor(AcademicDegreeActivity::class.java)

    fun openLanguageExperienceEditor() = openSectionEditor(LanguageExperienceActivity::class.java)

    fun openSkillExperienceEditor() = openSectionEditor(SkillExperienceActivity::class.java)

    fun openReferenceExperienceEditor() = openSectionEditor(ReferenceExperienceActivity::class.java)

    fun openCourseExperienceEditor() = openSectionEditor(CourseExperienceActivity::class.java)

    companion object
}
