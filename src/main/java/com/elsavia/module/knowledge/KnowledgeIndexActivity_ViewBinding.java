/*
 * ButterKnife-style view binding for KnowledgeIndexActivity. The constructor looks up the sliding
 * tabs, title and view pager in a source view and writes them into the activity's fields. unbind()
 * later clears them.
 */
package com.elsavia.module.knowledge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsavia.R;

public class KnowledgeIndexActivity_ViewBinding implements Unbinder {
  private KnowledgeIndexActivity target;

  @UiThread
  public KnowledgeIndexActivity_ViewBinding(KnowledgeIndexActivity target) {
    // Uses the window's decor view as the source, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgeIndexActivity_ViewBinding(KnowledgeIndexActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or has the wrong type; the quoted field
    // name is used in that failure message.
    target.my_sliding_tabs = Utils.findRequiredViewAsType(source, R.id.my_sliding_tabs, "field 'my_sliding_tabs'", TabLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeIndexActivity target = this.target;
    // A second unbind() is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_sliding_tabs = null;
    target.tv_title = null;
    target.my_viewpager = null;
  }
}
