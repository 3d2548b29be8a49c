package com.elsavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.elsavia.module.MainActivity;
import com.elsavia.shared.util.PublicData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import q.rorbin.badgeview.Badge;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    @Test
    public void tabsSwitchAndBadgesFollowTheBroadcast() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.tv_tab_mine);
        assertTrue(main.findViewById(R.id.tv_tab_mine).isSelected());
        click(main, R.id.tv_tab_home);
        assertTrue(main.findViewById(R.id.tv_tab_home).isSelected());

        PublicData.MsgCount = 2;
        PublicData.messageCount = 3;
        Intent cartChanged = new Intent("android.setBadgeData");
        cartChanged.putExtra("key", 1);
        main.sendBroadcast(cartChanged);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5", badge(main, "mineBadge").getBadgeText());
        assertEquals("", badge(main, "cartBadge").getBadgeText());

        click(main, R.id.tv_tab_cart);
        assertEquals(null, badge(main, "cartBadge").getBadgeText());
    }

    private static Badge badge(MainActivity main, String field) throws Exception {
        Field f = MainActivity.class.getDeclaredField(field);
        f.setAccessible(true);
        return (Badge) f.get(main);
    }
}
