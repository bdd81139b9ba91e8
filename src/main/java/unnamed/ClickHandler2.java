/*
 * Routes clicks from several screens through one listener: actionId picks a case, and target is
 * cast to the object that case expects. Case 0 takes a photo in CameraActivity and saves it to a
 * random file under the app's photos folder. Case 1 opens course info with no argument, case 2
 * shows instructions, and case 3 navigates from a toolbar to the leave-without-naming screen. Any
 * other id runs a bottom sheet's positive action and then dismisses the sheet.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.camera.core.ImageCapture;
import androidx.core.content.ContextCompat;
import androidx.navigation.Navigation;

import com.google.android.material.appbar.MaterialToolbar;
import com.ixtevik.curriculo.R;
import com.ixtevik.curriculo.ui.camera.CameraActivity;
import com.ixtevik.curriculo.ui.resume.create.xp.courses.CourseExperienceActivity;
import com.ixtevik.curriculo.ui.resume.create.xp.professional.ProfessionalExperienceActivity;
import com.ixtevik.curriculo.ui.resume.custom.fragments.NamingSectionFragment;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public final class ClickHandler2 implements View.OnClickListener {
    /**
     * Picks the switch case in onClick, and target must have the type that case casts to, or
     * onClick throws ClassCastException.
     */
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
                // Throws a NullPointerException naming the captured receiver if target is null.
                Intrinsics.checkNotNullParameter(cameraActivity, "this$0");
                // The lens can't be switched and the button can't be tapped again while a photo is taken.
                ViewUtils2.hide(cameraActivity.binding().switchCamera);
                cameraActivity.binding().takePhoto.setEnabled(false);
                // The capture use case is read from the field cameraSelector and may be null.
                ImageCapture imageCapture = cameraActivity.cameraSelector;
                // With no capture use case set, the click only hides the switch and disables the
                // button.
                if (imageCapture != null) {
                    File filesDir = cameraActivity.getFilesDir();
                    File file = new File(filesDir, "photos");
                    // Makes the folder when it is missing, or when a file that isn't a directory
                    // has its name. mkdir creates only this one level under the files directory.
                    if (!file.exists() || !file.isDirectory()) {
                        file.mkdir();
                    }
                    // Random 20-character name for the photo file
                    String str = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
                    StringBuilder sb = new StringBuilder();
                    int i2 = 0;
                    // Counting i2 up to 20 gives exactly 20 characters. The bound 62 must equal
                    // str's length so that every index is valid.
                    while (i2 < 20) {
                        i2++;
                        sb.append(str.charAt(Random.Default.nextInt(62)));
                    }
                    File file2 = new File(file, sb.toString() + ".jpg");
                    ImageCapture.Metadata metadata = new ImageCapture.Metadata();
                    // Lens 0 is the front camera, whose picture is mirrored like its preview.
                    if (cameraActivity.lensFacing == 0) {
                        metadata.setReversedHorizontal(true);
                    }
                    // Saving runs asynchronously, and PhotoSavedCallback receives the target file
                    // on the main thread's executor. The button stays disabled at this point.
                    imageCapture.takePicture(new ImageCapture.OutputFileOptions.Builder(file2).setMetadata(metadata).build(),
                            ContextCompat.getMainExecutor(cameraActivity), new PhotoSavedCallback(cameraActivity, file2));
                    return;
                }
                return;
            case 1:
                CourseExperienceActivity courseActivity = (CourseExperienceActivity) obj;
                CourseExperienceActivity.Companion companion2 = CourseExperienceActivity.Companion;
                Intrinsics.checkNotNullParameter(courseActivity, "this$0");
                courseActivity.openCourseInfo(null);
                return;
            case 2:
                ProfessionalExperienceActivity professionalExperienceActivity = (ProfessionalExperienceActivity) obj;
                ProfessionalExperienceActivity.Companion companion3 = ProfessionalExperienceActivity.Companion;
                Intrinsics.checkNotNullParameter(professionalExperienceActivity, "this$0");
                professionalExperienceActivity.showInstructions();
                return;
            case 3:
                MaterialToolbar toolbar = (MaterialToolbar) obj;
                int i3 = NamingSectionFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(toolbar, "$this_apply");
                // The Bundle is empty, so the destination gets no arguments.
                Bundle bundle = new Bundle();
                Navigation.findNavController(toolbar).navigate(R.id.action_namingSectionFragment_to_leaveWithoutNamingCustomSectionFragment, bundle);
                return;
            default:
                BottomSheetFragment sheet = (BottomSheetFragment) obj;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // The positive action is optional; when it isn't set, the click only dismisses the
                // sheet.
                Function1<View, kotlin.Unit> onItemClick = sheet.getPositiveAction();
                if (onItemClick != null) {
                    // Fails with a null-check error if the clicked view is null, before the action
                    // gets it.
                    Intrinsics.checkNotNull(v);
                    onItemClick.invoke(v);
                }
                // Any Throwable from dismiss is dropped, so the click never propagates it.
                try {
                    sheet.dismiss();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                return;
        }
    }
}
