/*
 * Butter Knife binding for the transfer form. The constructor finds each bound view by id under
 * the source view and assigns it to the activity's package-private fields. It also wires tv_sure
 * to isClick through a debouncing listener. unbind reverses both steps so the activity's views can
 * be released.
 */
package com.elsavia.module.instrument;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class InputTransferInstrumentActivity_ViewBinding implements Unbinder {
  private InputTransferInstrumentActivity target;

  private View tvSureView;

  @UiThread
  public InputTransferInstrumentActivity_ViewBinding(InputTransferInstrumentActivity target) {
    // The decor view is the root of the whole window, so this lookup only finds the views after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputTransferInstrumentActivity_ViewBinding(InputTransferInstrumentActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain all five views.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ed_photo = Utils.findRequiredViewAsType(source, R.id.ed_photo, "field 'ed_photo'", MaterialEditText.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", MaterialEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'isClick'");
    tvSureView = view;
    // DebouncingOnClickListener drops clicks that follow too closely after an accepted one, which
    // limits double submissions of the transfer.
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
    InputTransferInstrumentActivity target = this.target;
    // Unbinding may happen only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ed_photo = null;
    target.tv_name = null;
    target.tv_code = null;
    target.ed_name = null;

    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
