/*
 * Drives the child-binding flow end to end against the test server. A logged-in parent opens the
 * My tab and picks a school stage. The parent then fills the area, school, grade and class cascade
 * through popups, names the child, searches for the student, confirms, and sees the new child
 * listed on the same My tab. Helpers run in a fixed order: myTab waits for the child list,
 * openInfo walks from the My tab to the info screen, and choose opens one cascade level and taps
 * the row that popupRow finds. At the school level, afterTheOpeningSearch must run before any row
 * is tapped or text typed. Other tests cover tile highlighting, retrying failed lists, paging,
 * unbinding, and the toast each missing choice raises.
 */
package com.zenvira.pellarex.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellarex.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvira.pellarex.AppTestBase;
import com.zenvira.pellarex.module.bindChild.activity.BindChildActivity;
import com.zenvira.pellarex.module.bindChild.activity.BindChildConfirmActivity;
import com.zenvira.pellarex.module.bindChild.activity.BindChildInfoActivity;
import com.zenvira.pellarex.module.bindChild.activity.ChildSearchActivity;
import com.zenvira.pellarex.module.bindChild.popup.SelectCommonPopup;
import com.zenvira.pellarex.module.home.activity.MainActivity;
import com.zenvira.pellarex.module.my.fragment.MyFragment;

import org.junit.Test;

public class BindChildTest extends AppTestBase {

    /** Logs the seed parent in and opens the My tab once its child list has loaded. */
    private static MyFragment myTab() {
        // The wait ends when rows appear or when the empty image shows, so a parent with no bound
        // children does not hang here.
        MyFragment my = openMyTab(logIn(PARENT_PHONE, PASSWORD, 1));
        waitUntil("the children", () -> my.binding.recyclerView.getAdapter().getItemCount() > 0
                || my.binding.ivEmpty.getVisibility() == View.VISIBLE);
        return my;
    }

    /** My tab → bind a child → primary school (stage 2) → the info screen. */
    private static BindChildInfoActivity openInfo(MyFragment my) {
        click(my.binding.llBinding);
        BindChildActivity periods = next(BindChildActivity.class);
        waitUntil("the stages", () -> periods.binding.rvContent.getAdapter().getItemCount() == 4);
        // Row indexes count from 0, so this taps the second of the four stage tiles.
        click(row(periods.binding.rvContent, 1));
        click(periods.binding.tvNextStep);
        return next(BindChildInfoActivity.class);
    }

    /** Opens a level of the cascade and picks the row with the given text in its popup. */
    private static void choose(View level, String text) {
        click(level);
        // Each poll advances the clock by 50 ms so the popup's request can be answered and its
        // rows bound. popupRow gives null until the popup exists and holds the text, which keeps
        // the poll going.
        waitUntil(text, () -> {
            advance(50);
            return popupRow(text) != null;
        });
        // Of the four levels, only the school level waits out the popup's opening search before
        // the tap. Area, grade and class rows are tapped as soon as they appear.
        if (level.getId() == R.id.ll_school) {
            afterTheOpeningSearch();
        }
        click(popupRow(text));
    }

