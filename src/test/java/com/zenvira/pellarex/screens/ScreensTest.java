/*
 * Checks that the app's screens and home tabs come up with their layouts. It starts from a
 * logged-out login screen, then from the home screen after logging in as a parent or a teacher.
 * Each screen is reached either through its static jump, which starts it from an existing
 * activity, or through open, which starts it by class. In both cases next picks up the started
 * activity. shows then waits half a second of wall time and asserts that the activity binding's
 * root view is shown. Tabs are checked by selecting them in the home tab layout and gathering
 * every visible fragment, nested ones included, through fragmentsShow and collectShown.
 */
package com.zenvira.pellarex.screens;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.pellarex.android.R;
import com.pellarex.baselibrary.base.activity.BaseViewBindingActivity;
import com.zenvira.PellaRexApplication;
import com.zenvira.pellarex.AppTestBase;
import com.zenvira.pellarex.module.album.activity.AlbumPreviewActivity;
import com.zenvira.pellarex.module.album.activity.SelectedPreviewActivity;
import com.zenvira.pellarex.module.bindChild.activity.BindChildActivity;
import com.zenvira.pellarex.module.bindChild.activity.BindChildConfirmActivity;
import com.zenvira.pellarex.module.bindChild.activity.BindChildInfoActivity;
import com.zenvira.pellarex.module.bindChild.activity.ChildSearchActivity;
import com.zenvira.pellarex.module.course.activity.CourseDetailActivity;
import com.zenvira.pellarex.module.course.activity.CourseListActivity;
import com.zenvira.pellarex.module.course.activity.SearchCourseActivity;
import com.zenvira.pellarex.module.home.activity.ChangeRoleActivity;
import com.zenvira.pellarex.module.home.activity.CommonH5Activity;
import com.zenvira.pellarex.module.home.activity.ContactActivity;
import com.zenvira.pellarex.module.home.activity.EduDynamicActivity;
import com.zenvira.pellarex.module.home.activity.EnvironmentActivity;
import com.zenvira.pellarex.module.home.activity.IntegralDetailActivity;
import com.zenvira.pellarex.module.home.activity.MainActivity;
import com.zenvira.pellarex.module.home.activity.MyIntegralActivity;
import com.zenvira.pellarex.module.home.activity.SettingActivity;
import com.zenvira.pellarex.module.home.activity.ShareDetailActivity;
import com.zenvira.pellarex.module.course.fragment.CourseDirectoryFragment;
import com.zenvira.pellarex.module.course.fragment.CourseIntroductionFragment;
import com.zenvira.pellarex.module.home.fragment.CommonShareFragment;
import com.zenvira.pellarex.module.home.fragment.IndexFragment;
import com.zenvira.pellarex.module.home.fragment.ParentsFocusFragment;
import com.zenvira.pellarex.module.home.fragment.ParentsShareFragment;
import com.zenvira.pellarex.module.home.fragment.TeacherIndexFragment;
import com.zenvira.pellarex.module.login.activity.ForgetPasswordActivity;
import com.zenvira.pellarex.module.login.activity.LoginActivity;
import com.zenvira.pellarex.module.login.activity.RegisterActivity;
import com.zenvira.pellarex.module.login.activity.RegisterNextActivity;
import com.zenvira.pellarex.module.my.activity.ChangeNameActivity;
import com.zenvira.pellarex.module.my.activity.ChangeNewPhoneActivity;
import com.zenvira.pellarex.module.my.activity.ChangePasswordActivity;
import com.zenvira.pellarex.module.my.activity.ChangePhoneActivity;
import com.zenvira.pellarex.module.my.activity.UserInfoActivity;
import com.zenvira.pellarex.module.my.fragment.MyFragment;
import com.zenvira.pellarex.module.notice.activity.AnnouncementDetailActivity;
import com.zenvira.pellarex.module.notice.activity.AnnouncementListActivity;
import com.zenvira.pellarex.module.publish.activity.PublishShareActivity;
import com.zenvira.pellarex.module.student.activity.AddStudentActivity;
import com.zenvira.pellarex.module.student.activity.MyClassActivity;
import com.zenvira.pellarex.module.student.activity.StudentDetailActivity;
import com.zenvira.pellarex.net.dto.bind.BindInfoBean;
import com.zenvira.pellarex.net.dto.preview.LocalImageData;
import com.zenvira.pellarex.net.dto.share.ShareListResponseBean;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Opens every screen as the app reaches it (its jump() or a plain start from the screen before),
 * lets its requests to the stand-in answer, and checks that it shows its layout.
 */
