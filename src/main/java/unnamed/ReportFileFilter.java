/*
 * FilenameFilter that forwards each directory and file name to CrashlyticsReportPersistence.d and
 * accepts a file exactly when that call returns true.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class ReportFileFilter implements FilenameFilter {
    public ReportFileFilter() {
    }

    @Override
    public final boolean accept(File file, String str) {
        return CrashlyticsReportPersistence.d(file, str);
    }
}