    private static View popupRow(String text) {
        // With no popup shown yet there is nothing to match. Returning null keeps the caller
        // polling instead of failing on a missing view.
        if (shadowOf(app()).getLatestPopupWindow() == null) {
            return null;
        }
        // Rows are matched on the text of their tv_content child, and the first match wins. A
        // position for which row gives null is skipped.
        RecyclerView rv = latestPopupView().findViewById(R.id.rv_content);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = row(rv, i);
            if (row != null && text.equals(((TextView) row.findViewById(R.id.tv_content)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /**
     * The school popup empties its search box when it opens, which searches again 500 ms later
     * (debounce, real time), and it skips the box's first settled text; a user types or scrolls
     * long after both.
     */
    private static void afterTheOpeningSearch() {
        try {
            // This is a real sleep because the 500 ms debounce runs on wall-clock time and does
            // not move with the test clock; 600 ms outlasts it.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // The extra 300 ms of wall time is spent polling through waitUntil rather than sleeping,
        // so whatever it runs between polls can deliver the debounced search.
        long end = System.currentTimeMillis() + 300;
        waitUntil("the opening search", () -> System.currentTimeMillis() > end);
    }

    private static int popupRows() {
        // Counts adapter items rather than laid-out views, so the page-size checks include rows
        // that are scrolled out of view.
        return ((RecyclerView) latestPopupView().findViewById(R.id.rv_content)).getAdapter().getItemCount();
    }

    private static void clickNext(BindChildInfoActivity info, int toast) {
        // Taps Next and asserts that the toast equals the given string resource, for example
        // select_grade_hint when no grade has been chosen.
        clickAgain(info.binding.tvNextStep);
        assertEquals(app().getString(toast), lastToast());
    }

    @Test
    public void parentBindsAChild() {
        MyFragment my = myTab();
        BindChildInfoActivity info = openInfo(my);
        choose(info.binding.llArea, "惠城区");
        // the primary schools of the district, then those whose name holds the search word
        click(info.binding.llSchool);
        waitUntil("the schools", () -> {
            advance(50);
            // The district has two primary schools. Also checking for a named row makes sure the
            // rows are bound with text, not just counted.
            return popupRows() == 2 && popupRow("惠城区实验小学") != null;
        });
        afterTheOpeningSearch();
        // Typing happens only after the opening search has settled, so the popup's reset of the
        // box cannot overwrite the query.
        type(latestPopupView().findViewById(R.id.et_search), "第一");
        // The search word narrows the district's two schools to one.
        waitUntil("the search", () -> popupRows() == 1);
        click(popupRow("惠州市第一小学"));
        choose(info.binding.llGrade, "一年级");
        choose(info.binding.llClasses, "一年级(1)班");
        type(info.binding.etName, "李浩然");
        click(info.binding.tvNextStep);

        ChildSearchActivity search = next(ChildSearchActivity.class);
        waitUntil("the search", () -> search.binding.rvContent.getAdapter().getItemCount() == 1);
        View found = row(search.binding.rvContent, 0);
        // The student number is shown masked, after the result_student_id label.
        assertEquals(app().getString(R.string.result_student_id) + "20****03",
                ((TextView) found.findViewById(R.id.tv_student_number)).getText().toString());
        // Tapping Sure before a student row is selected only raises the select hint toast; the row
        // must be tapped first.
        click(search.binding.tvSure);
        assertEquals(app().getString(R.string.select_bind_student_hint), lastToast());
        click(found);
        clickAgain(search.binding.tvSure);

        BindChildConfirmActivity confirm = next(BindChildConfirmActivity.class);
        assertEquals("20****03", confirm.binding.tvStudyId.getText().toString());
        click(confirm.binding.tvNextStep);
        waitUntil("the binding", () -> app().getString(R.string.bind_success).equals(lastToast()));
        // The server's record for parent 1 must now include student id 5003.
        assertTrue(server.boundStudentIds(1).contains(5003));
        // the existing home comes back and closes the bind screens above it
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, next(MainActivity.class).getIntent()
                .resolveActivityInfo(app().getPackageManager(), 0).launchMode);
        // The My tab fragment from before the flow is reused, so the new name has to appear in
        // that same list.
        waitUntil("the new child on the My tab", () -> {
            RecyclerView rv = my.binding.recyclerView;
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                if ("李浩然".equals(((TextView) row(rv, i).findViewById(R.id.tv_name)).getText().toString())) {
                    return true;
                }
            }
            return false;
        });
    }

    private static int background(View tile) {
        // Reads the drawable resource that the tile's tv_content background was created from, so
        // highlight state can be compared by resource id.
        return shadowOf(tile.findViewById(R.id.tv_content).getBackground()).getCreatedFromResId();
    }

    @Test
    public void theChosenPeriodStaysHighlightedWhenItsTileIsBoundAgain() {
        click(myTab().binding.llBinding);
        BindChildActivity periods = next(BindChildActivity.class);
        RecyclerView rv = periods.binding.rvContent;
        waitUntil("the stages", () -> rv.getAdapter().getItemCount() == 4);
        // Choosing tile 1 and then tile 2 must move the highlight. After the rebind below, tile 1
        // shows the grey-stroke drawable and tile 2 the red one.
        click(row(rv, 1));
        click(row(rv, 2));
        // a full bind, as when a tile scrolled away comes back
        rv.getAdapter().notifyDataSetChanged();
        assertEquals(R.drawable.radius_4dp_05dp_ff999999_stroke_ffffffff_bg, background(row(rv, 1)));
        assertEquals(R.drawable.radius_4dp_05dp_e9493e_stroke_fde9e8_bg, background(row(rv, 2)));
    }

    @Test
    public void aListThatFailedToLoadIsFetchedOnTheNextTap() {
        BindChildInfoActivity info = openInfo(myTab());
        // Each tapWhileItFails names the request path that fails. The choose right after it proves
        // that the list is fetched on the next tap.
        tapWhileItFails(info.binding.llArea, "area");
        choose(info.binding.llArea, "惠城区");
        choose(info.binding.llSchool, "惠州市第一小学");
        // The grade request is named by a path that carries a school id, because the grade list
        // depends on the chosen school.
        tapWhileItFails(info.binding.llGrade, "grade/bySchool/101");
        choose(info.binding.llGrade, "一年级");
        tapWhileItFails(info.binding.llClasses, "classes");
        choose(info.binding.llClasses, "一年级(1)班");
    }

    @Test
    public void theSchoolPopupSearchesWithoutADistrictOrStage() {
        BindChildInfoActivity info = openInfo(myTab());
        // The popup is built directly rather than reached through the area level, so no district
        // or stage is chosen before the search.
        new SelectCommonPopup(info, -1, 800).show(info.binding.llSchool, 2, null);
        afterTheOpeningSearch();
        type(latestPopupView().findViewById(R.id.et_search), "第一");
        waitUntil("the schools of every district and stage", () -> {
            advance(50);
            // Schools from two different stages appear together only when the search applies
            // neither a district nor a stage filter.
            return popupRow("惠州市第一小学") != null && popupRow("惠州市第一中学") != null;
        });
    }

    @Test
    public void parentUnbindsEveryChild() {
        MyFragment my = myTab();
        RecyclerView rv = my.binding.recyclerView;
        // Row 0 is always unbound, and the loop waits for the count to drop by one before the next
        // round, so a tap never lands on a row being removed. If the list starts empty, the loop
        // is skipped.
        while (rv.getAdapter().getItemCount() > 0) {
            int count = rv.getAdapter().getItemCount();
            click(row(rv, 0).findViewById(R.id.ll_unbind));
            // tv_sure belongs to the confirmation popup that ll_unbind opens.
            click(latestPopupView().findViewById(R.id.tv_sure));
            waitUntil("the unbinding", () -> rv.getAdapter().getItemCount() == count - 1);
        }
        assertEquals(View.VISIBLE, my.binding.ivEmpty.getVisibility());
        assertTrue(server.boundStudentIds(1).isEmpty());
    }

    @Test
    public void anUpperChangeClearsTheLowerChoices() {
        BindChildInfoActivity info = openInfo(myTab());
        choose(info.binding.llArea, "惠城区");
        choose(info.binding.llSchool, "惠州市第一小学");
        choose(info.binding.llGrade, "一年级");
        choose(info.binding.llClasses, "一年级(1)班");
        // Changing the school keeps the district but blanks the grade and class.
        choose(info.binding.llSchool, "惠城区实验小学");
        assertEquals("惠城区", info.binding.tvArea.getText().toString());
        assertEquals("", info.binding.tvGrade.getText().toString());
        assertEquals("", info.binding.tvClasses.getText().toString());
        type(info.binding.etName, "李浩然");
        // With the grade blank, Next stops at the grade hint even though a name has been typed.
        clickNext(info, R.string.select_grade_hint);
        // the grade list is fetched again, for the new school
        choose(info.binding.llGrade, "三年级");
        choose(info.binding.llClasses, "三年级(2)班");

        // a new district clears the school too; its eleven primary schools come ten a page
        choose(info.binding.llArea, "惠东县");
        assertEquals("", info.binding.tvSchool.getText().toString());
        assertEquals("", info.binding.tvGrade.getText().toString());
        assertEquals("", info.binding.tvClasses.getText().toString());
        click(info.binding.llSchool);
        waitUntil("the first page", () -> {
            advance(50);
            // The first page stops at ten of the district's eleven schools.
            return popupRows() == 10;
        });
        afterTheOpeningSearch();
        SmartRefreshLayout pages = latestPopupView().findViewById(R.id.smart_refresh);
        // A one-element array lets the anonymous observer record a count that the test can read
        // afterwards.
        int[] inserted = {0};
        ((RecyclerView) latestPopupView().findViewById(R.id.rv_content)).getAdapter()
                .registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onItemRangeInserted(int start, int count) {
                        inserted[0] = count;
                    }
                });
        // The second page must be appended as a single insert of one row, not as a reset of the
        // whole list.
        pages.autoLoadMore();
        waitUntil("the second page", () -> {
            advance(50);
            return popupRows() == 11;
        });
        assertEquals("rows the second page reports inserted", 1, inserted[0]);
        click(popupRow("惠东县第十一小学"));
        assertEquals("惠东县第十一小学", info.binding.tvSchool.getText().toString());
    }

    @Test
    public void eachMissingChoiceStopsWithItsToast() {
        click(myTab().binding.llBinding);
        BindChildActivity periods = next(BindChildActivity.class);
        // Before any stage is chosen, Next only toasts. The stage list is awaited only after this,
        // so the toast does not depend on loading.
        click(periods.binding.tvNextStep);
        assertEquals(app().getString(R.string.select_child_period), lastToast());
        waitUntil("the stages", () -> periods.binding.rvContent.getAdapter().getItemCount() == 4);
        click(row(periods.binding.rvContent, 1));
        clickAgain(periods.binding.tvNextStep);
        BindChildInfoActivity info = next(BindChildInfoActivity.class);

        // A lower level asks for the first upper choice that is missing: the school level asks for
        // the area, and the grade level asks for the school.
        click(info.binding.llSchool);
        assertEquals(app().getString(R.string.select_area_hint), lastToast());
        click(info.binding.llGrade);
        assertEquals(app().getString(R.string.select_school_hint), lastToast());
        click(info.binding.tvNextStep);
        assertEquals(app().getString(R.string.select_area_hint), lastToast());
        choose(info.binding.llArea, "惠城区");
        clickNext(info, R.string.select_school_hint);
        choose(info.binding.llSchool, "惠州市第一小学");
        click(info.binding.llClasses);
        assertEquals(app().getString(R.string.select_grade_hint), lastToast());
        clickNext(info, R.string.select_grade_hint);
        choose(info.binding.llGrade, "一年级");
        clickNext(info, R.string.select_classes_hint);
        choose(info.binding.llClasses, "一年级(1)班");
        // Two spaces are rejected just like an empty name.
        type(info.binding.etName, "  ");
        clickNext(info, R.string.input_student_name_hint);
        // After all the rejected taps nothing is queued to start, so the flow never left the info
        // screen.
        assertFalse(shadowOf(app()).peekNextStartedActivity() != null);
    }
}
