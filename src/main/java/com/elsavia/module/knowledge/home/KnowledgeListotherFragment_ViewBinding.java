/*
 * Butter Knife binding for KnowledgeListotherFragment: it finds knowledgeListView, tv_select and
 * searchEt in the source view and sends clicks on tv_select and searchTv to isClick through
 * debounced listeners. unbind clears the fields and listeners, and may run only once.
 */
package com.elsavia.module.knowledge.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;

public class KnowledgeListotherFragment_ViewBinding implements Unbinder {
  private KnowledgeListotherFragment target;

  /**
   * Kept only so unbind can remove the tv_select click listener.
   */
  private View view2131298323;

  /**
   * The searchTv view, which has no field in the fragment; kept for unbind.
   */
  private View view2131297583;

  @UiThread
  public KnowledgeListotherFragment_ViewBinding(final KnowledgeListotherFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, naming the field or method from the
    // description string.
    target.knowledgeListView = Utils.findRequiredViewAsType(source, R.id.knowledgeListView, "field 'knowledgeListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tv_select' and method 'isClick'");
    target.tv_select = Utils.castView(view, R.id.tv_select, "field 'tv_select'", TextView.class);
    view2131298323 = view;
    // DebouncingOnClickListener drops rapid repeated clicks before calling isClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.searchTv, "method 'isClick'");
    view2131297583 = view;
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
    KnowledgeListotherFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.knowledgeListView = null;
    target.tv_select = null;
    target.searchEt = null;

    view2131298323.setOnClickListener(null);
    view2131298323 = null;
    view2131297583.setOnClickListener(null);
    view2131297583 = null;
  }
}
