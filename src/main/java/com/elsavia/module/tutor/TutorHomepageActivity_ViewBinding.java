/*
 * Fills TutorHomepageActivity's @BindView fields from a view hierarchy and clears them again on
 * unbind. ButterKnife.bind(activity) reaches the one-argument constructor, which delegates to the
 * two-argument one with the window's decor view as the lookup root. The constructor and unbind
 * each list the same fields, so adding or removing a @BindView field in the activity needs a
 * matching line in both.
 */
package com.elsavia.module.tutor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsavia.R;
import com.elsavia.shared.widget.NoScrollViewPager;
import com.elsavia.shared.widget.imageviewall.CircleImageView;
import com.elsavia.shared.widget.imageviewall.RatioImageView;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.youth.banner.Banner;

/**
 * Holds the bound activity until unbind, which clears this reference as well as the view fields.
 */
public class TutorHomepageActivity_ViewBinding implements Unbinder {
    private TutorHomepageActivity target;

    @UiThread
    public TutorHomepageActivity_ViewBinding(TutorHomepageActivity target) {
        // Searching from the decor view makes the whole window the lookup root, toolbar included.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TutorHomepageActivity_ViewBinding(TutorHomepageActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is not found under source or the view is not of the given
        // class; the quoted string names the field in that error.
        target.my_viewpager = Utils.findRequiredViewAsType(source, R.id.my_viewpager, "field 'my_viewpager'", NoScrollViewPager.class);
        target.my_sliding_tabs = Utils.findRequiredViewAsType(source, R.id.my_sliding_tabs, "field 'my_sliding_tabs'", TabLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_person = Utils.findRequiredViewAsType(source, R.id.iv_person, "field 'iv_person'", CircleImageView.class);
        target.shineButton = Utils.findRequiredViewAsType(source, R.id.po_image0, "field 'shineButton'", ShineButton.class);
        // Ids and field names cross over here: R.id.top_banner fills ratioImageView and
        // R.id.banner fills top_banner, as the activity's annotations declare.
        target.ratioImageView = Utils.findRequiredViewAsType(source, R.id.top_banner, "field 'ratioImageView'", RatioImageView.class);
        target.top_banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'top_banner'", Banner.class);
        target.app_bars = Utils.findRequiredViewAsType(source, R.id.app_bars, "field 'app_bars'", AppBarLayout.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_right_img = Utils.findRequiredViewAsType(source, R.id.tv_right_img, "field 'tv_right_img'", TextView.class);
        target.ll_right_img = Utils.findRequiredViewAsType(source, R.id.ll_right_img, "field 'll_right_img'", LinearLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TutorHomepageActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field means the activity no longer references its views after unbind.
        target.my_viewpager = null;
        target.my_sliding_tabs = null;
        target.tv_title = null;
        target.iv_person = null;
        target.shineButton = null;
        target.ratioImageView = null;
        target.top_banner = null;
        target.app_bars = null;
        target.collapsingToolbarLayout = null;
        target.toolbar = null;
        target.tv_right_img = null;
        target.ll_right_img = null;
        target.tv_name = null;
        target.tv_position = null;
    }
}
