/*
 * Checks that choosing a tag in the label picker, opened from the news screen, switches that
 * screen's pager to the matching page.
 */
package com.elsavia.work;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;

import com.elsavia.AppTest;
import com.elsavia.R;
import com.elsavia.module.MainActivity;
import com.elsavia.module.view.activity.LabelSelectActivity;
import com.elsavia.module.view.activity.home.FindInformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LabelSelectTest extends AppTest {

    @Test
    public void theTappedTagIsReturned() throws Exception {
        MainActivity main = login("13800138000");
        WorkPartTest.tapRow(main.getWindow().getDecorView(), R.id.rv_tools, 5, R.id.root);   // 找资讯
        final FindInformationActivity news = next(main, FindInformationActivity.class);
        final ViewPager pages = news.findViewById(R.id.my_viewpager);
        // Waits until three news types are loaded, and the pager starts on page 0.
        waitFor("the news types", () -> pages.getAdapter().getCount() == 3);
        assertEquals(0, pages.getCurrentItem());

        click(news, R.id.iv_down);
        // Robolectric records a for-result start instead of running it, so the picker is built by
        // hand from the recorded intent.
        ShadowActivity.IntentForResult asked = shadowOf(news).getNextStartedActivityForResult();
        assertEquals(LabelSelectActivity.class.getName(), asked.intent.getComponent().getClassName());
        LabelSelectActivity select = Robolectric.buildActivity(LabelSelectActivity.class, asked.intent).setup().get();
        // Tapping row 1's tv_city is what sets the picker's result.
        WorkPartTest.tapRow(select.getWindow().getDecorView(), R.id.rv, 1, R.id.tv_city);
        // receiveResult hands the picker's code and intent back for the recorded request. The
        // pager must then sit on page 1, matching the tapped row.
        shadowOf(news).receiveResult(asked.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals(1, pages.getCurrentItem());
    }
}
