/*
 * Wires TokerActivity's title field and the click handling of seven views by id, and removes it
 * all in unbind. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one accepts any root. Only tv_title is stored on the activity. The six rows and the
 * record link are held only in this object, because the activity needs them only to receive
 * clicks.
 */
package com.elsavia.module.newwork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class TokerActivity_ViewBinding implements Unbinder {
  private TokerActivity target;

  private View rl1View;

  private View rl2View;

  private View rl3View;

  private View rl4View;

  private View rl5View;

  private View rl6View;

  private View tvTokerRecordView;

  /**
   * Searching from the decor view requires the activity's content view to be set already;
   * otherwise the required lookups throw.
   */
  @UiThread
  public TokerActivity_ViewBinding(TokerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TokerActivity_ViewBinding(final TokerActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The description names only the method because this view has no field on the target; a
    // missing id throws with a message naming isClick.
    view = Utils.findRequiredView(source, R.id.rl_1, "method 'isClick'");
    rl1View = view;
    // Each row gets its own debouncing listener, yet all of them call the single isClick, which
    // tells them apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2, "method 'isClick'");
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_3, "method 'isClick'");
    rl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_4, "method 'isClick'");
    rl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_5, "method 'isClick'");
    rl5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_6, "method 'isClick'");
    rl6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toker_record, "method 'isClick'");
    tvTokerRecordView = view;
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
    TokerActivity target = this.target;
    // Clearing target on the first call makes any later call fail here, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    // The seven stored views are this object's only references to them; removing their listeners
    // leaves no listener holding the activity.
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    rl3View.setOnClickListener(null);
    rl3View = null;
    rl4View.setOnClickListener(null);
    rl4View = null;
    rl5View.setOnClickListener(null);
    rl5View = null;
    rl6View.setOnClickListener(null);
    rl6View = null;
    tvTokerRecordView.setOnClickListener(null);
    tvTokerRecordView = null;
  }
}
