/*
 * Connects AddTutorPitcherActivity's six annotated view fields to views under a root and routes
 * clicks from four of them to isClick. iv_person and the three background views get debouncing
 * click listeners and are also kept in fields for unbind. tv_title and iv_person_c are only looked
 * up, so no listener is attached to them. unbind nulls every field on the activity, removes the
 * four listeners and may succeed only once.
 */
package com.elsavia.module.tutor.addtutor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elsavia.R;
import com.elsavia.shared.widget.imageviewall.CircleImageView;
import com.elsavia.shared.widget.imageviewall.RatioImageView;

public class AddTutorPitcherActivity_ViewBinding implements Unbinder {
  private AddTutorPitcherActivity target;

  private View view2131296923;

  private View view2131296925;

  private View view2131296926;

  private View view2131296927;

  @UiThread
  public AddTutorPitcherActivity_ViewBinding(AddTutorPitcherActivity target) {
    // Uses the decor view as the root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTutorPitcherActivity_ViewBinding(final AddTutorPitcherActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, with the
    // description string in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The lookup and the cast are split so that one view object is both assigned to the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_person, "field 'iv_person' and method 'isClick'");
    target.iv_person = Utils.castView(view, R.id.iv_person, "field 'iv_person'", ImageView.class);
    view2131296923 = view;
    // Debounced so that a double tap does not launch two image pickers for the same slot.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    // Bound without a listener, which matches the click id list on isClick.
    target.iv_person_c = Utils.findRequiredViewAsType(source, R.id.iv_person_c, "field 'iv_person_c'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_person_b1, "field 'iv_person_b1' and method 'isClick'");
    target.iv_person_b1 = Utils.castView(view, R.id.iv_person_b1, "field 'iv_person_b1'", RatioImageView.class);
    view2131296925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_person_b2, "field 'iv_person_b2' and method 'isClick'");
    target.iv_person_b2 = Utils.castView(view, R.id.iv_person_b2, "field 'iv_person_b2'", RatioImageView.class);
    view2131296926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_person_b3, "field 'iv_person_b3' and method 'isClick'");
    target.iv_person_b3 = Utils.castView(view, R.id.iv_person_b3, "field 'iv_person_b3'", RatioImageView.class);
    view2131296927 = view;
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
    AddTutorPitcherActivity target = this.target;
    // Nulling target right after this check makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_person = null;
    target.iv_person_c = null;
    target.iv_person_b1 = null;
    target.iv_person_b2 = null;
    target.iv_person_b3 = null;

    // Every stored view drops its listener before its reference is cleared, so no view keeps a
    // callback into the finished activity.
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131296926.setOnClickListener(null);
    view2131296926 = null;
    view2131296927.setOnClickListener(null);
    view2131296927 = null;
  }
}
