/*
 * Binds AddCustomerActivity's views by resource id into its fields and routes clicks on nine views
 * to its single isClick(View) method, then undoes both in unbind. The one-argument constructor
 * searches the activity's window, and the two-argument one searches any given root. Each clickable
 * view is also kept in a private field, because unbind needs it to detach that view's listener.
 * Twelve text views are gathered into two ordered lists, tv_needs and ed_selects. unbind may run
 * only once per binding, since a second call throws.
 */
package com.elsavia.module.view.activity.work;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class AddCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks a binding that has already been cleared.
   */
  private AddCustomerActivity target;

  /**
   * Same view as target.person_head, kept here so unbind can clear its listener after the
   * activity's field is nulled.
   */
  private View personHeadView;

  private View llMoreView;

  private View saveTvView;

  private View returnTvView;

  private View rlBirthdayView;

  private View rlLableView;

  private View rlMarriedView;

  private View improtContactView;

  private View rlGwView;

  @UiThread
  public AddCustomerActivity_ViewBinding(AddCustomerActivity target) {
    // The decor view is the window's root, so every id in the activity's content can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCustomerActivity_ViewBinding(final AddCustomerActivity target, View source) {
    this.target = target;

    // If the id is absent or the view is of another class, Butter Knife throws, and the quoted
    // text names the field in that error.
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    View view;
    // person_head is both a field and a click target, so it is looked up once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.person_head, "field 'person_head' and method 'isClick'");
    target.person_head = Utils.castView(view, R.id.person_head, "field 'person_head'", ImageView.class);
    personHeadView = view;
    // The debouncing listener drops a repeated click that arrives before it re-enables itself on
    // the main thread, so a double tap does not call isClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.man = Utils.findRequiredViewAsType(source, R.id.man, "field 'man'", RadioButton.class);
    target.womanCheck = Utils.findRequiredViewAsType(source, R.id.womanCheck, "field 'womanCheck'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.tv_guwen = Utils.findRequiredViewAsType(source, R.id.tv_guwen, "field 'tv_guwen'", TextView.class);
    // ll_more has no field in the activity, only a click handler, so the view is stored solely in
    // llMoreView.
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'isClick'");
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveTv, "method 'isClick'");
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.returnTv, "method 'isClick'");
    returnTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'isClick'");
    rlBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lable, "method 'isClick'");
    rlLableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_married, "method 'isClick'");
    rlMarriedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.improt_contact, "method 'isClick'");
    improtContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gw, "method 'isClick'");
    rlGwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    // List order fixes each index: 0 is nickname_edit, 1 et_birthday, 2 et_phone, 3 et_label, 4
    // et_addr and 5 et_remarks. Reordering these calls changes which view an index reaches.
    target.tv_needs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.nickname_edit, "field 'tv_needs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.et_birthday, "field 'tv_needs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'tv_needs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.et_label, "field 'tv_needs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'tv_needs'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'tv_needs'", TextView.class));
    // Indices 0 to 5 are et_clientOccupation, et_clientLike, et_clientFamily, et_clientCntbaby,
    // et_clientMarried and et_clientFreedom, in that order.
    target.ed_selects = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.et_clientOccupation, "field 'ed_selects'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.et_clientLike, "field 'ed_selects'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.et_clientFamily, "field 'ed_selects'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.et_clientCntbaby, "field 'ed_selects'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.et_clientMarried, "field 'ed_selects'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.et_clientFreedom, "field 'ed_selects'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCustomerActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference view fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so any later call fails at the guard above.
    this.target = null;

    // Dropping the activity's references lets its views be released once the binding is cleared.
    target.iv_more = null;
    target.person_head = null;
    target.man = null;
    target.womanCheck = null;
    target.rg = null;
    target.tv_title = null;
    target.scroll = null;
    target.tv_guwen = null;
    target.tv_needs = null;
    target.ed_selects = null;

    // Each listener captures the activity, so removing it stops clicks reaching the activity and
    // releases that reference.
    personHeadView.setOnClickListener(null);
    personHeadView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
    returnTvView.setOnClickListener(null);
    returnTvView = null;
    rlBirthdayView.setOnClickListener(null);
    rlBirthdayView = null;
    rlLableView.setOnClickListener(null);
    rlLableView = null;
    rlMarriedView.setOnClickListener(null);
    rlMarriedView = null;
    improtContactView.setOnClickListener(null);
    improtContactView = null;
    rlGwView.setOnClickListener(null);
    rlGwView = null;
  }
}
