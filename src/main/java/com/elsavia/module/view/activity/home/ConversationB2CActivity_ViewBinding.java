/*
 * Connects the eleven @BindView fields of ConversationB2CActivity to the views found by their ids,
 * and clears them again on unbind. findRequiredViewAsType throws with the given description naming
 * the field when an id is missing or the view has a different type. unbind nulls every field and
 * this.target. A second unbind throws IllegalStateException, and any code that touches the fields
 * after unbind sees null.
 */
package com.elsavia.module.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elsavia.R;
import com.elsavia.module.view.widget.NoScrollViewPager;
import com.elsavia.module.view.widget.StateButton;

public class ConversationB2CActivity_ViewBinding implements Unbinder {
  private ConversationB2CActivity target;

  @UiThread
  public ConversationB2CActivity_ViewBinding(ConversationB2CActivity target) {
    // Searches the activity's whole window, starting at the decor view, so it only works after
    // setContentView has added the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConversationB2CActivity_ViewBinding(ConversationB2CActivity target, View source) {
    this.target = target;

    // All lookups run in the constructor, so binding fails at once if any of the eleven views is
    // missing.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.emotionVoice = Utils.findRequiredViewAsType(source, R.id.emotion_voice, "field 'emotionVoice'", ImageView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.voiceText = Utils.findRequiredViewAsType(source, R.id.voice_text, "field 'voiceText'", TextView.class);
    target.emotionButton = Utils.findRequiredViewAsType(source, R.id.emotion_button, "field 'emotionButton'", ImageView.class);
    target.photo_button = Utils.findRequiredViewAsType(source, R.id.photo_button, "field 'photo_button'", ImageView.class);
    target.emotionAdd = Utils.findRequiredViewAsType(source, R.id.emotion_add, "field 'emotionAdd'", ImageView.class);
    target.emotionSend = Utils.findRequiredViewAsType(source, R.id.emotion_send, "field 'emotionSend'", StateButton.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.emotionLayout = Utils.findRequiredViewAsType(source, R.id.emotion_layout, "field 'emotionLayout'", RelativeLayout.class);
    // The iv_message view becomes ivBack, which the activity wires to finish().
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationB2CActivity target = this.target;
    // Guards against a repeated unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that reads these fields gets null.
    target.mRv = null;
    target.emotionVoice = null;
    target.editText = null;
    target.voiceText = null;
    target.emotionButton = null;
    target.photo_button = null;
    target.emotionAdd = null;
    target.emotionSend = null;
    target.viewpager = null;
    target.emotionLayout = null;
    target.ivBack = null;
  }
}
