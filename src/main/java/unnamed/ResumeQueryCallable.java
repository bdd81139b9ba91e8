/*
 * Runs a prepared Room query and maps every result row into a ResumeEntity, building its nested
 * PersonalInfo and Objective and decoding the text section columns into lists. Columns are looked
 * up by name once before the row loop, and each row is then read with nullable-aware getters. The
 * cursor is closed and the statement released in a finally block, so this callable runs once per
 * statement.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ResumeQueryCallable implements Callable {
    /**
     * The dao supplies the database the statement runs against.
     */
    public final ResumeSession dao;
    public final RoomSQLiteQuery statement;

    public ResumeQueryCallable(final ResumeSession dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        // The false flag means no sync is forced before reading, and the null means the query
        // cannot be cancelled from outside.
        final Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        final ArrayList<ResumeEntity> list;
        try {
            // Columns are found by name, so the mapping depends on the selected column names and
            // not on their order in the query.
            final int columnIndex = CursorUtil.getColumnIndex(query, "resumePhotoPath");
            final int columnIndex2 = CursorUtil.getColumnIndex(query, "professionalXPS");
            final int columnIndex3 = CursorUtil.getColumnIndex(query, "academicDegreeXPS");
            final int columnIndex4 = CursorUtil.getColumnIndex(query, "languageXPS");
            final int columnIndex5 = CursorUtil.getColumnIndex(query, "skillXPS");
            final int columnIndex6 = CursorUtil.getColumnIndex(query, "referencesXPS");
            final int columnIndex7 = CursorUtil.getColumnIndex(query, "courseXPS");
            final int columnIndex8 = CursorUtil.getColumnIndex(query, "customXPS");
            final int columnIndex9 = CursorUtil.getColumnIndex(query, "experienceEnabled");
            final int columnIndex10 = CursorUtil.getColumnIndex(query, "degreeEnabled");
            final int columnIndex11 = CursorUtil.getColumnIndex(query, "referencesEnabled");
            final int columnIndex12 = CursorUtil.getColumnIndex(query, "languageEnabled");
            final int columnIndex13 = CursorUtil.getColumnIndex(query, "skillEnabled");
            final int columnIndex14 = CursorUtil.getColumnIndex(query, "courseEnabled");
            final int columnIndex15 = CursorUtil.getColumnIndex(query, "id");
            final int columnIndex16 = CursorUtil.getColumnIndex(query, "creationTime");
            final int columnIndex17 = CursorUtil.getColumnIndex(query, "lastModified");
            final int columnIndex18 = CursorUtil.getColumnIndex(query, "fullName");
            final int columnIndex19 = CursorUtil.getColumnIndex(query, "birthDay");
            final int columnIndex20 = CursorUtil.getColumnIndex(query, "compoundAddress");
            final int columnIndex21 = CursorUtil.getColumnIndex(query, "phoneNumber");
            final int columnIndex22 = CursorUtil.getColumnIndex(query, "email");
            final int columnIndex23 = CursorUtil.getColumnIndex(query, "maritalStatus");
            final int columnIndex24 = CursorUtil.getColumnIndex(query, "cnhCategory");
            final int columnIndex25 = CursorUtil.getColumnIndex(query, "link");
            final int columnIndex26 = CursorUtil.getColumnIndex(query, "role");
            final int columnIndex27 = CursorUtil.getColumnIndex(query, "professionalResume");
            // Capacity is set to the row count, so an empty result gives an empty list, never
            // null.
            list = new ArrayList<ResumeEntity>(query.getCount());
            while (query.moveToNext()) {
                String string;
                // Nullable text columns are checked with isNull first, so a SQL NULL becomes a
                // Java null rather than whatever getString returns for it.
                if (query.isNull(columnIndex)) {
                    string = null;
                }
                else {
                    string = query.getString(columnIndex);
                }
                String string2;
                if (query.isNull(columnIndex2)) {
                    string2 = null;
                }
                else {
                    string2 = query.getString(columnIndex2);
                }
                // Each section column is stored as text and decoded by EntityJsonCodec. The six
                // experience-style columns share decodeExperiences, and only customXPS uses
                // decodeCustomSections.
                final List decodeExperiences = EntityJsonCodec.decodeExperiences(string2);
                String string3;
                if (query.isNull(columnIndex3)) {
                    string3 = null;
                }
                else {
                    string3 = query.getString(columnIndex3);
                }
                final List decodeExperiences2 = EntityJsonCodec.decodeExperiences(string3);
                String string4;
                if (query.isNull(columnIndex4)) {
                    string4 = null;
                }
                else {
                    string4 = query.getString(columnIndex4);
                }
                final List decodeExperiences3 = EntityJsonCodec.decodeExperiences(string4);
                String string5;
                if (query.isNull(columnIndex5)) {
                    string5 = null;
                }
                else {
                    string5 = query.getString(columnIndex5);
                }
                final List decodeExperiences4 = EntityJsonCodec.decodeExperiences(string5);
                String string6;
                if (query.isNull(columnIndex6)) {
                    string6 = null;
                }
                else {
                    string6 = query.getString(columnIndex6);
                }
                final List decodeExperiences5 = EntityJsonCodec.decodeExperiences(string6);
                String string7;
                if (query.isNull(columnIndex7)) {
                    string7 = null;
                }
                else {
                    string7 = query.getString(columnIndex7);
                }
                final List decodeExperiences6 = EntityJsonCodec.decodeExperiences(string7);
                String string8;
                if (query.isNull(columnIndex8)) {
                    string8 = null;
                }
                else {
                    string8 = query.getString(columnIndex8);
                }
                final List decodeCustomSections = EntityJsonCodec.decodeCustomSections(string8);
                // The enabled flags are stored as integers, and any non-zero value counts as true,
                // so a stored 2 also reads as enabled.
                final boolean b = query.getInt(columnIndex9) != 0;
                final boolean b2 = query.getInt(columnIndex10) != 0;
                final boolean b3 = query.getInt(columnIndex11) != 0;
                final boolean b4 = query.getInt(columnIndex12) != 0;
                final boolean b5 = query.getInt(columnIndex13) != 0;
                final boolean b6 = query.getInt(columnIndex14) != 0;
                final int int1 = query.getInt(columnIndex15);
                Long value;
                // Timestamps are stored as epoch milliseconds; for example 86400000 becomes the
                // Date one day after the 1970 UTC epoch.
                if (query.isNull(columnIndex16)) {
                    value = null;
                }
                else {
                    value = query.getLong(columnIndex16);
                }
                Date date;
                if (value == null) {
                    date = null;
                }
                else {
                    date = new Date(value);
                }
                // creationTime is required, so a NULL aborts the whole call with this exception;
                // the finally block still closes the cursor.
                if (date == null) {
                    throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
                }
                Long value2;
                if (query.isNull(columnIndex17)) {
                    value2 = null;
                }
                else {
                    value2 = query.getLong(columnIndex17);
                }
                Date date2;
                if (value2 == null) {
                    date2 = null;
                }
                else {
                    date2 = new Date(value2);
                }
                // lastModified is required in the same way as creationTime.
                if (date2 == null) {
                    throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
                }
                final PersonalInfo personalInfo;
                // The eight personal columns form one embedded PersonalInfo, which is null only
                // when all eight are NULL; if only email is set, a PersonalInfo is still built
                // with null name, birthday, address, phone and link.
                if (query.isNull(columnIndex18) && query.isNull(columnIndex19) && query.isNull(columnIndex20) && query.isNull(columnIndex21) && query.isNull(columnIndex22) && query.isNull(columnIndex23) && query.isNull(columnIndex24) && query.isNull(columnIndex25)) {
                    personalInfo = null;
                }
                else {
                    final String fullName = query.isNull(columnIndex18) ? null : query.getString(columnIndex18);
                    Long value3;
                    if (query.isNull(columnIndex19)) {
                        value3 = null;
                    }
                    else {
                        // birthDay uses the same millisecond encoding as creationTime but may stay
                        // null.
                        value3 = query.getLong(columnIndex19);
                    }
                    Date date3;
                    if (value3 == null) {
                        date3 = null;
                    }
                    else {
                        date3 = new Date(value3);
                    }
                    final String address = query.isNull(columnIndex20) ? null : query.getString(columnIndex20);
                    final String phoneNumber = query.isNull(columnIndex21) ? null : query.getString(columnIndex21);
                    final String email = query.isNull(columnIndex22) ? null : query.getString(columnIndex22);
                    // maritalStatus and cnhCategory are read as plain ints with no NULL check.
                    final int maritalStatus = query.getInt(columnIndex23);
                    final int cnhCategory = query.getInt(columnIndex24);
                    final String link = query.isNull(columnIndex25) ? null : query.getString(columnIndex25);
                    personalInfo = new PersonalInfo(fullName, date3, address, phoneNumber, email, maritalStatus, cnhCategory, link);
                }
                Objective objective;
                // Objective follows the same rule: it is null only when both role and
                // professionalResume are NULL.
                if (query.isNull(columnIndex26) && query.isNull(columnIndex27)) {
                    objective = null;
                }
                else {
                    String string9;
                    if (query.isNull(columnIndex26)) {
                        string9 = null;
                    }
                    else {
                        string9 = query.getString(columnIndex26);
                    }
                    String string10;
                    if (query.isNull(columnIndex27)) {
                        string10 = null;
                    }
                    else {
                        string10 = query.getString(columnIndex27);
                    }
                    objective = new Objective(string9, string10);
                }
                // The six experience lists are passed in the order their columns were read, from
                // professionalXPS through courseXPS, then the custom list, the six flags, the id
                // and the two dates.
                list.add(new ResumeEntity(string, personalInfo, objective, decodeExperiences, decodeExperiences2, decodeExperiences3, decodeExperiences4, decodeExperiences5, decodeExperiences6, decodeCustomSections, b, b2, b3, b4, b5, b6, int1, date, date2));
            }
        }
        finally {
            // This runs on success and on any exception thrown while mapping. Release hands the
            // RoomSQLiteQuery back to Room's shared pool, so the statement must not be used again
            // after this call.
            query.close();
            this.statement.release();
        }
        // The list is returned as a plain Object because this class implements the raw Callable
        // type.
        return list;
    }
}
