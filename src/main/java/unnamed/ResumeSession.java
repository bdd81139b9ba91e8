/*
 * Stores and reads ResumeEntity rows in the `resume` table through Room. The constructor builds
 * three statement adapters on the shared RoomDatabase; insert and update both fill their first 27
 * parameters through bindResume, so the column order in their SQL must match that method, and
 * update adds the id again as its WHERE parameter. Each write runs through CoroutinesRoom.execute
 * in its own transaction, committed only when the statement returns without throwing; getAll runs
 * its query outside a transaction and leaves producing the list to ResumeQueryCallable.
 */
package unnamed;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * {@link ResumeDao} on Room's runtime: the `resume` table's rows go in and out through bound statements, the section
 * lists as JSON ({@link EntityJsonCodec}) and the dates as epoch milliseconds.
 */
public final class ResumeSession implements ResumeDao {
    /**
     * Shared by all four operations for running statements and transactions.
     */
    public final RoomDatabase database;
    private final EntityInsertionAdapter<ResumeEntity> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<ResumeEntity> updateAdapter;
    private final EntityDeletionOrUpdateAdapter<ResumeEntity> deletionAdapter;

    /**
     * Each adapter pairs its SQL with a bind step and is kept for the session's lifetime.
     */
    public ResumeSession(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ResumeEntity>(database) {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns an id of 0, as an unsaved resume has, into NULL, leaving the
                // key for the table to assign, and insertAndReturnId returns the row id the insert
                // got; any other id is inserted as given, and OR ABORT makes a clash fail the
                // insert.
                return "INSERT OR ABORT INTO `resume` (`resumePhotoPath`,`professionalXPS`,`academicDegreeXPS`,`languageXPS`,`skillXPS`,`referencesXPS`,`courseXPS`,`customXPS`,`experienceEnabled`,`degreeEnabled`,`referencesEnabled`,`languageEnabled`,`skillEnabled`,`courseEnabled`,`id`,`creationTime`,`lastModified`,`fullName`,`birthDay`,`compoundAddress`,`phoneNumber`,`email`,`maritalStatus`,`cnhCategory`,`link`,`role`,`professionalResume`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final ResumeEntity entity) {
                bindResume(statement, entity);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ResumeEntity>(database) {
            @Override
            protected String createQuery() {
                // Every column is rewritten, the id included, so the row is replaced as a whole
                // from the entity.
                return "UPDATE OR ABORT `resume` SET `resumePhotoPath` = ?,`professionalXPS` = ?,`academicDegreeXPS` = ?,`languageXPS` = ?,`skillXPS` = ?,`referencesXPS` = ?,`courseXPS` = ?,`customXPS` = ?,`experienceEnabled` = ?,`degreeEnabled` = ?,`referencesEnabled` = ?,`languageEnabled` = ?,`skillEnabled` = ?,`courseEnabled` = ?,`id` = ?,`creationTime` = ?,`lastModified` = ?,`fullName` = ?,`birthDay` = ?,`compoundAddress` = ?,`phoneNumber` = ?,`email` = ?,`maritalStatus` = ?,`cnhCategory` = ?,`link` = ?,`role` = ?,`professionalResume` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final ResumeEntity entity) {
                bindResume(statement, entity);
                // Parameter 28 is the WHERE id, so for id 7 the statement sets id 7 on the row
                // whose id is 7; a resume with no matching row updates nothing and raises no
                // error.
                statement.bindLong(28, entity.getId());
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ResumeEntity>(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `resume` WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final ResumeEntity entity) {
                // Only the id matters for a delete; the rest of the entity is ignored.
                statement.bindLong(1, entity.getId());
            }
        };
    }

    /**
     * Binds the 27 columns in the order of the table's CREATE statement.
     */
    static void bindResume(final SupportSQLiteStatement statement, final ResumeEntity entity) {
        // SQLite parameters count from 1; the numbers follow the column list of the INSERT and the
        // SET clause above.
        statement.bindString(1, entity.getResumePhotoPath());
        // Each section list is stored as one JSON string in its own column.
        statement.bindString(2, EntityJsonCodec.encodeExperiences(entity.getProfessionalXPS()));
        statement.bindString(3, EntityJsonCodec.encodeExperiences(entity.getAcademicDegreeXPS()));
        statement.bindString(4, EntityJsonCodec.encodeExperiences(entity.getLanguageXPS()));
        statement.bindString(5, EntityJsonCodec.encodeExperiences(entity.getSkillXPS()));
        statement.bindString(6, EntityJsonCodec.encodeExperiences(entity.getReferencesXPS()));
        statement.bindString(7, EntityJsonCodec.encodeExperiences(entity.getCourseXPS()));
        statement.bindString(8, EntityJsonCodec.encodeCustomSections(entity.getCustomXPS()));
        // Booleans are stored as 1 for true and 0 for false.
        statement.bindLong(9, entity.getExperienceEnabled() ? 1 : 0);
        statement.bindLong(10, entity.getDegreeEnabled() ? 1 : 0);
        statement.bindLong(11, entity.getReferencesEnabled() ? 1 : 0);
        statement.bindLong(12, entity.getLanguageEnabled() ? 1 : 0);
        statement.bindLong(13, entity.getSkillEnabled() ? 1 : 0);
        statement.bindLong(14, entity.getCourseEnabled() ? 1 : 0);
        statement.bindLong(15, entity.getId());
        statement.bindLong(16, EntityJsonCodec.dateToMillis(entity.getCreationTime()));
        statement.bindLong(17, EntityJsonCodec.dateToMillis(entity.getLastModified()));
        final PersonalInfo personalInfo = entity.getPersonalInfo();
        // Without personal info, its eight columns 18 to 25 (full name to link) are all stored as
        // NULL.
        if (personalInfo == null) {
            for (int index = 18; index <= 25; index++) {
                statement.bindNull(index);
            }
        } else {
            statement.bindString(18, personalInfo.getFullName());
            final Long birthDay = EntityJsonCodec.dateToMillis(personalInfo.getBirthDay());
            // A birthDay with no date is stored as NULL rather than a number.
            if (birthDay == null) {
                statement.bindNull(19);
            } else {
                statement.bindLong(19, birthDay);
            }
            statement.bindString(20, personalInfo.getCompoundAddress());
            statement.bindString(21, personalInfo.getPhoneNumber());
            statement.bindString(22, personalInfo.getEmail());
            statement.bindLong(23, personalInfo.getMaritalStatus());
            statement.bindLong(24, personalInfo.getCnhCategory());
            // link is optional: NULL when absent, otherwise its text.
            if (personalInfo.getLink() == null) {
                statement.bindNull(25);
            } else {
                statement.bindString(25, personalInfo.getLink());
            }
        }
        final Objective objective = entity.getObjective();
        // Without an objective, role and professionalResume (26 and 27) are both NULL.
        if (objective == null) {
            statement.bindNull(26);
            statement.bindNull(27);
        } else {
            statement.bindString(26, objective.getRole());
            statement.bindString(27, objective.getProfessionalResume());
        }
    }

    @Override
    public Object getAll(final Continuation<? super List<ResumeEntity>> continuation) {
        // The query takes no arguments, hence 0; it reads every row and column.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM `resume`", 0);
        // false runs the read without a transaction; ResumeQueryCallable, given this session and
        // the query, produces the list.
        return CoroutinesRoom.execute(database, false, new ResumeQueryCallable(this, statement), continuation);
    }

    @Override
    public Object insert(final ResumeEntity resume, final Continuation<? super Long> continuation) {
        // true makes Room run the block in its transaction context; the explicit transaction below
        // commits only if insertAndReturnId returns, otherwise endTransaction rolls it back and
        // the exception reaches the caller.
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                final long id = insertionAdapter.insertAndReturnId(resume);
                database.setTransactionSuccessful();
                return id;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    @Override
    public Object update(final ResumeEntity resume, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                // handle binds and runs the UPDATE; the count of changed rows it returns is not
                // used.
                updateAdapter.handle(resume);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    @Override
    public Object delete(final ResumeEntity resume, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                // Same transaction pattern as insert: a failing DELETE leaves the transaction
                // unmarked, so endTransaction rolls it back.
                deletionAdapter.handle(resume);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }
}
