/*
 * Serves as one click listener for two unrelated actions chosen by kind. Kind 0 switches a
 * course-experience screen from its edit form back to its list, and any other kind passes a pop-up
 * menu item to the adapter's item listener. Target and argument are cast to the types each branch
 * expects, so a mismatch between kind and these objects fails with ClassCastException at click
 * time, not at construction.
 */
package unnamed;

import android.view.View;

import com.ixtevik.curriculo.ui.resume.create.xp.courses.CourseExperienceActivity;
import com.ixtevik.curriculo.ui.resume.create.xp.courses.NotificationsResetAction;

import kotlin.jvm.internal.Intrinsics;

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
        switch (this.kind) {
            case 0: {
                CourseExperienceActivity this_CourseExperienceActivtiy = (CourseExperienceActivity) this.target;
                CourseDraft this_with = (CourseDraft) this.argument;

                CourseExperienceActivity.Companion companion = CourseExperienceActivity.Companion;

                Intrinsics.checkNotNullParameter(this_CourseExperienceActivtiy, "this$0");
                Intrinsics.checkNotNullParameter(this_with, "$this_with");
                NotificationsService notificationsService = this_CourseExperienceActivtiy.notificationsService;
                // Reading the field before it has been set throws here instead of carrying on with
                // null.
                if (notificationsService == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("notificationsService");
                    throw null;
                }
                notificationsService.register("CoursesExperienceActivity",
                        new NotificationsResetAction(this_CourseExperienceActivtiy));
                
                ViewUtils2.hide(this_with.addCourseEmpty);

                this_CourseExperienceActivtiy.isEditing = false;
                this_CourseExperienceActivtiy.isListMode = true;

                // Falls back to a new Experience(0, 4) when the view model holds no course, then
                // maps a room id of -3 to -4 before writing the value back, so observers of the
                // course see the changed id.
                Experience value = this_CourseExperienceActivtiy.getCourseViewModel().getCourse().getValue();
                if (value == null) {
                    value = new Experience(0, 4);
                }

                if (value.getRoomId() == -3) {
                    value.setRoomId(-4);
                }

                this_CourseExperienceActivtiy.getCourseViewModel().getCourse().setValue(value);
                
                // Hides the form and its buttons and shows the list and its add button, after the
                // flags above have switched to list mode.
                ViewUtils2.hide(this_with.navHost);
                ViewUtils2.hide(this_with.buttonBar);

                ViewUtils2.show(this_with.recyclerView);
                ViewUtils2.show(this_with.addCourse);
                break;
            }
            default: {
                PopUpMenuAdapter this_PopUpMenuAdapter_PopUpMenuAdapter = (PopUpMenuAdapter) this.target;
                PopUpItem popUpItem = (PopUpItem) this.argument;

                Intrinsics.checkNotNullParameter(this_PopUpMenuAdapter_PopUpMenuAdapter, "this$0");
                Intrinsics.checkNotNullParameter(popUpItem, "$popUpItem");
                // With no listener set, the click does nothing.
                PopUpMenuAdapter.OnItemClickListener onItemClickListener = this_PopUpMenuAdapter_PopUpMenuAdapter.getOnItemClickListener();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(popUpItem);
                }
                break;
            }
        }
    }
}
