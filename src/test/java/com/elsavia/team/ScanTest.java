/*
 * Tests scanning an instrument's key code from the mine tab and paying for its use, under
 * Robolectric against the stub server. scanAndPay types the code into the scan screen, opens the
 * payment screen, and picks either the card page or the page of 帮币 and balance. It then pays and
 * hands the payment screen's result back to the scan screen. The tests afterwards read the toast,
 * whether the scan screen closed, and the store's user or card data to see what the payment did.
 */
package com.elsavia.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.elsavia.R;
import com.elsavia.longteng.utils.myzxing.zxing.activity.CaptureActivity;
import com.elsavia.module.MainActivity;
import com.elsavia.module.scan.offline.UseDetailActivity;
import com.elsavia.module.view.activity.card.ScanCardActivity;
import com.elsavia.module.view.activity.card.ScanCardFragment;
import com.elsavia.module.view.activity.card.ScanCardFragment2;

import java.util.LinkedHashMap;
import java.util.Map;

import com.elsavia.stubserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScanTest extends TeamAppTest {

    /** Scans the code and pays on the card page (row -1: its preselected card) or with the other page's row (帮币 0, 余额 1). */
    static void scanAndPay(final CaptureActivity scan, String code, int row) throws Exception {
        ((EditText) scan.findViewById(android.R.id.edit)).setText(code);
        scan.findViewById(android.R.id.button1).performClick();
        // peek leaves the started screen queued so next can still take it; the poll waits for the
        // answer to the scanned code.
        waitFor("the payment choice", () -> shadowOf(scan).peekNextStartedActivity() != null);
        ScanCardActivity pay = next(scan, ScanCardActivity.class);
        Fragment other = null;
        for (Fragment f : pay.getSupportFragmentManager().getFragments()) {
            // Keeps the last fragment of the wanted class: ScanCardFragment for the card page,
            // ScanCardFragment2 for the money page.
            if (row < 0 ? f instanceof ScanCardFragment : f instanceof ScanCardFragment2) {
                other = f;
            }
        }
        if (row < 0) {
            final Fragment cards = other;
            // The user's cards must be loaded into the card page's rv2 before paying.
            waitFor("the user's cards", () -> ((RecyclerView) cards.getView().findViewById(R.id.rv2)).getAdapter().getItemCount() > 0);
        }
        RecyclerView rv = other.getView().findViewById(R.id.rv1);
        // RecyclerView creates view holders only during layout, so rv1 is measured and laid out at
        // 1080 by 5000 pixels, tall enough for its rows to get holders.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        // With row 0 or 1 that row's root is clicked to choose 帮币 or 余额; with -1 nothing is
        // clicked and the card page pays with its preselected card.
        if (row >= 0) rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.root).performClick();
        other.getView().findViewById(R.id.tv_pay).performClick();
        // Idling runs the work the pay click posted; the payment screen must have finished by then
        // whether the payment went through or not.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pay.isFinishing());
        returnResult(pay, scan);
    }

    @Test
    public void aScannedInstrumentPaidWithMoneyStaysUnpaid() throws Exception {
        String phone = newAccount();
        MainActivity main = logIn(phone);
        tapMine(mineTab(main, phone), R.id.iv_scan);
        final CaptureActivity scan = next(main, CaptureActivity.class);

        scanAndPay(scan, "KEY7201", 0);
        // Paying with 帮币 is refused for the fresh account.
        waitFor("the refusal", () -> "帮币不足".equals(lastToast()));

        scanAndPay(scan, "KEY7201", 1);
        // Paying from the balance is answered as unfinished: the scan screen stays open and the
        // balance keeps the 200 that newAccount gave it.
        waitFor("the unpaid answer", () -> "支付未完成".equals(lastToast()));
        assertFalse(scan.isFinishing());
        // The stored balance is parsed as a double, so both 200 and 200.0 pass.
        assertEquals(200.0, Double.parseDouble(Store.text(server.store.first("users", "mobile", phone).get("surplusMoney"))), 0.001);
    }

    @Test
    public void aCardOfTheUsersPaysForTheScannedInstrument() throws Exception {
        String phone = newAccount();
        // A card belonging to the new user, with a project count of 2 and a price of 58, is
        // inserted before logging in so the card page can list it.
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("userId", server.store.first("users", "mobile", phone).get("userId"));
        card.put("cardCode", "K-" + phone);
        card.put("projectName", "面部补水护理");
        card.put("cardType", "PTK");
        card.put("deviceName", "MBHL01");
        card.put("clientId", "C-" + phone);
        card.put("projectCount", "2");
        card.put("projectPrice", "58");
        server.store.insert("cards", null, card);

        MainActivity main = logIn(phone);
        tapMine(mineTab(main, phone), R.id.iv_scan);
        final CaptureActivity scan = next(main, CaptureActivity.class);
        // Row -1 pays with the card page's preselected card, the only card this user has.
        scanAndPay(scan, "KEY7201", -1);
        // A paid use closes the scan screen, which by then has opened the use detail for the
        // device named 水光补湿仪.
        waitFor("the key", scan::isFinishing);
        assertEquals("水光补湿仪", text(next(scan, UseDetailActivity.class), R.id.tv_deviceName));
        // One paid use takes the card's project count from 2 to 1.
        assertEquals("1", card.get("projectCount"));
    }

    @Test
    public void anUnknownCodeIsRefused() throws Exception {
        String phone = newAccount();
        MainActivity main = logIn(phone);
        tapMine(mineTab(main, phone), R.id.iv_scan);
        final CaptureActivity scan = next(main, CaptureActivity.class);
        ((EditText) scan.findViewById(android.R.id.edit)).setText("NOT-A-DEVICE");
        scan.findViewById(android.R.id.button1).performClick();
        waitFor("the refusal", () -> "未识别的二维码".equals(lastToast()));
    }
}
