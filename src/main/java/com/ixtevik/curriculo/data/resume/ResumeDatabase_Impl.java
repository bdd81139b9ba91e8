package com.ixtevik.curriculo.data.resume;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.DbCallback;
import unnamed.DbConfig;
import unnamed.DrawerUtils;
import unnamed.InvalidationTracker;
import unnamed.OpenHelper;
import unnamed.ResumeDao;
import unnamed.ResumeSession;
import unnamed.SqliteDatabase;
import unnamed.SqliteOpenHelper;
import unnamed.TableInfo;

/**
 * Concrete database with a single `resume` table at schema version 9; the open helper below
 * creates, validates and opens it.
 */
public final class ResumeDatabase_Impl extends ResumeDatabase {
  public volatile ResumeSession _resumeSession;

  @Override
  public SqliteOpenHelper createOpenHelper(final DbConfig config) {
    // The version (9) and the first hash passed after this delegate must move together with any
    // schema change. The hash must also equal the value written into room_master_table in
    // createAllTables.
    final OpenHelper _openHelper = new OpenHelper(config, new OpenHelper.Delegate(9) {
      @Override
      public void createAllTables(final SqliteDatabase db) {
        // Columns before `id` are NOT NULL, and the ones after `lastModified` accept null. Any
        // change here must be repeated in onValidateSchema, or validation will reject the table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `resume` (`resumePhotoPath` TEXT NOT NULL, `professionalXPS` TEXT NOT NULL, `academicDegreeXPS` TEXT NOT NULL, `languageXPS` TEXT NOT NULL, `skillXPS` TEXT NOT NULL, `referencesXPS` TEXT NOT NULL, `courseXPS` TEXT NOT NULL, `customXPS` TEXT NOT NULL, `experienceEnabled` INTEGER NOT NULL, `degreeEnabled` INTEGER NOT NULL, `referencesEnabled` INTEGER NOT NULL, `languageEnabled` INTEGER NOT NULL, `skillEnabled` INTEGER NOT NULL, `courseEnabled` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `creationTime` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `fullName` TEXT, `birthDay` INTEGER, `compoundAddress` TEXT, `phoneNumber` TEXT, `email` TEXT, `maritalStatus` INTEGER, `cnhCategory` INTEGER, `link` TEXT, `role` TEXT, `professionalResume` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one identity row, so reopening
        // overwrites it instead of adding duplicates.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a1a0a0dc714e7e73ec99c78db5053178')");
      }

      @Override
      public void dropAllTables(final SqliteDatabase db) {
        // Only `resume` is dropped; room_master_table stays and is rewritten by the next
        // createAllTables.
        db.execSQL("DROP TABLE IF EXISTS `resume`");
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
      public void onCreate(final SqliteDatabase db) {
        final List _callbacks = mCallbacks;
        if (_callbacks != null) {
          final int __n = _callbacks.size();
          for(int __i = 0; __i < __n; ++__i) {
            mCallbacks.get(__i).getClass();
          }
        }
      }

      @Override
      public void onOpen(final SqliteDatabase db) {
        // The database reference is stored before internalInitialize and the callbacks run, so
        // both see the opened database.
        mDatabase = db;
        internalInitialize(db);
        final List _callbacks = mCallbacks;
        if (_callbacks != null) {
          final int __n = _callbacks.size();
          for(int __i = 0; __i < __n; ++__i) {
            mCallbacks.get(__i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate() {
      }

      @Override
      public void onPostMigrate(final SqliteDatabase db) {
        // FTS sync triggers are removed after every migration.
        DrawerUtils.dropFtsSyncTriggers(db);
      }

      @Override
      public OpenHelper.ValidationResult onValidateSchema(final SqliteDatabase db) {
        // The capacity of 27 equals the column count of the CREATE TABLE statement. Every entry
        // must agree with it on type, NOT NULL and primary-key position.
        final HashMap<String, TableInfo.Column> _columnsResume = new HashMap<String, TableInfo.Column>(27);
        _columnsResume.put("resumePhotoPath", new TableInfo.Column(0, "resumePhotoPath", "TEXT", null, true, 1));
        _columnsResume.put("professionalXPS", new TableInfo.Column(0, "professionalXPS", "TEXT", null, true, 1));
        _columnsResume.put("academicDegreeXPS", new TableInfo.Column(0, "academicDegreeXPS", "TEXT", null, true, 1));
        _columnsResume.put("languageXPS", new TableInfo.Column(0, "languageXPS", "TEXT", null, true, 1));
        _columnsResume.put("skillXPS", new TableInfo.Column(0, "skillXPS", "TEXT", null, true, 1));
        _columnsResume.put("referencesXPS", new TableInfo.Column(0, "referencesXPS", "TEXT", null, true, 1));
        _columnsResume.put("courseXPS", new TableInfo.Column(0, "courseXPS", "TEXT", null, true, 1));
        _columnsResume.put("customXPS", new TableInfo.Column(0, "customXPS", "TEXT", null, true, 1));
        _columnsResume.put("experienceEnabled", new TableInfo.Column(0, "experienceEnabled", "INTEGER", null, true, 1));
        _columnsResume.put("degreeEnabled", new TableInfo.Column(0, "degreeEnabled", "INTEGER", null, true, 1));
        _columnsResume.put("referencesEnabled", new TableInfo.Column(0, "referencesEnabled", "INTEGER", null, true, 1));
        _columnsResume.put("languageEnabled", new TableInfo.Column(0, "languageEnabled", "INTEGER", null, true, 1));
        _columnsResume.put("skillEnabled", new TableInfo.Column(0, "skillEnabled", "INTEGER", null, true, 1));
        _columnsResume.put("courseEnabled", new TableInfo.Column(0, "courseEnabled", "INTEGER", null, true, 1));
        // `id` is the only column with primary-key position 1; every other column uses 0, meaning
        // it is not part of the key.
        _columnsResume.put("id", new TableInfo.Column(1, "id", "INTEGER", null, true, 1));
        _columnsResume.put("creationTime", new TableInfo.Column(0, "creationTime", "INTEGER", null, true, 1));
        _columnsResume.put("lastModified", new TableInfo.Column(0, "lastModified", "INTEGER", null, true, 1));
        _columnsResume.put("fullName", new TableInfo.Column(0, "fullName", "TEXT", null, false, 1));
        _columnsResume.put("birthDay", new TableInfo.Column(0, "birthDay", "INTEGER", null, false, 1));
        _columnsResume.put("compoundAddress", new TableInfo.Column(0, "compoundAddress", "TEXT", null, false, 1));
        _columnsResume.put("phoneNumber", new TableInfo.Column(0, "phoneNumber", "TEXT", null, false, 1));
        _columnsResume.put("email", new TableInfo.Column(0, "email", "TEXT", null, false, 1));
        _columnsResume.put("maritalStatus", new TableInfo.Column(0, "maritalStatus", "INTEGER", null, false, 1));
        _columnsResume.put("cnhCategory", new TableInfo.Column(0, "cnhCategory", "INTEGER", null, false, 1));
        _columnsResume.put("link", new TableInfo.Column(0, "link", "TEXT", null, false, 1));
        _columnsResume.put("role", new TableInfo.Column(0, "role", "TEXT", null, false, 1));
        _columnsResume.put("professionalResume", new TableInfo.Column(0, "professionalResume", "TEXT", null, false, 1));
        final HashSet _foreignKeysResume = new HashSet(0);
        final HashSet _indicesResume = new HashSet(0);
        final TableInfo _infoResume = new TableInfo("resume", _columnsResume, _foreignKeysResume, _indicesResume);
        final TableInfo _existingResume = TableInfo.read(db, "resume");
        // Any difference in columns, foreign keys or indices fails validation, and the message
        // carries both the expected and the found layouts for diagnosis.
        if (!_infoResume.equals(_existingResume)) {
          return new OpenHelper.ValidationResult(false, "resume(com.ixtevik.curriculo.data.models.resume.ResumeEntity).\n"
                  + " Expected:\n" + _infoResume + "\n"
                  + " Found:\n" + _existingResume);
        }
        return new OpenHelper.ValidationResult(true, null);
      }
    }, "a1a0a0dc714e7e73ec99c78db5053178", "494aaa664df50a471f63119b5b817d91");
    final SqliteOpenHelper.Configuration _sqliteConfig = new SqliteOpenHelper.Configuration(config.context, config.name, _openHelper, false);
    return config.factory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only `resume` is observed; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "resume");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ResumeDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<Object>> getRequiredSpecs() {
    final HashSet<Class<Object>> _specsSet = new HashSet<Class<Object>>();
    return _specsSet;
  }

  @Override
  public List getAutoMigrations(final LinkedHashMap autoMigrationSpecs) {
    // No automatic migrations exist, so version changes need explicit ones.
    return Arrays.asList(new DbCallback[0]);
  }

  @Override
  public ResumeDao resumeDao() {
    // Double-checked lock. The field is volatile so the unlocked read sees a fully built session,
    // and only one ResumeSession is ever created per instance.
    if (_resumeSession != null) {
      return _resumeSession;
    } else {
      synchronized(this) {
        if(_resumeSession == null) {
          _resumeSession = new ResumeSession(this);
        }
        return _resumeSession;
      }
    }
  }
}
