/*
 * Checks that reading messages clears their unread counts. After login the test waits for the
 * static PublicData counters and the promotion dialog. It then opens the message centre, reads a
 * notice and a promotion, and hands a result back to the main screen so it recounts. The notice's
 * isNew flag in the store is reset in finally, so the unread counts start the same on the next
 * run.
 */
package com.elsavia.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.MainActivity;
import com.elsavia.module.bean.normalbean.Apprembs;
import com.elsavia.module.messages.MessageAcitivityDetailActivity;
import com.elsavia.module.messages.MessagesActivity2;
import com.elsavia.module.messages.item.MessageItemActivity2;
import com.elsavia.module.view.activity.home.WebActivity;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.widget.dialog.HomeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MessageTest extends CardsAppTest {

    @Test
    public void readingMessagesClearsTheirBadges() throws Exception {
        final MainActivity main = logIn();
        // messageCount counts unread notices and MsgCount unread activities; the login is expected
        // to produce two and one.
        waitFor("the unread counts", () -> PublicData.messageCount == 2 && PublicData.MsgCount == 1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof HomeDialog);   // the newest promotion
        main.findViewById(R.id.iv_message).performClick();
        // The message centre is started for a result. Robolectric only records that start, so the
        // test builds the activity itself from the same intent.
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MessagesActivity2.class.getName(), started.getComponent().getClassName());
        final MessagesActivity2 centre = Robolectric.buildActivity(MessagesActivity2.class, started).setup().get();
        waitFor("the five rows", () -> "系统升级通知".equals(((Apprembs) adapter(centre, R.id.rv_message).getItem(0)).getContent())
                && "春季护肤节".equals(((Apprembs) adapter(centre, R.id.rv_message).getItem(1)).getContent())
                && "三月分润".equals(((Apprembs) adapter(centre, R.id.rv_message).getItem(2)).getContent()));
        // The first row, the newest notice, is still unread ("0").
        assertEquals("0", ((Apprembs) adapter(centre, R.id.rv_message).getItem(0)).getIsNew());

        try {
            tap(centre, R.id.rv_message, 0, R.id.root);
            MessageItemActivity2 notices = next(centre, MessageItemActivity2.class);
            assertEquals(2, rows(notices, R.id.rv_message_item));   // 通知 and 认证; 提现 and 租用 have rows of their own
            tap(notices, R.id.rv_message_item, 0, R.id.root);
            // Opening notice M1 sets its isNew to "1" in the store.
            waitFor("read", () -> "1".equals(server.store.first("messages", "newsId", "M1").get("isNew")));
            MessageAcitivityDetailActivity detail = next(notices, MessageAcitivityDetailActivity.class);
            assertEquals("系统升级通知", ((TextView) detail.findViewById(R.id.tv_msg_title)).getText().toString());

            tap(centre, R.id.rv_message, 1, R.id.root);
            MessageItemActivity2 activities = next(centre, MessageItemActivity2.class);
            tap(activities, R.id.rv_message_item, 0, R.id.root);
            // The promotion's new marker is hidden as soon as its row is tapped.
            assertEquals(View.GONE, activities.findViewById(R.id.iv_new).getVisibility());
            MessageAcitivityDetailActivity promo = next(activities, MessageAcitivityDetailActivity.class);
            promo.findViewById(R.id.root).performClick();
            // Tapping the promotion's detail opens a web page with the promotion's link.
            assertEquals("https://example.com/spring", next(promo, WebActivity.class).getIntent().getStringExtra("linkPath"));

            // Delivering the centre's result, code 0 with no data, makes the main screen count
            // again: one notice and no activity left unread.
            shadowOf(main).receiveResult(started, 0, null);
            waitFor("the new counts", () -> PublicData.messageCount == 1 && PublicData.MsgCount == 0);
        } finally {
            server.store.first("messages", "newsId", "M1").put("isNew", "0");
        }
    }
}
