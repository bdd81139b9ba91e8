/*
 * Checks that refreshing the home list's view model reports an empty state first. After two
 * resumes are inserted through the DAO, it lists their names in the order inserted, and a resume
 * with no full name is listed as Sem título. Koin is started before each test, and both the view
 * model and the DAO are resolved from that one container, so the DAO writes reach what the view
 * model reads.
 */
package com.ixtevik.curriculo.ui.main

import android.os.Looper
import kotlinx.coroutines.runBlocking
import com.ixtevik.curriculo.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import unnamed.PersonalInfo
import unnamed.Resume
import unnamed.ResumeDao
import unnamed.ResumeDatabaseProvider
import unnamed.toEntity
import unnamed.viewModelModule

/** The home list's state, read from the resumes saved through the DAO. */
@RunWith(RobolectricTestRunner::class)
class ResumeViewModelTest {
    @Before
    fun startKoin() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(viewModelModule)
        }
    }

    @After
    fun stop() {
        AppHost.stop()
    }

    /**
     * Starts a refresh and returns the first state whose refresh has finished. The block maps a
     * still-refreshing state to null so the wait passes over it, and the !! expects a state to
     * have been posted already.
     */
    private fun ResumeViewModel.refreshed(): ResumeViewState {
        refresh()
        return AppHost.waitFor(Duration.ZERO) { viewState.value!!.takeUnless { it.isRefreshing } }
    }

    @Test
    fun refreshShowsEmptyThenTheSavedResumes() {
        val viewModel = get<ResumeViewModel>(ResumeViewModel::class.java)
        val dao = get<ResumeDao>(ResumeDao::class.java)
        assertTrue(viewModel.refreshed().isEmpty)

        runBlocking {
            dao.insert(Resume(personalInfo = PersonalInfo(fullName = "Ana Souza")).toEntity())
            dao.insert(Resume().toEntity())
        }

        val state = viewModel.refreshed()
        assertEquals(false, state.isEmpty)
        assertEquals(listOf("Ana Souza", "Sem título"), state.items.map { it.name })
    }
}
