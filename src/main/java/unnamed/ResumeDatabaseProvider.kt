/*
 * Builds the Room database file "resumes" with a chain of schema migrations from 2 up to 9. Each
 * step alters the Resume table with ALTER TABLE, and Room applies them in sequence, so a file at
 * version 2 passes through all seven. instance is a volatile slot for a shared database;
 * buildDatabase returns a new object on each call and does not touch it.
 */
package unnamed

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ixtevik.curriculo.data.resume.ResumeDatabase

class ResumeDatabaseProvider {
    companion object {

        /**
         * Volatile makes a write from one thread visible to other threads that read the field.
         */
        @Volatile
        var instance: ResumeDatabase? = null

        private val migration2To3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The time is read once, so both columns share one default; it is fixed into the
                // column DEFAULT, so existing rows and any later insert that omits these columns
                // get the migration time.
                val currentTime = System.currentTimeMillis()
                database.execSQL("ALTER TABLE Resume ADD COLUMN creationTime INTEGER NOT NULL DEFAULT $currentTime")
                database.execSQL("ALTER TABLE Resume ADD COLUMN lastModified INTEGER NOT NULL DEFAULT $currentTime")
            }
        }

        /**
         * Version 4 needs no change: every column of version 9 but the first ones is added by another step here,
         * and the step to 5 bears its column already being there.
         */
        private val migration3To4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }

        private val migration4To5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // A failing ALTER, such as one for a column that already exists, is caught and
                // ignored, and Room goes on to the next step.
                try {
                    database.execSQL("ALTER TABLE Resume ADD COLUMN resumePhotoPath TEXT NOT NULL DEFAULT ''")
                } catch (e: Throwable) {
                }
            }
        }

        /**
         * Existing rows get the text '[]' in skillXPS; experienceEnabled and degreeEnabled start
         * at 1, and languageEnabled and skillEnabled at 0.
         */
        private val migration5To6: Migration = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Resume ADD COLUMN skillXPS TEXT NOT NULL DEFAULT '[]'")
                database.execSQL("ALTER TABLE Resume ADD COLUMN experienceEnabled INTEGER NOT NULL DEFAULT 1")
                database.execSQL("ALTER TABLE Resume ADD COLUMN degreeEnabled INTEGER NOT NULL DEFAULT 1")
                database.execSQL("ALTER TABLE Resume ADD COLUMN languageEnabled INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE Resume ADD COLUMN skillEnabled INTEGER NOT NULL DEFAULT 0")
            }
        }

        private val migration6To7: Migration = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Resume ADD COLUMN courseXPS TEXT NOT NULL DEFAULT '[]'")
                database.execSQL("ALTER TABLE Resume ADD COLUMN referencesXPS TEXT NOT NULL DEFAULT '[]'")
                database.execSQL("ALTER TABLE Resume ADD COLUMN courseEnabled INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE Resume ADD COLUMN referencesEnabled INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * These columns have neither NOT NULL nor a default, so existing rows hold NULL in both.
         */
        private val migration7To8: Migration = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Resume ADD COLUMN maritalStatus INTEGER")
                database.execSQL("ALTER TABLE Resume ADD COLUMN cnhCategory INTEGER")
            }
        }

        private val migration8To9: Migration = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE Resume ADD COLUMN customXPS TEXT NOT NULL DEFAULT '[]'")
            }
        }

        /**
         * Each call builds a new database object; the seven migrations give Room a step-by-step
         * path from any of versions 2 to 8 up to 9.
         */
        fun buildDatabase(context: Context) =
                Room.databaseBuilder(context, ResumeDatabase::class.java, "resumes")
                    .addMigrations(
                            migration2To3,
                            migration3To4,
                            migration4To5,
                            migration5To6,
                            migration6To7,
                            migration7To8,
                            migration8To9
                    ).build()

    }

}