public class ScreensTest extends AppTestBase {

    @Test
    public void theScreensBeforeLogInOpen() {
        // The launched login screen stays alive and is the source of every later start in this
        // test, so the screens opened here stack above it.
        LoginActivity login = shows(launch(LoginActivity.class));
        open(login, RegisterActivity.class);
        open(login, ForgetPasswordActivity.class);
        open(login, EnvironmentActivity.class);
        // The web screen gets its address from the app's string resources, read through the login
        // activity.
        CommonH5Activity.jump(login, login.getString(R.string.agreement_url));
        shows(next(CommonH5Activity.class));
        // Each jump starts its screen from login. The following next call takes that newly started
        // activity so that shows can check it.
        RegisterNextActivity.jump(login, "13800000009", "123456", "abc12345");
        shows(next(RegisterNextActivity.class));
        // Opens a second login screen above the first, so the first can still be passed as a
        // source.
        LoginActivity.jump(login, 2);
        shows(next(LoginActivity.class));
    }

    @Test
    public void theParentsScreensAndTabsOpen() {
        // The third logIn argument is 1 here and 2 in the teacher test, and it decides which set
        // of home tabs MainActivity builds.
        MainActivity main = shows(logIn(PARENT_PHONE, PASSWORD, 1));
        tabShows(main, 0, IndexFragment.class);
        tabShows(main, 1, ParentsFocusFragment.class);
        // The share tab hosts a CommonShareFragment page inside ParentsShareFragment. collectShown
        // finds it through the outer fragment's child manager, so both classes must be visible.
        tabShows(main, 2, ParentsShareFragment.class, CommonShareFragment.class);
        tabShows(main, 3, MyFragment.class);
        // Every screen in the list is started plainly from main and checked before the next one
        // starts, so they stack in this order.
        for (Class<? extends Activity> screen : Arrays.asList(AnnouncementListActivity.class,
                EduDynamicActivity.class, SearchCourseActivity.class,
                PublishShareActivity.class, SelectedPreviewActivity.class, BindChildActivity.class,
                UserInfoActivity.class, SettingActivity.class, ChangeRoleActivity.class,
                ContactActivity.class, MyIntegralActivity.class, IntegralDetailActivity.class)) {
            open(main, screen);
        }
        AnnouncementDetailActivity.jump(main, 4, 803, false, 0);
        shows(next(AnnouncementDetailActivity.class));
        CourseListActivity.jump(main, 1, "家庭教育");
        shows(next(CourseListActivity.class));
        // Course detail hosts two fragments, and both must be visible in the detail activity, not
        // only the activity's own layout.
        CourseDetailActivity.jump(main, 201);
        fragmentsShow(shows(next(CourseDetailActivity.class)), CourseDirectoryFragment.class,
                CourseIntroductionFragment.class);
        // Gson fills only the title and content of the ContentBean. Every other field keeps its
        // Java default.
        ShareDetailActivity.jump(main, new Gson().fromJson("{\"title\":\"睡前十分钟聊天\","
                + "\"content\":\"睡前聊聊一天里开心和不开心的事。\"}", ShareListResponseBean.ContentBean.class));
        shows(next(ShareDetailActivity.class));
        // The photo list holds one entry before the preview is opened at position 0, so that
        // position exists in the list.
        PellaRexApplication.getInstance().setPhotoList(Collections.singletonList(new LocalImageData("/sdcard/1.jpg")));
        AlbumPreviewActivity.jump(main, 0);
        shows(next(AlbumPreviewActivity.class));
        BindChildInfoActivity.jump(main, 2);
        shows(next(BindChildInfoActivity.class));
        // The same bean goes to both the search screen and the confirm screen.
        BindInfoBean child = childOfClass1001();
        ChildSearchActivity.jump(main, child);
        shows(next(ChildSearchActivity.class));
        BindChildConfirmActivity.jump(main, child);
        shows(next(BindChildConfirmActivity.class));
        ChangeNameActivity.jump(main, 1, "小张", 1);
        shows(next(ChangeNameActivity.class));
        ChangePasswordActivity.jump(main, 1);
        shows(next(ChangePasswordActivity.class));
        ChangePhoneActivity.jump(main, 13800000001L, 1);
        shows(next(ChangePhoneActivity.class));
        ChangeNewPhoneActivity.jump(main, 13800000001L, 1);
        shows(next(ChangeNewPhoneActivity.class));
    }

