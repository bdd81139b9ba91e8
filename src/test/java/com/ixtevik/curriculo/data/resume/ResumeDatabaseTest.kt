/*
 * Tests the resume database from ResumeDatabaseProvider on the Robolectric application. A resume
 * with every section filled must come back unchanged through insert and getAll, update must
 * replace a saved row, and a file written at schema version 3 must be readable after the upgrade.
 * Domain Resume objects become rows through toEntity. Scalar fields are compared on entity copies
 * with their section lists blanked, and the sections are compared separately through
 * EntityJsonCodec. Each test closes its database afterwards.
 */
package com.ixtevik.curriculo.data.resume

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.CustomSection
import unnamed.EntityJsonCodec
import unnamed.Experience
import unnamed.Objective
import unnamed.PersonalInfo
import unnamed.Resume
import unnamed.ResumeDatabaseProvider
import unnamed.toEntity
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ResumeDatabaseTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own database. The version 3 test
     * writes the raw file only after this runs, so it depends on the file being opened at the
     * first DAO call rather than here.
     */
    private val database = ResumeDatabaseProvider.buildDatabase(RuntimeEnvironment.getApplication())

    @After
    fun close() = database.close()

    @Test
    fun resumeWithEverySectionFilledComesBackAsSaved() = runBlocking {
        // Each section holds one entry and every flag is true, so every column and JSON field
        // carries a non-default value; dates are fixed millisecond values so the comparison is
        // exact.
        val resume = Resume(
            resumePhotoPath = "/photos/ana.jpg",
            personalInfo = PersonalInfo("Ana Souza", Date(631152000000), "Rua A, 10", "(11) 98765-4321", "ana@example.com",
                PersonalInfo.F_MARRIED_MARITAL_STATUS, PersonalInfo.AB_CNH_CATEGORY, "linkedin.com/in/ana"),
            objective = Objective("Analista", "Dez anos de experiência"),
            professionalXPS = mutableListOf(Experience(experienceType = Experience.PROFESSIONAL_XP_TYPE, role = "Analista",
                company = "Acme", startDate = Date(1262304000000), endDate = Date(1577836800000), activities = "Relatórios")),
            academicDegreeXPS = mutableListOf(Experience(experienceType = Experience.ACADEMIC_DEGREE_XP_TYPE, courseName = "Economia",
                trainingLevel = 2, institutionName = "USP", conclusionDate = Date(1230768000000), courseStatus = 1)),
            languageXPS = mutableListOf(Experience(experienceType = Experience.LANGUAGE_XP_TYPE, language = "Inglês", languageLevel = 2)),
            skillXPS = mutableListOf(Experience(experienceType = Experience.SKILL_XP_TYPE, skill = "Excel", skillLevel = 1)),
            referencesXPS = mutableListOf(Experience(experienceType = Experience.REFERENCE_XP_TYPE, referenceName = "João",
                referenceEmail = "joao@example.com", referencePhone = "(11) 3333-4444", referenceCompany = "Acme",
                referenceProfessionalRelation = "Gerente")),
            courseXPS = mutableListOf(Experience(experienceType = Experience.COURSE_XP_TYPE, course = "SQL", courseInstitution = "Senac",
                workload = 40, courseConclusion = Date(1609459200000))),
            customXPS = mutableListOf(CustomSection(7, "Voluntariado", listOf(Experience(experienceType = Experience.CUSTOM_XP_TYPE,
                customId = 7, customName = "ONG", customDescription = "Aulas")), false)),
            languageEnabled = true, skillEnabled = true, referencesEnabled = true, courseEnabled = true,
            creationTime = Date(1700000000000), lastModified = Date(1700000100000)
        )
        val dao = database.resumeDao()

        val id = dao.insert(resume.toEntity())
        val loaded = dao.getAll().single()

        // This resume has no roomId, so its entity is given the id that insert returned, narrowed
        // from Long to Int.
        val expected = resume.toEntity().apply { this.id = id.toInt() }
        // Blanking every section list on both copies makes this comparison cover only the scalar
        // fields.
        assertEquals(expected.copy(professionalXPS = listOf(), academicDegreeXPS = listOf(), languageXPS = listOf(), skillXPS = listOf(),
            referencesXPS = listOf(), courseXPS = listOf(), customXPS = listOf()),
            loaded.copy(professionalXPS = listOf(), academicDegreeXPS = listOf(), languageXPS = listOf(), skillXPS = listOf(),
                referencesXPS = listOf(), courseXPS = listOf(), customXPS = listOf()))
        // Entries compare by id alone, so the sections are compared field by field through their JSON.
        for ((saved, read) in listOf(expected.professionalXPS to loaded.professionalXPS, expected.academicDegreeXPS to loaded.academicDegreeXPS,
                expected.languageXPS to loaded.languageXPS, expected.skillXPS to loaded.skillXPS,
                expected.referencesXPS to loaded.referencesXPS, expected.courseXPS to loaded.courseXPS)) {
            assertEquals(EntityJsonCodec.encodeExperiences(saved), EntityJsonCodec.encodeExperiences(read))
        }
        // Custom sections go through their own encoder because they are CustomSection values
        // holding nested entries, not Experience lists.
        assertEquals(EntityJsonCodec.encodeCustomSections(expected.customXPS), EntityJsonCodec.encodeCustomSections(loaded.customXPS))
    }

    @Test
    fun updateRewritesTheSavedRow() = runBlocking {
        val dao = database.resumeDao()
        val resume = Resume(personalInfo = PersonalInfo(fullName = "Ana"))
        // Keeping the generated id in roomId lets the next toEntity produce a row with that id,
        // which update needs to find the row.
        resume.roomId = dao.insert(resume.toEntity()).toInt()

        resume.objective = Objective("Gerente", "")
        dao.update(resume.toEntity())

        // A single result shows the row was rewritten rather than a second one added.
        assertEquals(listOf(Objective("Gerente", "")), dao.getAll().map { it.objective })
    }

    @Test
    fun aResumeSavedAtVersion3ComesBackAfterTheUpgrade() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // Writes the old schema with the platform SQLite API at the path named resumes, creating
        // parent folders first; use closes the file before the DAO opens it.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("resumes").apply { parentFile!!.mkdirs() }, null).use {
            // This version 3 table has only three section columns and none of the newer personal
            // fields, so the upgrade must add whatever the current row needs.
            it.execSQL("CREATE TABLE Resume (professionalXPS TEXT NOT NULL, academicDegreeXPS TEXT NOT NULL, languageXPS TEXT NOT NULL, " +
                "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, creationTime INTEGER NOT NULL, lastModified INTEGER NOT NULL, fullName TEXT, " +
                "birthDay INTEGER, compoundAddress TEXT, phoneNumber TEXT, email TEXT, link TEXT, role TEXT, professionalResume TEXT)")
            it.execSQL("INSERT INTO Resume (professionalXPS, academicDegreeXPS, languageXPS, creationTime, lastModified, fullName, " +
                "compoundAddress, phoneNumber, email) VALUES ('[]', '[]', '[]', 1, 2, 'Ana', 'Rua A, 10', '11', 'ana@example.com')")
            // Setting version stores it in the file, so opening it through the provider runs the
            // upgrade from 3.
            it.version = 3
        }

        // The first DAO call opens and upgrades the file, and the old row must keep its name.
        assertEquals(listOf("Ana"), database.resumeDao().getAll().map { it.personalInfo?.fullName })
    }
}
