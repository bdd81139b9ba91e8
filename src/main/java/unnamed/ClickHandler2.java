package unnamed;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;
import com.ixtevik.curriculo.R;
import com.ixtevik.curriculo.ui.camera.CameraActivity;
import com.ixtevik.curriculo.ui.resume.create.xp.courses.CourseExperienceActivity;
import com.ixtevik.curriculo.ui.resume.create.xp.professional.ProfessionalExperienceActivity;
import com.ixtevik.curriculo.ui.resume.custom.fragments.FragmentCompanionC;
import com.ixtevik.curriculo.ui.resume.custom.fragments.NamingSectionFragment;

import java.io.File;

/**
 * One listener shared by several screens: actionId picks the branch, and target is cast to the
 * type that branch expects, so a mismatched pair throws ClassCastException on click.
 */
public final class ClickHandler2 implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public ClickHandler2(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.actionId;
        Object obj = this.target;
        switch (i) {
            case 0:
                CameraActivity cameraActivity = (CameraActivity) obj;
                CameraActivity.Companion companion = CameraActivity.Companion;
                gs2.d(cameraActivity, "this$0");
                ViewUtils2.hide(((ActivityBinding) cameraActivity.binding()).progressBar);
                ViewUtils2.hide(((ActivityBinding) cameraActivity.binding()).errorView);
                ((ActivityBinding) cameraActivity.binding()).captureButton.setEnabled(false);
                gi2 imageCapture = cameraActivity.cameraSelector;
                // With no capture use case set, the click only hides the two views and disables
                // the button.
                if (imageCapture != null) {
                    File filesDir = cameraActivity.getFilesDir();
                    File file = new File(filesDir, "photos");
                    // Creates the photos folder when it is missing or is not a directory.
                    if (!file.exists() || !file.isDirectory()) {
                        file.mkdir();
                    }
                    // Random 20-character name for the photo file
                    String str = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
                    StringBuilder sb = new StringBuilder();
                    int i2 = 0;
                    while (i2 < 20) {
                        i2++;
                        // 62 is the length of the character string, so every character can be
                        // picked; 20 picks give 62^20 possible names.
                        sb.append(str.charAt(RandomSource.INSTANCE.nextIntBounded(62)));
                    }
                    File file2 = new File(file, sb.toString() + ".jpg");
                    gi2.l metadata = new gi2.l();
                    if (cameraActivity.lensFacing == 0) {
                        metadata.a = true;
                    }
                    // The callback gets the same file so it knows which photo was written.
                    imageCapture.y(new gi2.o(file2, metadata), vu0.d(cameraActivity), new PhotoSavedCallback(cameraActivity, file2));
                    return;
                }
                return;
            case 1:
                CourseExperienceActivity courseActivity = (CourseExperienceActivity) obj;
                CourseExperienceActivity.CourseExperienceCompanion companion2 = CourseExperienceActivity.Companion;
                gs2.d(courseActivity, "this$0");
                courseActivity.openCourseInfo(null);
                return;
            case 2:
                ProfessionalExperienceActivity professionalExperienceActivity = (ProfessionalExperienceActivity) obj;
                ProfessionalExperienceActivity.Companion companion3 = ProfessionalExperienceActivity.Companion;
                gs2.d(professionalExperienceActivity, "this$0");
                professionalExperienceActivity.showInstructions();
                return;
            case 3:
                MaterialToolbar toolbar = (MaterialToolbar) obj;
                int i3 = NamingSectionFragment.DEFAULT_INDEX;
                gs2.d(toolbar, "$this_apply");
                FragmentCompanionC.Companion.getClass();
                Bundle bundle = new Bundle();
                // Navigates with an empty Bundle, so the target screen receives no arguments.
                qy3.a(toolbar).n(R.id.action_namingSectionFragment_to_leaveWithoutNamingCustomSectionFragment, bundle);
                return;
            default:
                BottomSheetFragment sheet = (BottomSheetFragment) obj;
                int i4 = BottomSheetFragment.CLASS_CONSTANT;
                gs2.d(sheet, "this$0");
                q52 onItemClick = sheet.clickListener;
                // The item listener is optional; the sheet is dismissed whether or not one is set.
                if (onItemClick != null) {
                    gs2.b(v);
                    onItemClick.invoke(v);
                }
                // Any Throwable from dismiss goes to ErrorReporter and is not rethrown, so the
                // click never propagates it.
                try {
                    sheet.dismiss();
                    yg6 unit2 = yg6.a;
                    return;
                } catch (Throwable th) {
                    ErrorReporter.report(th);
                    return;
                }
        }
    }
}
