/*
 * Sets up and checks the SQLite schema for one `resume` table through a Room open-helper delegate,
 * and hands out the data-access object for it. createOpenHelper wraps a delegate: createAllTables
 * writes the table and its identity-hash row, onValidateSchema compares the live table with an
 * expected column map, and onOpen stores the database and starts invalidation tracking before
 * notifying callbacks. The delegate, clearAllTables and createInvalidationTracker each name the
 * same table, so a new table has to be added in each of those places. resumeDao lazily builds one
 * ResumeSession per database instance and reuses it.
 */
package com.ixtevik.curriculo.data.resume;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import unnamed.ResumeDao;
import unnamed.ResumeSession;

public final class ResumeDatabase_Impl extends ResumeDatabase {
  /**
   * Volatile so that the unlocked first read in resumeDao sees a fully built instance; it is
   * written only inside the synchronized block.
   */
  public volatile ResumeSession _resumeSession;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 9 passed to the delegate is the schema version; Room compares it with the version stored
    // in the file to decide between creating and migrating.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Nullability here must match onValidateSchema: the NOT NULL columns get notNull true
        // there, the plain ones false, and id is the primary key, or validation fails on the next
        // open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `resume` (`resumePhotoPath` TEXT NOT NULL, `professionalXPS` TEXT NOT NULL, `academicDegreeXPS` TEXT NOT NULL, `languageXPS` TEXT NOT NULL, `skillXPS` TEXT NOT NULL, `referencesXPS` TEXT NOT NULL, `courseXPS` TEXT NOT NULL, `customXPS` TEXT NOT NULL, `experienceEnabled` INTEGER NOT NULL, `degreeEnabled` INTEGER NOT NULL, `referencesEnabled` INTEGER NOT NULL, `languageEnabled` INTEGER NOT NULL, `skillEnabled` INTEGER NOT NULL, `courseEnabled` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `creationTime` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `fullName` TEXT, `birthDay` INTEGER, `compoundAddress` TEXT, `phoneNumber` TEXT, `email` TEXT, `maritalStatus` INTEGER, `cnhCategory` INTEGER, `link` TEXT, `role` TEXT, `professionalResume` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row with the fixed id 42 stores the same identity-hash string that is passed to
        // RoomOpenHelper below, which reads it on open to detect a schema that does not match this
        // code.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a1a0a0dc714e7e73ec99c78db5053178')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `resume`");
        // Reads the callback list once into a local so the null check and the size refer to one
        // list.
        final List _callbacks = mCallbacks;
        if (_callbacks != null) {
          final int __n = _callbacks.size();
          for(int __i = 0; __i < __n; ++__i) {
            // Callbacks do no work here; each entry is only null-checked.
            mCallbacks.get(__i).getClass();
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List _callbacks = mCallbacks;
        if (_callbacks != null) {
          final int __n = _callbacks.size();
          for(int __i = 0; __i < __n; ++__i) {
            mCallbacks.get(__i).getClass();
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is assigned before the invalidation tracker is set up and before the callbacks
        // run, so both already see the open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List _callbacks = mCallbacks;
        if (_callbacks != null) {
          final int __n = _callbacks.size();
          for(int __i = 0; __i < __n; ++__i) {
            mCallbacks.get(__i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // The capacity of 27 equals the 27 columns in the CREATE statement; each put below
        // describes one of them as name, type, notNull, primary-key position, default and origin.
        final HashMap<String, TableInfo.Column> _columnsResume = new HashMap<String, TableInfo.Column>(27);
        _columnsResume.put("resumePhotoPath", new TableInfo.Column("resumePhotoPath", "TEXT", true, 0, null, 1));
        _columnsResume.put("professionalXPS", new TableInfo.Column("professionalXPS", "TEXT", true, 0, null, 1));
        _columnsResume.put("academicDegreeXPS", new TableInfo.Column("academicDegreeXPS", "TEXT", true, 0, null, 1));
        _columnsResume.put("languageXPS", new TableInfo.Column("languageXPS", "TEXT", true, 0, null, 1));
        _columnsResume.put("skillXPS", new TableInfo.Column("skillXPS", "TEXT", true, 0, null, 1));
        _columnsResume.put("referencesXPS", new TableInfo.Column("referencesXPS", "TEXT", true, 0, null, 1));
        _columnsResume.put("courseXPS", new TableInfo.Column("courseXPS", "TEXT", true, 0, null, 1));
        _columnsResume.put("customXPS", new TableInfo.Column("customXPS", "TEXT", true, 0, null, 1));
        _columnsResume.put("experienceEnabled", new TableInfo.Column("experienceEnabled", "INTEGER", true, 0, null, 1));
        _columnsResume.put("degreeEnabled", new TableInfo.Column("degreeEnabled", "INTEGER", true, 0, null, 1));
        _columnsResume.put("referencesEnabled", new TableInfo.Column("referencesEnabled", "INTEGER", true, 0, null, 1));
        _columnsResume.put("languageEnabled", new TableInfo.Column("languageEnabled", "INTEGER", true, 0, null, 1));
        _columnsResume.put("skillEnabled", new TableInfo.Column("skillEnabled", "INTEGER", true, 0, null, 1));
        _columnsResume.put("courseEnabled", new TableInfo.Column("courseEnabled", "INTEGER", true, 0, null, 1));
        // Primary-key position 1 marks id as the only key column; every other column uses 0.
        _columnsResume.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsResume.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", true, 0, null, 1));
        _columnsResume.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0, null, 1));
        // From here the columns are nullable, matching their lack of NOT NULL in createAllTables.
        _columnsResume.put("fullName", new TableInfo.Column("fullName", "TEXT", false, 0, null, 1));
        _columnsResume.put("birthDay", new TableInfo.Column("birthDay", "INTEGER", false, 0, null, 1));
        _columnsResume.put("compoundAddress", new TableInfo.Column("compoundAddress", "TEXT", false, 0, null, 1));
        _columnsResume.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, 1));
        _columnsResume.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        _columnsResume.put("maritalStatus", new TableInfo.Column("maritalStatus", "INTEGER", false, 0, null, 1));
        _columnsResume.put("cnhCategory", new TableInfo.Column("cnhCategory", "INTEGER", false, 0, null, 1));
        _columnsResume.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
        _columnsResume.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, 1));
        _columnsResume.put("professionalResume", new TableInfo.Column("professionalResume", "TEXT", false, 0, null, 1));
        // Both sets are empty because the table declares no foreign keys or indices; adding one to
        // the CREATE statement without adding it here makes the comparison fail.
        final HashSet _foreignKeysResume = new HashSet(0);
        final HashSet _indicesResume = new HashSet(0);
        final TableInfo _infoResume = new TableInfo("resume", _columnsResume, _foreignKeysResume, _indicesResume);
        // Reads the real table from the open database; equals compares columns, foreign keys and
        // indices. For example, a column missing from the file makes the two differ, and the
        // message then prints both versions.
        final TableInfo _existingResume = TableInfo.read(db, "resume");
        if (!_infoResume.equals(_existingResume)) {
          // A false result carries the expected and found descriptions so that opening the
          // database fails with a readable difference.
          return new RoomOpenHelper.ValidationResult(false, "resume(com.ixtevik.curriculo.data.models.resume.ResumeEntity).\n"
                  + " Expected:\n" + _infoResume + "\n"
                  + " Found:\n" + _existingResume);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a1a0a0dc714e7e73ec99c78db5053178", "494aaa664df50a471f63119b5b817d91");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openHelper, false, false);
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public void clearAllTables() {
    // Deletes all rows from the only table; false is the foreign-key flag, which agrees with the
    // empty foreign-key set above.
    super.performClear(false, "resume");
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no full-text shadow tables and no views, so only
    // `resume` is watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "resume");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // ResumeDao is registered with an empty list, so no type converters have to be supplied for
    // it.
    _typeConvertersMap.put(ResumeDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _specsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _specsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Returns an empty list, so no automatic migrations run; moving between versions relies on
    // whatever migrations the configuration provides.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public ResumeDao resumeDao() {
    // Fast path without a lock once the session exists.
    if (_resumeSession != null) {
      return _resumeSession;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have created the session between
        // the first check and taking the lock; without it two sessions could be built.
        if(_resumeSession == null) {
          _resumeSession = new ResumeSession(this);
        }
        return _resumeSession;
      }
    }
  }
}
