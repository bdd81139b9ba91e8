/*
 * Edits the personal-information part of a Resume received in the "resume" intent extra and hands
 * it back through setResult. onCreate fills the fields from that resume, attaches a change watcher
 * and input masks, and wires the marital-status and CNH-category pickers, which write their chosen
 * index into the resume at once. From onStart until onStop, a Runnable on the main thread checks
 * every field every 400 ms. When all fields pass, it copies them into resume.personalInfo and
 * enables the save button. Back navigation compares the edited info with a copy taken at launch
 * and asks for confirmation before discarding changes.
 */
package com.ixtevik.curriculo.ui.resume.create

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import com.ixtevik.curriculo.R
import com.ixtevik.curriculo.databinding.ActivityPersonalInfoBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseBindingActivity
import unnamed.BirthDateMaskWatcher
import unnamed.BottomSheetFragment
import unnamed.InfoDialogFragment
import unnamed.NotificationsEvent
import unnamed.NotificationsService
import unnamed.PersonalInfo
import unnamed.PersonalInfoViewModel
import unnamed.PhoneMaskWatcher
import unnamed.PopUpItem
import unnamed.PopUpWindow
import unnamed.Resume
import unnamed.ResumeViewModel
import unnamed.hideKeyboard
import unnamed.logScreenName
import java.util.Date
import java.util.regex.Pattern

/**
 * Activity that allows the user to modify or add personal information to the resume.
 */
class PersonalInfoActivity : BaseBindingActivity<ActivityPersonalInfoBinding>(ActivityPersonalInfoBinding::inflate) {

    // region private properties

    private val resumeViewModel: ResumeViewModel by viewModel()

    private val viewModel: PersonalInfoViewModel by viewModel()

    /**
     * Maps the displayed category text back to its position, in the same order as buildOptions(1)
     * and the when in onCreate, so the three must be kept in step. For example, text equal to
     * cnh_category_ac gives 4, and the hint or any other text gives -1.
     */
    private val cnhCategoryIndex: Int
        get() {
            val category = binding.cnhCategory.text.toString()
            return when (category) {
                getString(R.string.cnh_category_a) -> 0
                getString(R.string.cnh_category_b) -> 1
                getString(R.string.cnh_category_ab) -> 2
                getString(R.string.cnh_category_c) -> 3
                getString(R.string.cnh_category_ac) -> 4
                getString(R.string.cnh_category_d) -> 5
                getString(R.string.cnh_category_ad) -> 6
                getString(R.string.cnh_category_e) -> 7
                getString(R.string.cnh_category_ae) -> 8
                else -> -1
            }
        }

    /**
     * Reverse of the marital-status when in onCreate and in the same order as buildOptions(0). For
     * example, f_married text gives 4, and the hint gives -1, which validationTask then stores
     * as-is.
     */
    private val maritalStatusIndex: Int
        get() {
            val status = binding.maritalStatus.text.toString()
            return when (status) {
                getString(R.string.m_single) -> 0
                getString(R.string.f_single) -> 1
                getString(R.string.stable_union) -> 2
                getString(R.string.m_married) -> 3
                getString(R.string.f_married) -> 4
                getString(R.string.m_divorced) -> 5
                getString(R.string.f_divorced) -> 6
                getString(R.string.widower) -> 7
                getString(R.string.widow) -> 8
                else -> -1
            }
        }

    /**
     * The resume being edited. It is mutated in place by the pickers and by validationTask, then
     * returned whole on save. When no extra was passed it stays null and every resume?. write
     * becomes a no-op.
     */
    private var resume: Resume? = null

    /**
     * Snapshot used only by onBackPressed to detect edits. It is taken before any watcher or
     * picker can touch the live object.
     */
    private var originalPersonalInfo: PersonalInfo? = null

    /**
     * Created on first access and bound to the main looper, so validationTask can read and update
     * views directly.
     */
    private val mainHandler = lazy { Handler(mainLooper) }

    /**
     * Assigned in onCreate and handed to the view model through a Setup event.
     */
    private lateinit var notificationsService: NotificationsService

    // endregion

    // region life cycle

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first so the binding is inflated before any view below is used.
        super.onCreate(savedInstanceState)