    @Test
    public void theTeachersScreensAndTabsOpen() {
        // The teacher's home has two tabs: the teacher index at 0 and the personal page at 1.
        MainActivity main = shows(logIn(TEACHER_PHONE, PASSWORD, 2));
        tabShows(main, 0, TeacherIndexFragment.class);
        tabShows(main, 1, MyFragment.class);
        // Class 1001 is the same class id that childOfClass1001 carries.
        MyClassActivity.jump(main, 1001, "一年级(1)班", true);
        shows(next(MyClassActivity.class));
        AddStudentActivity.jump(main, 1001, "一年级(1)班");
        shows(next(AddStudentActivity.class));
        StudentDetailActivity.jump(main, 5001, true);
        shows(next(StudentDetailActivity.class));
    }

    /**
     * Builds a child record with every area, school, grade and class name and id set, plus a name,
     * study id and record id. The bind screens therefore get a complete bean.
     */
    private static BindInfoBean childOfClass1001() {
        BindInfoBean child = new BindInfoBean();
        child.setAreaName("惠城区");
        child.setAreaId(2691);
        child.setSchoolName("惠州市第一小学");
        child.setSchoolId(101);
        child.setGradeName("一年级");
        child.setGradeId(21);
        child.setClassName("一年级(1)班");
        child.setClassId(1001);
        child.setName("陈思思");
        child.setStudyId("20230102");
        child.setId(5002);
        return child;
    }

    /** Starts the screen from the one before it, as a plain start does, and checks it. */
    private static void open(BaseViewBindingActivity<?> from, Class<? extends Activity> screen) {
        // Uses the base activity's own start method with the source and target class. next then
        // returns the target as the newest started activity.
        from.startActivity(from, screen);
        shows(next(screen));
    }

    /** Lets the screen's requests answer, then checks that its layout is on screen. */
    private static <A extends Activity> A shows(A activity) {
        // The wait condition depends only on the clock, so it ends once 500 ms have passed, not
        // when any particular request completes.
        long settled = System.currentTimeMillis() + 500;
        waitUntil("answers to " + activity, () -> System.currentTimeMillis() > settled);
        // The cast requires every activity passed in to extend BaseViewBindingActivity, otherwise
        // it throws ClassCastException.
        View root = ((BaseViewBindingActivity<?>) activity).binding.getRoot();
        // isShown is true only when the root and all its ancestors are visible and attached to a
        // window.
        assertTrue(activity + " shows its layout", root.isShown());
        return activity;
    }

    /** Selects the tab and checks the fragments it shows. */
    private static void tabShows(MainActivity main, int tab, Class<?>... fragments) {
        // getTabAt returns null for an index past the last tab, and select would then throw
        // NullPointerException.
        main.binding.tabLayout.getTabAt(tab).select();
        fragmentsShow(main, fragments);
    }

    /** After their requests answer, the fragments show their layouts in the activity. */
    private static void fragmentsShow(FragmentActivity activity, Class<?>... fragments) {
        // Uses the same fixed 500 ms wall-clock wait as shows before looking at the fragments.
        long settled = System.currentTimeMillis() + 500;
        waitUntil("answers to the fragments", () -> System.currentTimeMillis() > settled);
        Set<Class<?>> shown = new HashSet<>();
        collectShown(activity.getSupportFragmentManager(), shown);
        // containsAll lets other visible fragments be present and ignores order. Naming a class
        // twice asks for it once.
        assertTrue(shown + " holds " + Arrays.toString(fragments), shown.containsAll(Arrays.asList(fragments)));
    }

    /**
     * Recurses only into fragments whose view is shown. Children of hidden fragments, such as
     * pages of an unselected tab, are never collected even if their own views report visible.
     */
    private static void collectShown(FragmentManager manager, Set<Class<?>> shown) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.getView() != null && fragment.getView().isShown()) {
                shown.add(fragment.getClass());
                collectShown(fragment.getChildFragmentManager(), shown);
            }
        }
    }
}
