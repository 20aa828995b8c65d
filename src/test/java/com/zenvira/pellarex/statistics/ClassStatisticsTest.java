/*
 * Hosts ClassStatisticsFragment inside the teacher's home screen and checks what it builds from
 * the server's class statistics: the ring's percentage, the study summary line, the ranking list,
 * the tips popup and the academic-year picker.
 */
package com.zenvira.pellarex.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellarex.android.R;
import com.zenvira.pellarex.AppTestBase;
import com.zenvira.pellarex.module.home.activity.MainActivity;
import com.zenvira.pellarex.module.home.fragment.ClassStatisticsFragment;

import org.junit.Test;

/** No screen of the app shows ClassStatisticsFragment, so the test hosts it in the home screen. */
public class ClassStatisticsTest extends AppTestBase {

    @Test
    public void classStatisticsShowRingRankingAndYears() {
        MainActivity main = logIn(TEACHER_PHONE, PASSWORD, 2);
        ClassStatisticsFragment statistics = (ClassStatisticsFragment) ClassStatisticsFragment.newInstance();
        // commitNow attaches the fragment synchronously, so its binding exists before the next
        // lines read it.
        main.getSupportFragmentManager().beginTransaction().add(R.id.home_container, statistics).commitNow();
        // Lets 1,100 ms of scheduled work run before the texts are read.
        advance(1_100);
        assertEquals("50%", statistics.binding.tvProgress.getText().toString());
        assertEquals("平均学习时长 1000min \t\t年级排名 1", statistics.binding.tvStudyInfo.getText().toString());

        RecyclerView ranking = statistics.binding.recyclerView;
        // Of the 14 ranking rows, the first shows the image view while the fourth shows its rank
        // as the text 4.
        assertEquals(14, ranking.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(ranking, 0).findViewById(R.id.iv_number).getVisibility());
        TextView fourth = row(ranking, 3).findViewById(R.id.tv_rank);
        assertEquals(View.VISIBLE, fourth.getVisibility());
        assertEquals("4", fourth.getText().toString());

        click(statistics.binding.ivTips);
        assertTrue(shadowOf(app()).getLatestPopupWindow().isShowing());

        click(statistics.binding.llAcademicYear);
        // The year picker opens as a popup listing three academic years.
        RecyclerView years = latestPopupView().findViewById(R.id.rv_content);
        assertEquals(3, years.getAdapter().getItemCount());
        // Picking the second year writes its label into the fragment's year field.
        click(row(years, 1));
        assertEquals("2020-2021学年", statistics.binding.tvAcademicYear.getText().toString());
    }
}