        // Collect the view model state while started
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every emitted state is discarded. The collection is cancelled when the activity
                // drops below STARTED and restarted when it returns.
                viewModel.uiState.collect { }
            }
        }

        // Setup extras
        resume = intent.getParcelableExtra<Parcelable>("resume") as? Resume
        // Copied rather than referenced, because resume.personalInfo is changed in place later and
        // a plain reference would always compare equal.
        originalPersonalInfo = resume?.personalInfo?.copy()

        with(binding) {
            // Compose content of the dialog
            dialogContent.setContent {
                PersonalInfoContent(this@PersonalInfoActivity)
            }

            // Registering a listener, even an empty one, makes the container clickable, so taps on
            // it are consumed instead of reaching views behind it.
            notificationDialogContainer.setOnClickListener { }

            // Setup personal info fields
            fullName.setText(resume?.personalInfo?.fullName ?: "")
            // The watcher is attached after setText, so filling in the saved value does not mark
            // the form as changed. The same order is followed for each field below.
            fullName.addTextChangedListener(changeWatcher)

            // If formatting the stored date throws, the field is simply left empty and setup
            // continues.
            try {
                resume?.personalInfo?.birthDay?.let {
                    birthDate.setText(BirthDateMaskWatcher.format(it))
                }
            } catch (e: Throwable) {
            }

            birthDate.addTextChangedListener(changeWatcher)

            address.setText(resume?.personalInfo?.compoundAddress ?: "")
            address.addTextChangedListener(changeWatcher)

            val phone: String = resume?.personalInfo?.phoneNumber ?: ""
            phoneNumber.setText(phone)
            phoneNumber.addTextChangedListener(changeWatcher)

            email.setText(resume?.personalInfo?.email ?: "")
            email.addTextChangedListener(changeWatcher)

            link.setText(resume?.personalInfo?.link ?: "")
            link.addTextChangedListener(changeWatcher)

            // Turns the stored index into its label, falling back to the hint text for null or any
            // value outside 0..8.
            maritalStatus.text = when (resume?.personalInfo?.maritalStatus) {
                0 -> getString(R.string.m_single)
                1 -> getString(R.string.f_single)
                2 -> getString(R.string.stable_union)
                3 -> getString(R.string.m_married)
                4 -> getString(R.string.f_married)
                5 -> getString(R.string.m_divorced)
                6 -> getString(R.string.f_divorced)
                7 -> getString(R.string.widower)
                8 -> getString(R.string.widow)
                else -> getString(R.string.marital_status_hint)
            }

            // Only a real value gets the on-surface colour, so the hint keeps the colour set in
            // the layout.
            if (maritalStatus.text != getString(R.string.marital_status_hint))
                maritalStatus.setTextColor(ContextCompat.getColor(this@PersonalInfoActivity, R.color.colorOnSurface))

            cnhCategory.text = when (resume?.personalInfo?.cnhCategory) {
                0 -> getString(R.string.cnh_category_a)
                1 -> getString(R.string.cnh_category_b)
                2 -> getString(R.string.cnh_category_ab)
                3 -> getString(R.string.cnh_category_c)
                4 -> getString(R.string.cnh_category_ac)
                5 -> getString(R.string.cnh_category_d)
                6 -> getString(R.string.cnh_category_ad)
                7 -> getString(R.string.cnh_category_e)
                8 -> getString(R.string.cnh_category_ae)
                else -> getString(R.string.cnh_category_hint)
            }
            // Same rule as for marital status: the colour changes only when a category label, not
            // the hint, is shown.
            if (cnhCategory.text != getString(R.string.cnh_category_hint))
                cnhCategory.setTextColor(ContextCompat.getColor(this@PersonalInfoActivity, R.color.colorOnSurface))

            // Setup mask watchers
            phoneNumber.addTextChangedListener(PhoneMaskWatcher(phoneNumber))

            // Open dialogs
            maritalStatusCard.setOnClickListener {
                maritalStatusArrow.setImageResource(R.drawable.ic_arrow_up)

                // hideKeyboard needs a view, so a throwaway View stands in when nothing has focus.
                hideKeyboard(this@PersonalInfoActivity, currentFocus ?: View(this@PersonalInfoActivity))

                PopUpWindow(
                    this@PersonalInfoActivity,
                    maritalStatusCard,
                    buildOptions(0)
                ).also { popup ->
                    popup.onItemSelected = { item: PopUpItem ->
                        maritalStatus.text = item.title
                        hasChanges = true
                        if (maritalStatus.text == getString(R.string.marital_status_hint)) {
                            maritalStatus.setTextColor(ContextCompat.getColor(this@PersonalInfoActivity, R.color.colorPrimaryLight))
                        } else {
                            // The picker writes the index straight into the resume, unlike the
                            // text fields, which reach it only when validationTask finds the whole
                            // form valid.
                            resume?.personalInfo?.maritalStatus = maritalStatusIndex
                            maritalStatus.setTextColor(ContextCompat.getColor(this@PersonalInfoActivity, R.color.colorOnSurface))
                        }
                        popup.dismiss()
                    }
                    // Restores the arrow however the popup closes, whether by a selection or by an
                    // outside tap.
                    popup.onDismiss = {
                        maritalStatusArrow.setImageResource(R.drawable.ic_arrow_down)
                    }
                }.show()
            }

            maritalStatusArrow.setOnClickListener {
                // Routes the arrow tap through the card so both open the same popup.
                maritalStatusCard.performClick()
            }

            cnhCategoryCard.setOnClickListener {
                showCategoryPicker()
            }

            cnhCategoryArrow.setOnClickListener {
                showCategoryPicker()
            }

            saveButton.setOnClickListener {
                // Values were already written by the validation loop; saving hands the resume
                // back to the create screen and closes.
                setResult(RESULT_OK, Intent().putExtra("resume", resume).putExtra("component", "PersonalInfoActivity"))
                // Closes right after setting the result, so the caller receives the resume as last
                // written by validationTask and the pickers.
                finish()
            }

            infoIcon.setOnClickListener {
                showInstructionsDialog()
            }

            infoText.setOnClickListener {
                showInstructionsDialog()
            }

            birthDate.movementMethod = null
            // Added after the initial setText, so the mask only affects later typing. Disabling
            // movementMethod takes away cursor-driven scrolling of the text.
            birthDate.addTextChangedListener(BirthDateMaskWatcher(birthDate))

            // Setup ads
            inlineBanner.loadBanner(adManager, "resume")

            // Notifications
            notificationsService = NotificationsService(this@PersonalInfoActivity).also {
                // The service is created once per onCreate and passed to the view model as an
                // event, not held there directly.
                viewModel.onEvent(NotificationsEvent.Setup(it))
            }
        }

        // Toolbar
        setSupportActionBar(binding.toolbar)
        supportActionBar?.also {
            it.setTitle(R.string.personal_info)
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(2131231185)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar home button goes through onBackPressed so it gets the same
            // unsaved-changes check. Returning true marks every menu item as handled.
            onBackPressed()
        }
        return true
    }

    override fun onBackPressed() {
        // && binds tighter than ||, so the screen closes at once when nothing was edited, or when
        // both infos exist and compare equal. In every other case, including the case where
        // personal info was first created during this visit, a warning sheet is shown.
        if (!hasChanges || (originalPersonalInfo == resume?.personalInfo) && originalPersonalInfo != null && resume?.personalInfo != null) {
            finish()
        } else {
            BottomSheetFragment.Builder(this, supportFragmentManager).also {
                it.iconRes = R.drawable.imagery_modal_warning
                it.setTitle(R.string.leave_warning)
                it.setMessage(R.string.leave_question)
                it.setPrimaryButtonText(getString(R.string.go_back))
                // Only the secondary "exit" action finishes. The primary "go back" button just
                // closes the sheet and keeps the user editing.
                it.setSecondaryAction(getString(R.string.exit)) { finish() }
            }.run {
                // Prevents showing the sheet on an activity that is already closing.
                if (!isFinishing) {
                    show()
                }
            }
        }
    }

    override fun onResume() {
        // Runs on every resume, so coming back from the background logs the screen again.
        super.onResume()

        // Track logged screen
        logScreenName(Firebase.analytics, "Adicionar Informações Pessoais")
    }

    override fun onStart() {
        super.onStart()

        // Starts the validation loop 400 ms after the activity becomes visible. The Runnable keeps
        // rescheduling itself from then on.
        mainHandler.value.postDelayed(validationTask, 400)
    }

    override fun onStop() {
        super.onStop()

        // Removing the pending callback stops the loop while the activity is not visible, and
        // onStart restarts it.
        mainHandler.value.removeCallbacks(validationTask)
    }

    // endregion

    // region private methods

    private fun buildOptions(type: Int): List<PopUpItem> = when (type) {
        // Type 0 gives the marital-status labels and type 1 gives the CNH categories. Any other
        // type gives an empty list. A label's position here is the index stored in PersonalInfo.
        0 -> listOf(
            PopUpItem(getString(R.string.m_single)),
            PopUpItem(getString(R.string.f_single)),
            PopUpItem(getString(R.string.stable_union)),
            PopUpItem(getString(R.string.m_married)),
            PopUpItem(getString(R.string.f_married)),
            PopUpItem(getString(R.string.m_divorced)),
            PopUpItem(getString(R.string.f_divorced)),
            PopUpItem(getString(R.string.widower)),
            PopUpItem(getString(R.string.widow))
        )
        1 -> listOf(
            PopUpItem(getString(R.string.cnh_category_a)),
            PopUpItem(getString(R.string.cnh_category_b)),
            PopUpItem(getString(R.string.cnh_category_ab)),
            PopUpItem(getString(R.string.cnh_category_c)),
            PopUpItem(getString(R.string.cnh_category_ac)),
            PopUpItem(getString(R.string.cnh_category_d)),
            PopUpItem(getString(R.string.cnh_category_ad)),
            PopUpItem(getString(R.string.cnh_category_e)),
            PopUpItem(getString(R.string.cnh_category_ae))
        )
        else -> emptyList()
    }

    /**
     * Works like the marital-status picker in onCreate. It flips the arrow, hides the keyboard and
     * shows a popup anchored to the card. A selection sets the label, marks the form changed and
     * stores the category index immediately.
     */
    private fun showCategoryPicker() {
        with(binding) {
            cnhCategoryArrow.setImageResource(R.drawable.ic_arrow_up)
            hideKeyboard(this@PersonalInfoActivity, currentFocus ?: View(this@PersonalInfoActivity))
            PopUpWindow(
                this@PersonalInfoActivity,
                cnhCategoryCard,
                buildOptions(1)
            ).also { popup ->
                popup.onItemSelected = { item: PopUpItem ->
                    cnhCategory.text = item.title
                    hasChanges = true
                    if (cnhCategory.text == getString(R.string.cnh_category_hint)) {
                        cnhCategory.setTextColor(ContextCompat.getColor(this@PersonalInfoActivity, R.color.colorPrimaryLight))
                    } else {
                        // cnhCategoryIndex reads the label just assigned above, so it gives the
                        // position of the chosen item.
                        resume?.personalInfo?.cnhCategory = cnhCategoryIndex
                        cnhCategory.setTextColor(ContextCompat.getColor(this@PersonalInfoActivity, R.color.colorOnSurface))
                    }
                    popup.dismiss()
                }
                popup.onDismiss = {
                    cnhCategoryArrow.setImageResource(R.drawable.ic_arrow_down)
                }
            }.show()
        }
    }

    private fun showInstructionsDialog() {
        // Shows an intro message followed by two instruction texts in one info dialog.
        InfoDialogFragment.Builder(supportFragmentManager).apply {
            setMessages(
                listOf(
                    getString(R.string.personal_info_popup),
                    getString(R.string.personal_info_instruction_1),
                    getString(R.string.personal_info_instruction_2)
                )
            )
        }.show()
    }

    // endregion

    private var hasChanges: Boolean = false

    // region listeners

    private val changeWatcher = object : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        // Every text field shares this watcher. Any edit sets hasChanges from the editable, and
        // onBackPressed reads the flag.
        override fun afterTextChanged(editable: Editable?) {
            hasChanges = editable != null
        }
    }

    // Validates the fields periodically and enables the save button when they are valid
    private val validationTask = object : Runnable {
        override fun run() {
            // Once the activity is finishing, neither the check nor the reschedule at the end
            // runs, so the loop ends by itself.
            if (!isFinishing) {
                with(binding) {

                    val birthDateText = birthDate.text.toString()
                    // The button's enabled state is the value of the whole branch. Each failing
                    // rule yields false and only the fully valid path yields true.
                    saveButton.isEnabled = if (birthDateText.isNotEmpty()) {
                        val maxDate = Date()
                        // A non-empty date must parse, be exactly 10 characters, match dd/dd/dddd
                        // and not lie in the future. For example, "05/03/1990" passes, "5/3/1990"
                        // fails both the length and pattern checks, and a parse exception counts
                        // as invalid.
                        val validBirthDate = try {
                            val parsedBirthDate = BirthDateMaskWatcher.parse(birthDateText)
                            parsedBirthDate != null &&
                                birthDateText.length == 10 &&
                                Pattern.compile("[0-9]{2}/[0-9]{2}/[0-9]{4}").matcher(birthDateText)
                                    .matches() &&
                                parsedBirthDate <= maxDate
                        } catch (e: Throwable) {
                            false
                        }
                        if (!validBirthDate) {
                            birthDateInput.error = getString(R.string.invalid_date_pattern)
                            false
                        } else {
                            birthDateInput.error = null

                            val phoneNumber = email.text.toString()
                            // Email is required here. An empty address clears the error but still
                            // keeps save disabled. Only a non-empty, malformed address shows the
                            // invalid_email error.
                            if (phoneNumber.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(phoneNumber)
                                    .matches()
                            ) {
                                emailField.error = null
                                // The name must be longer than three characters, and the address
                                // and phone must not be empty. For example, "Ana" (3) fails and
                                // "Anna" (4) passes.
                                if (fullName.text.isNullOrEmpty() || fullName.text!!.length <= 3 || address.text.toString()
                                        .isEmpty() || this@PersonalInfoActivity.binding.phoneNumber.text.toString().isEmpty()
                                ) {
                                    false
                                } else {
                                    // create the resume personal info object
                                    if (resume?.personalInfo == null) {
                                        // Creates the info object the first time the form is
                                        // valid, so the writes below have a target. This does
                                        // nothing when resume itself is null.
                                        resume?.personalInfo = PersonalInfo()
                                    }

                                    // Every field is copied on each passing tick, which overwrites
                                    // the picker values with the current label indices, or with -1
                                    // while a hint is shown.
                                    resume?.personalInfo?.also {
                                        it.fullName = fullName.text.toString()
                                        it.birthDay =
                                            BirthDateMaskWatcher.parse(this@PersonalInfoActivity.binding.birthDate.text.toString())
                                        it.compoundAddress = address.text.toString()
                                        it.phoneNumber = this@PersonalInfoActivity.binding.phoneNumber.text.toString()
                                        it.email = email.text.toString()
                                        it.maritalStatus = maritalStatusIndex
                                        it.cnhCategory = cnhCategoryIndex
                                        it.link = link.text.toString()
                                    }
                                    true
                                }
                            } else {
                                if (phoneNumber.isNotEmpty()) {
                                    // can't be empty if isn't a valid email
                                    emailField.error = getString(R.string.invalid_email)
                                } else {
                                    // can be empty
                                    emailField.error = null
                                }
                                false
                            }
                        }
                    } else {
                        // An empty birth date is accepted and its error is cleared. The rest of
                        // this branch repeats the email, name, address and phone rules above.
                        birthDateInput.error = null

                        val phoneNumber = email.text.toString()
                        if (phoneNumber.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(phoneNumber)
                                .matches()
                        ) {
                            emailField.error = null
                            if (fullName.text.isNullOrEmpty() || fullName.text!!.length <= 3 || address.text.toString()
                                    .isEmpty() || this@PersonalInfoActivity.binding.phoneNumber.text.toString().isEmpty()
                            ) {
                                false
                            } else {
                                // create the resume personal info object
                                if (resume?.personalInfo == null) {
                                    resume?.personalInfo = PersonalInfo()
                                }

                                resume?.personalInfo?.also {
                                    it.fullName = fullName.text.toString()
                                    // Parses the birth date text, which is empty in this branch,
                                    // and stores the result.
                                    it.birthDay =
                                        BirthDateMaskWatcher.parse(this@PersonalInfoActivity.binding.birthDate.text.toString())
                                    it.compoundAddress = address.text.toString()
                                    it.phoneNumber = this@PersonalInfoActivity.binding.phoneNumber.text.toString()
                                    it.email = email.text.toString()
                                    it.maritalStatus = maritalStatusIndex
                                    it.cnhCategory = cnhCategoryIndex
                                    it.link = link.text.toString()
                                }
                                true
                            }
                        } else {
                            if (phoneNumber.isNotEmpty()) {
                                // can't be empty if isn't a valid email
                                emailField.error = getString(R.string.invalid_email)
                            } else {
                                // can be empty
                                emailField.error = null
                            }
                            false
                        }
                    }
                }

                // Reposts itself, giving a check roughly every 400 ms for as long as the activity
                // is started and not finishing.
                mainHandler.value.postDelayed(this, 400)
            }
        }
    }

    // endregion

    private companion object {

        const val defaultIndex = 0
    }
}
