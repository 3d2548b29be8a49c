/*
 * Tests the map screens reached from the seeded owner's shop settings: dragging the marker on
 * LocationActivity and searching for an attendance place on SearchLocationActivity, checking what
 * each screen hands back. shopSettings logs in as the seeded owner and opens
 * BusinessInformationSettingActivity from the work tab. returned, inherited from WalletAppTest,
 * delivers each finished screen's result to the screen that started it.
 */
package com.elsavia.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.elsavia.R;
import com.elsavia.newwork.StoreAffairsTest;
import com.elsavia.module.MainActivity;
import com.elsavia.module.location.LocationActivity;
import com.elsavia.module.location.LocationSettingActivity;
import com.elsavia.module.location.SearchLocationActivity;
import com.elsavia.module.newwork.comm.AttendanceRuleSettingActivity;
import com.elsavia.module.newwork.comm.BusinessInformationSettingActivity;
import com.elsavia.module.newwork.comm.ChangeCommNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapTest extends WalletAppTest {

    private static void touch(View view, int action, float x, float y) {
        // A single-pointer event at (x, y), with down time and event time both now and meta state
        // 0; it is recycled to the pool after dispatch.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The seeded owner's shop settings (基本信息设置), from the work tab. */
    private static BusinessInformationSettingActivity shopSettings() throws Exception {
        MainActivity owner = login("13800138000");
        click(owner, R.id.tv_tab_work);
        waitFor("the shop header", () -> !text(owner, R.id.tv_comm_name).isEmpty());
        click(owner, R.id.tv_top_change);
        return next(owner, BusinessInformationSettingActivity.class);
    }

    @Test
    public void draggedMarkerIsHandedBack() throws Exception {
        BusinessInformationSettingActivity settings = shopSettings();
        click(settings, R.id.rl_bussiness_base_info);
        ChangeCommNameActivity info = next(settings, ChangeCommNameActivity.class);
        click(info, R.id.tv_getLoacation);   // the shop's place, 30.2741 / 120.1551
        LocationActivity map = next(info, LocationActivity.class);
        assertEquals(View.VISIBLE, map.findViewById(R.id.tv_right_text).getVisibility());
        View mapView = map.findViewById(R.id.mapview);
        // Without an exact 1000 × 1000 size the map view has no area, and touches at 500 or 600
        // would fall outside it.
        mapView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        mapView.layout(0, 0, 1000, 1000);
        // The map opens centred on the marker; it is dragged right and up.
        touch(mapView, MotionEvent.ACTION_DOWN, 500, 500);
        touch(mapView, MotionEvent.ACTION_MOVE, 600, 450);
        touch(mapView, MotionEvent.ACTION_UP, 600, 450);
        click(map, R.id.tv_right_text);
        assertTrue(map.isFinishing());
        Intent result = shadowOf(map).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        // Both returned coordinates must exceed the starting place: lng > 120.16 against 120.1551,
        // and lat > 30.275 against 30.2741.
        assertTrue(result.getDoubleExtra("lng", 0) > 120.16);
        assertTrue(result.getDoubleExtra("lat", 0) > 30.275);
    }

    @Test
    public void attendancePlaceIsSearchedAndHandedBack() throws Exception {
        // 考勤规则, a new group of one employee
        AttendanceRuleSettingActivity rules = StoreAffairsTest.newAttendanceGroup(shopSettings(), "早班");
        click(rules, R.id.rl_location);
        LocationSettingActivity setting = next(rules, LocationSettingActivity.class);
        click(setting, R.id.et_search);
        final SearchLocationActivity search = next(setting, SearchLocationActivity.class);
        // At least 500 ms of wall time pass before typing, so the search for the located place has
        // run first.
        final long opened = System.currentTimeMillis();
        waitFor("the search for the located place", () -> System.currentTimeMillis() - opened > 500);
        type(search, R.id.et_search, "天河");
        waitFor("the places found", () -> rows(search, R.id.rv).size() == 2);
        // a word that finds nothing empties the list
        type(search, R.id.et_search, "无此地名");
        waitFor("no places", () -> rows(search, R.id.rv).isEmpty());
        type(search, R.id.et_search, "天河");
        waitFor("the places found again", () -> rows(search, R.id.rv).size() == 2);
        android.support.v7.widget.RecyclerView places = (android.support.v7.widget.RecyclerView) search.findViewById(R.id.rv);
        // measure(0, 0) uses unspecified specs; the layout then gives row 0 a view to click.
        places.measure(0, 0);
        places.layout(0, 0, 1000, 3000);
        places.getLayoutManager().findViewByPosition(0).performClick();
        assertTrue(search.isFinishing());
        returned(setting, search);

        // back(null) finishes the setting screen, whose result returned hands to the rules screen.
        setting.back(null);
        returned(rules, setting);
        // Province and detailed address both come from the first place found.
        assertEquals("广东省广州市", text(rules, R.id.tv_provice));
        assertEquals("广州市天河区天河路208号", text(rules, R.id.tv_detail_loaction));
    }
}
