/*
 * Robolectric tests of binding and unbinding a bank card from the mine tab. The awaited row counts
 * include an add row: one row for a new account, two once a card is bound. Binding goes through a
 * two-step form, a bank picker dialog and an SMS code; unbinding goes through a confirm dialog;
 * both are checked in the banks table of server.store and in the reloaded list.
 */
package com.elsavia.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elsavia.R;
import com.elsavia.module.view.activity.BankCardActivity;
import com.elsavia.module.view.activity.mine.AddBankCarActivity;
import com.elsavia.module.view.activity.mine.BankCardManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BankCardTest extends WalletAppTest {

    /**
     * rows counts the cards plus the add row.
     */
    private BankCardActivity cards(final int rows) throws Exception {
        mine.getView().findViewById(R.id.cl_bank_card).performClick();
        final BankCardActivity cards = next(main, BankCardActivity.class);
        waitFor("the cards and the add row", () -> rows(cards, R.id.rv_bandcard).size() == rows);
        return cards;
    }

    @Test
    public void cardIsBoundWithTheSmsCode() throws Exception {
        logInNewUser(0);
        final BankCardActivity cards = cards(1);
        tap(cards, R.id.rv_bandcard, 0, R.id.cv_bankcar);
        final AddBankCarActivity add = next(cards, AddBankCarActivity.class);
        type(add, R.id.et_name, "王芳");
        // An 11-digit number is refused locally; the 16-digit one below passes.
        type(add, R.id.et_bank_num, "62220000123");
        click(add, R.id.tv_next);
        assertEquals("请输入正确的银行卡号", lastToast());
        type(add, R.id.et_bank_num, "6222000012349876");
        click(add, R.id.tv_next);
        assertTrue(add.findViewById(R.id.tv_binding).isShown() && !add.findViewById(R.id.tv_next).isShown());   // the second step replaces the first
        // Back on the second step returns to the first instead of closing the screen.
        add.onBackPressed();   // back to the first step, then on again
        assertTrue(add.findViewById(R.id.tv_next).isShown() && !add.isFinishing());
        click(add, R.id.tv_next);

        click(add, R.id.rl_car_type);
        Dialog banks = ShadowDialog.getLatestDialog();
        RadioGroup names = banks.findViewById(R.id.rg_2);
        // Clicks each radio button whose text is the wanted bank; contentEquals compares against
        // the button's CharSequence.
        for (int i = 0; i < names.getChildCount(); i++) {
            if ("招商银行".contentEquals(((RadioButton) names.getChildAt(i)).getText())) {
                names.getChildAt(i).performClick();
            }
        }
        banks.findViewById(R.id.tv_sure).performClick();
        // The label joins the picked bank and the card type.
        assertEquals("招商银行(储蓄卡)", text(add, R.id.tv_card));
        final String phone = (String) user.get("mobile");
        type(add, R.id.et_phone, phone);
        click(add, R.id.timeBtn);
        waitFor("the code", () -> "已发送短信验证码，请注意查收！".equals(lastToast()));
        String code = (String) server.store.first("captchas", "phone", phone).get("code");
        // The wrong code is whichever of two values differs from the real one, so the refusal is
        // certain.
        type(add, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(add, R.id.tv_binding);
        assertEquals("验证码错误，请重新输入", lastToast());

        type(add, R.id.et_code, code);
        click(add, R.id.tv_binding);
        waitFor("the card bound", add::isFinishing);
        Map<String, Object> card = server.store.first("banks", "userId", userId());
        assertEquals("6222000012349876", card.get("bankCode"));
        assertEquals("王芳", card.get("callBank"));
        assertEquals("招商银行", card.get("bankName"));
        assertEquals("储蓄卡", card.get("bankType"));
        returned(cards, add);
        waitFor("the new card listed", () -> rows(cards, R.id.rv_bandcard).size() == 2);
    }

    @Test
    public void cardIsUnbound() throws Exception {
        logInNewUser(0);
        row("banks", "userBankId", "B" + userId(), "bankName", "工商银行", "bankType", "储蓄卡", "bankCode", "6222000012345678");
        final BankCardActivity cards = cards(2);
        tap(cards, R.id.rv_bandcard, 0, R.id.cv_bankcar);
        final BankCardManageActivity manage = next(cards, BankCardManageActivity.class);
        // The label shows only the last four digits: 6222000012345678 gives 5678.
        assertEquals("工商银行储蓄卡(尾号5678)", text(manage, R.id.tv_bankName));
        click(manage, R.id.ll_unbind);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the unbind", manage::isFinishing);
        assertNull(server.store.first("banks", "userId", userId()));
        // The screen closes with RESULT_OK; once that result is returned, the list reloads and
        // only the add row is left.
        assertEquals(Activity.RESULT_OK, shadowOf(manage).getResultCode());
        returned(cards, manage);
        waitFor("the add row alone", () -> rows(cards, R.id.rv_bandcard).size() == 1);
    }
}
