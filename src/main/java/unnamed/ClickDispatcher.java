package unnamed;

import android.view.View;

import com.ixtevik.curriculo.ui.resume.create.xp.courses.CourseExperienceActivity;
import com.ixtevik.curriculo.ui.resume.create.xp.courses.CourseExperienceActivity$NotificationsResetAction;

/**
 * One listener class for two click sources. The kind value decides how target and argument are
 * cast.
 */
public final class ClickDispatcher implements View.OnClickListener {

    public ClickDispatcher(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public final int kind;

    public final Object target;

    public final Object argument;

    @Override
    public final void onClick(View view) {
        // Only 0 selects the course screen. Any other kind is treated as a popup menu click, so a
        // mismatched target throws ClassCastException.
        switch (this.kind) {
            case 0: {
                CourseExperienceActivity this_CourseExperienceActivtiy = (CourseExperienceActivity) this.target;
                CourseDraft this_with = (CourseDraft) this.argument;

                CourseExperienceActivity.Companion companion = CourseExperienceActivity.Companion;

                Intrinsics.checkParameter(this_CourseExperienceActivtiy, "this$0");
                Intrinsics.checkParameter(this_with, "$this_with");
                NotificationsService notificationsService = this_CourseExperienceActivtiy.notificationsService;
                if (notificationsService == null) {
                    Intrinsics.fail("notificationsService");
                    // Throwing null raises NullPointerException, so execution never goes on with a
                    // missing service.
                    throw null;
                }
                notificationsService.register("CoursesExperienceActivity",
                        new CourseExperienceActivity$NotificationsResetAction(this_CourseExperienceActivtiy));
                
                ViewUtils2.hide(this_with.emptyState);

                this_CourseExperienceActivtiy.isEditing = false;
                this_CourseExperienceActivtiy.isListMode = true;

                Experience value = this_CourseExperienceActivtiy.getCourseViewModel().resumeData.getValue();
                // With no stored resume data, a default Experience is built so the id check and
                // setValue below always get an object.
                if (value == null) {
                    value = new Experience(0, 4, null, 0, null, null,
                                null, null, null, null, null, null, 0, null,
                                null, 0, null, 0, null, 0, null, null, null,
                                null, null, null, null, null, null, 0x1FFFFFFD, null);
                }

                // Only a room id of -3 is changed, to -4, before the value is stored back. Other
                // ids pass through unchanged.
                if (value.getRoomId() == -3) {
                    value.setRoomId(-4);
                }

                this_CourseExperienceActivtiy.getCourseViewModel().resumeData.setValue(value);
                
                // These steps switch from the form to the list: form and progress are hidden, and
                // the save and add buttons are shown.
                ViewUtils2.hide(this_with.formView);
                ViewUtils2.hide(this_with.progressView);

                ViewUtils2.show(this_with.saveButton);
                ViewUtils2.show(this_with.addButton);
                break;
            }
            default: {
                PopUpMenuAdapter_PopUpMenuAdapter this_PopUpMenuAdapter_PopUpMenuAdapter = (PopUpMenuAdapter_PopUpMenuAdapter) this.target;
                PopUpItem popUpItem = (PopUpItem) this.argument;

                Intrinsics.checkParameter(this_PopUpMenuAdapter_PopUpMenuAdapter, "this$0");
                Intrinsics.checkParameter(popUpItem, "$popUpItem");
                PopUpMenuAdapter_PopUpMenuAdapter.OnItemClickListener onItemClickListener = this_PopUpMenuAdapter_PopUpMenuAdapter.onItemClickListener;
                // With no listener set, the click is ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(popUpItem);
                }
                break;
            }
        }
    }
}
