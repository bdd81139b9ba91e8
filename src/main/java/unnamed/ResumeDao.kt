package unnamed

/**
 * Access to the `resume` table; [ResumeSession] implements it on Room's runtime.
 */
interface ResumeDao {
    suspend fun getAll(): List<ResumeEntity>

    suspend fun insert(resume: ResumeEntity): Long

    suspend fun update(resume: ResumeEntity)

    suspend fun delete(resume: ResumeEntity)
}
