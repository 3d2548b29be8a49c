/*
 * Binds InformationWebviewActivity's WebView, title text and share container from its layout,
 * sends share clicks to isClick, and undoes all of it in unbind. Built with the activity alone, it
 * searches the activity's decor view. Each lookup throws if the view is missing or has the wrong
 * type. unbind nulls the fields, removes the share listener and throws if called a second time.
 */
package com.elsavia.module.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class InformationWebviewActivity_ViewBinding implements Unbinder {
  private InformationWebviewActivity target;

  /**
   * Kept so unbind can remove the share container's click listener.
   */
  private View view2131297129;

  @UiThread
  public InformationWebviewActivity_ViewBinding(InformationWebviewActivity target) {
    // Uses the decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationWebviewActivity_ViewBinding(final InformationWebviewActivity target,
      View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'webView'", WebView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The description names the field and isClick, so a missing-view error shows what needed the
    // view.
    view = Utils.findRequiredView(source, R.id.ll_right_share, "field 'll_right_share' and method 'isClick'");
    target.ll_right_share = Utils.castView(view, R.id.ll_right_share, "field 'll_right_share'", LinearLayout.class);
    view2131297129 = view;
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
    InformationWebviewActivity target = this.target;
    // target is nulled just below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tv_title = null;
    target.ll_right_share = null;

    // Removing the listener releases the anonymous class, which holds a reference to the activity.
    view2131297129.setOnClickListener(null);
    view2131297129 = null;
  }
}
