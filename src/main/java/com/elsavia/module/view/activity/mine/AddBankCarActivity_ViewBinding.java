/*
 * Wires AddBankCarActivity's view fields by ID, sends clicks from its eight clickable views to
 * isClick, and undoes all of it in unbind. The constructor finds each view under source, casts it
 * into the activity's field, and keeps each clickable view privately so unbind can detach its
 * listener. unbind nulls both the activity's view fields and those views, and it can run only
 * once: a second call throws.
 */
package com.elsavia.module.view.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class AddBankCarActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it first, which is how a repeated unbind is detected.
   */
  private AddBankCarActivity target;

  /**
   * Held only so unbind can remove the listeners; tv_next, tv_binding and rl_car_type have no
   * activity field and are reachable only here.
   */
  private View numClearView;
  private View nameClearView;
  private View phoneClearView;
  private View codeClearView;
  private View timeBtnView;
  private View tvNextView;
  private View tvBindingView;
  private View rlCarTypeView;

  @UiThread
  public AddBankCarActivity_ViewBinding(AddBankCarActivity target) {
    // Searches under the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCarActivity_ViewBinding(final AddBankCarActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_bank_num = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'et_bank_num'", EditText.class);
    View view;
    // For a view that is both a field and a click target, it is found once, cast for the field,
    // kept for unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.num_clear, "field 'num_clear' and method 'isClick'");
    target.num_clear = Utils.castView(view, R.id.num_clear, "field 'num_clear'", TextView.class);
    numClearView = view;
    // DebouncingOnClickListener drops further clicks, on this or any other debounced view, until a
    // re-enable posted to the main thread runs, so a fast double tap reaches isClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_clear, "field 'name_clear' and method 'isClick'");
    target.name_clear = Utils.castView(view, R.id.name_clear, "field 'name_clear'", TextView.class);
    nameClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_clear, "field 'tv_phone_clear' and method 'isClick'");
    target.tv_phone_clear = Utils.castView(view, R.id.tv_phone_clear, "field 'tv_phone_clear'", TextView.class);
    phoneClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_clear, "field 'tv_code_clear' and method 'isClick'");
    target.tv_code_clear = Utils.castView(view, R.id.tv_code_clear, "field 'tv_code_clear'", TextView.class);
    codeClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.tv_card = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tv_card'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.timeBtn, "field 'tvTime' and method 'isClick'");
    target.tvTime = Utils.castView(view, R.id.timeBtn, "field 'tvTime'", TextView.class);
    timeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    // tv_next, tv_binding and rl_car_type are click targets only; no activity field is assigned
    // for them.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'isClick'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_binding, "method 'isClick'");
    tvBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_type, "method 'isClick'");
    rlCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankCarActivity target = this.target;
    // Reading and clearing target before anything else makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views; the listeners, which capture target, are
    // removed below.
    target.tv_title = null;
    target.ll_1 = null;
    target.ll_2 = null;
    target.et_name = null;
    target.et_bank_num = null;
    target.num_clear = null;
    target.name_clear = null;
    target.tv_phone_clear = null;
    target.tv_code_clear = null;
    target.tv_card = null;
    target.et_phone = null;
    target.et_code = null;
    target.tvTime = null;

    numClearView.setOnClickListener(null);
    numClearView = null;
    nameClearView.setOnClickListener(null);
    nameClearView = null;
    phoneClearView.setOnClickListener(null);
    phoneClearView = null;
    codeClearView.setOnClickListener(null);
    codeClearView = null;
    timeBtnView.setOnClickListener(null);
    timeBtnView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvBindingView.setOnClickListener(null);
    tvBindingView = null;
    rlCarTypeView.setOnClickListener(null);
    rlCarTypeView = null;
  }
}
