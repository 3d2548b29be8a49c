/*
 * Signs in as the seeded shop user and checks the main screen's tabs. The first test waits for the
 * mine badge to read the unread total, then checks that each tab tapped is selected and that the
 * cart badge has no text. The second test recreates the activity and counts the tab pages it
 * rebuilds. The badge helper reads a badge field of MainActivity by reflection.
 */
package com.elsavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.elsavia.module.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import q.rorbin.badgeview.Badge;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    @Test
    public void tabsSwitchAndTheMineBadgeCountsTheUnreadMessages() throws Exception {
        final MainActivity main = login("13800138000");
        // the home tab counts the unread notices (2) and activities (1) and tells the main screen
        waitFor("the mine badge", () -> "3".equals(badge(main, "mineBadge").getBadgeText()));
        click(main, R.id.tv_tab_mine);
        assertTrue(main.findViewById(R.id.tv_tab_mine).isSelected());
        click(main, R.id.tv_tab_home);
        assertTrue(main.findViewById(R.id.tv_tab_home).isSelected());
        click(main, R.id.tv_tab_cart);
        // The cart badge is expected to carry no text at all, which is a different state from a
        // badge showing "0".
        assertEquals(null, badge(main, "cartBadge").getBadgeText());
    }

    @Test
    public void aRecreatedMainScreenTakesUpItsTabsAgain() throws Exception {
        login("13800138000");
        // home, work and mine, once each, after the main screen that login opened is rotated
        MainActivity main = (MainActivity) lastStarted.recreate().get();
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.fl_main_content)).getChildCount());
    }

    /**
     * getDeclaredField looks only at fields declared on MainActivity itself, not inherited ones,
     * so the name must match exactly; a wrong name throws NoSuchFieldException and fails the test.
     * setAccessible lets the value be read whatever the field's visibility.
     */
    private static Badge badge(MainActivity main, String field) throws Exception {
        Field f = MainActivity.class.getDeclaredField(field);
        f.setAccessible(true);
        return (Badge) f.get(main);
    }
}
