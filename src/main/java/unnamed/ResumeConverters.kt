/*
 * Converts between the in-memory resume model and the Room entities that ResumeSession stores.
 * Each experience maps to and from ExperienceEntity, and whole resumes map to and from
 * ResumeEntity through the experience mappers, both for every section list and for the experiences
 * inside each custom section. The functions keep no state: each call builds a new object with its
 * no-argument constructor and copies fields into it one by one.
 */
package unnamed

/**
 * Copies field by field. id becomes roomId, and customXpName/customXpDescription become
 * customName/customDescription.
 */
fun ExperienceEntity.toExperienceDraft(): Experience {
    // Kept as from because inside apply the bare names resolve to the new object, so role = role
    // would copy the new object's own field onto itself.
    val from = this
    // Starts from Experience's no-argument constructor, so any field not listed below keeps that
    // constructor's default.
    return Experience().apply {
        roomId = from.id
        experienceType = from.experienceType
        role = from.role
        company = from.company
        startDate = from.startDate
        endDate = from.endDate
        activities = from.activities
        courseName = from.courseName
        trainingLevel = from.trainingLevel
        institutionName = from.institutionName
        conclusionDate = from.conclusionDate
        courseStatus = from.courseStatus
        language = from.language
        languageLevel = from.languageLevel
        skill = from.skill
        skillLevel = from.skillLevel
        referenceCompany = from.referenceCompany
        referenceEmail = from.referenceEmail
        referenceName = from.referenceName
        referencePhone = from.referencePhone
        referenceProfessionalRelation = from.referenceProfessionalRelation
        course = from.course
        courseInstitution = from.courseInstitution
        workload = from.workload
        courseConclusion = from.courseConclusion
        customId = from.customId
        customName = from.customXpName
        customDescription = from.customXpDescription
    }
}

/**
 * Inverse of toExperienceDraft. A field added to one mapping must be added to the other.
 */
fun Experience.toExperienceEntity(): ExperienceEntity {
    // Same reason as in toExperienceDraft: from keeps the draft reachable once apply makes the new
    // entity the receiver.
    val from = this
    return ExperienceEntity().apply {
        id = from.roomId
        experienceType = from.experienceType
        role = from.role
        company = from.company
        startDate = from.startDate
        endDate = from.endDate
        activities = from.activities
        courseName = from.courseName
        trainingLevel = from.trainingLevel
        institutionName = from.institutionName
        conclusionDate = from.conclusionDate
        courseStatus = from.courseStatus
        language = from.language
        languageLevel = from.languageLevel
        skill = from.skill
        skillLevel = from.skillLevel
        referenceCompany = from.referenceCompany
        referenceEmail = from.referenceEmail
        referenceName = from.referenceName
        referencePhone = from.referencePhone
        referenceProfessionalRelation = from.referenceProfessionalRelation
        course = from.course
        courseInstitution = from.courseInstitution
        workload = from.workload
        courseConclusion = from.courseConclusion
        customId = from.customId
        customXpName = from.customName
        customXpDescription = from.customDescription
    }
}

/**
 * The stored form of a resume: roomId becomes id, and every section list goes through
 * toExperienceEntity. viewType and documentId are not stored.
 */
fun Resume.toEntity(): ResumeEntity {
    val from = this
    return ResumeEntity().apply {
        // An unsaved resume keeps roomId 0 here; ResumeSession.insert binds that 0 through nullif
        // so the row gets a new id, while update and delete find their row by this id.
        id = from.roomId
        resumePhotoPath = from.resumePhotoPath
        personalInfo = from.personalInfo
        objective = from.objective
        // Each section becomes a new list of new entities; on storage ResumeSession turns each of
        // these lists into one JSON string.
        professionalXPS = from.professionalXPS.map { it.toExperienceEntity() }
        academicDegreeXPS = from.academicDegreeXPS.map { it.toExperienceEntity() }
        languageXPS = from.languageXPS.map { it.toExperienceEntity() }
        skillXPS = from.skillXPS.map { it.toExperienceEntity() }
        referencesXPS = from.referencesXPS.map { it.toExperienceEntity() }
        courseXPS = from.courseXPS.map { it.toExperienceEntity() }
        // Custom sections are rebuilt one by one, keeping id, name and enabled and converting the
        // experiences inside each.
        customXPS = from.customXPS.map { section ->
            CustomSectionEntity(section.id, section.name, section.exp.map { it.toExperienceEntity() }, section.enabled)
        }
        experienceEnabled = from.experienceEnabled
        degreeEnabled = from.degreeEnabled
        referencesEnabled = from.referencesEnabled
        languageEnabled = from.languageEnabled
        skillEnabled = from.skillEnabled
        courseEnabled = from.courseEnabled
        // The timestamps are passed on unchanged; ResumeSession stores them as epoch milliseconds.
        creationTime = from.creationTime
        lastModified = from.lastModified
    }
}

/**
 * Inverse of toEntity.
 */
fun ResumeEntity.toResume(): Resume {
    val from = this
    // Starts from Resume's no-argument constructor, so viewType and documentId keep whatever
    // defaults it sets.
    return Resume().apply {
        roomId = from.id
        resumePhotoPath = from.resumePhotoPath
        personalInfo = from.personalInfo
        objective = from.objective
        // toMutableList gives each section a new mutable list, so the editors can add and remove
        // entries on the resume.
        professionalXPS = from.professionalXPS.map { it.toExperienceDraft() }.toMutableList()
        academicDegreeXPS = from.academicDegreeXPS.map { it.toExperienceDraft() }.toMutableList()
        languageXPS = from.languageXPS.map { it.toExperienceDraft() }.toMutableList()
        skillXPS = from.skillXPS.map { it.toExperienceDraft() }.toMutableList()
        referencesXPS = from.referencesXPS.map { it.toExperienceDraft() }.toMutableList()
        courseXPS = from.courseXPS.map { it.toExperienceDraft() }.toMutableList()
        // Custom sections are rebuilt with their experiences converted back, and the outer list is
        // made mutable as well.
        customXPS = from.customXPS.map { section ->
            CustomSection(section.id, section.name, section.exp.map { it.toExperienceDraft() }, section.enabled)
        }.toMutableList()
        experienceEnabled = from.experienceEnabled
        degreeEnabled = from.degreeEnabled
        referencesEnabled = from.referencesEnabled
        languageEnabled = from.languageEnabled
        skillEnabled = from.skillEnabled
        courseEnabled = from.courseEnabled
        creationTime = from.creationTime
        lastModified = from.lastModified
    }
}
