/*
 * Drives the chat screen's input bar through a builder: with creates it for an activity, the set
 * and bindTo calls attach views and listeners, and build sets the starting state. Touches on the
 * list or the input, the emoji and add buttons, and text changes all go through togglePanel,
 * hideEmotionLayout, hideSoftInput and updateSendButton, which keep the panel and the keyboard
 * from being open together. sendText builds a single-conversation text message for mTargetUserId,
 * fills a MessageInfo and posts it on mRxManager from the send callback; the screen subscribes
 * through getRxManager.
 */
package com.elsavia.module.view.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.elsavia.module.bean.normalbean.MessageInfo;
import com.elsavia.shared.mvpframe.rx.RxManager;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.CropUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

/**
 * The input bar of the chat screen. It switches between the keyboard and the panel below the
 * input (page 0 emoji, page 1 more functions), shows the send button while there is text, sends
 * the text to the target user and, once it is sent or has failed, posts it as
 * "add_send_message" on its RxManager, for the screen to add to the list.
 */
public class EmotionInputDetector {
    private static final String TAG = "EmotionInputDetector";
    /**
     * The app key passed with the target user id when sendText creates the single conversation.
     */
    private static final String APP_KEY = "YOUR_JMESSAGE_APP_KEY";

    private final Activity mActivity;
    private final InputMethodManager mInputManager;
    /**
     * Created with the detector and returned by getRxManager, so the screen and this class share
     * one bus for "add_send_message".
     */
    private final RxManager mRxManager = new RxManager();
    private View mEmotionLayout;
    private ViewPager mViewPager;
    private EditText mEditText;
    private View mAddButton;
    private View mSendButton;
    /**
     * Starts empty, which makes sendText return without sending until setTargetUserId is called.
     */
    private String mTargetUserId = "";

    /**
     * Private, so instances come from with; the input method manager is looked up once here.
     */
    private EmotionInputDetector(Activity activity) {
        mActivity = activity;
        mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static EmotionInputDetector with(Activity activity) {
        return new EmotionInputDetector(activity);
    }

    public EmotionInputDetector setEmotionView(View emotionView) {
        mEmotionLayout = emotionView;
        return this;
    }

    public EmotionInputDetector setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        return this;
    }

    /** A touch on the message list closes the panel and the keyboard. */
    public EmotionInputDetector bindToContent(View contentView) {
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN acts, so one gesture closes the panel and keyboard once rather
                // than on every move event.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideEmotionLayout(false);
                    hideSoftInput();
                }
                // Returning false leaves the touch unconsumed, so the list still scrolls and
                // handles taps.
                return false;
            }
        });
        return this;
    }

    public EmotionInputDetector bindToEditText(EditText editText) {
        mEditText = editText;
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts on ACTION_UP only while the panel is open: the panel closes and the
                // keyboard takes its place. With the panel closed, the touch is left to the
                // EditText alone.
                if (event.getAction() == MotionEvent.ACTION_UP && isEmotionShown()) {
                    hideEmotionLayout(true);
                }
                // Not consuming the touch lets the EditText still place the cursor and take focus.
                return false;
            }
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit, including the clear in sendText, so the send and add
                // buttons follow the text.
                updateSendButton();
            }
        });
        return this;
    }

    public EmotionInputDetector bindToEmotionButton(View emotionButton) {
        emotionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePanel(0);
            }
        });
        return this;
    }

    public EmotionInputDetector bindToAddButton(View addButton) {
        mAddButton = addButton;
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePanel(1);
            }
        });
        return this;
    }

    public EmotionInputDetector bindToSendButton(View sendButton) {
        mSendButton = sendButton;
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        return this;
    }

    public EmotionInputDetector bindToPhotoButton(View photoButton) {
        photoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen receives the picked picture as request 2, crops it and hands the
                // result back through bindToSendPhoto.
                CropUtils.selectPitcher(mActivity);
            }
        });
        return this;
    }

    /**
     * Call after the bind calls: views bound later keep the visibility their layout gave them
     * until the text next changes.
     */
    public EmotionInputDetector build() {
        if (mEmotionLayout != null) {
            mEmotionLayout.setVisibility(View.GONE);
        }
        updateSendButton();
        return this;
    }

    public RxManager getRxManager() {
        return mRxManager;
    }

    public void setTargetUserId(String targetUserId) {
        mTargetUserId = targetUserId;
    }

    /** Closes the panel; with showSoftInput the keyboard opens in its place. */
    public void hideEmotionLayout(boolean showSoftInput) {
        if (mEmotionLayout != null) {
            mEmotionLayout.setVisibility(View.GONE);
        }
        if (showSoftInput && mEditText != null) {
            // Focus comes first because the input method shows the keyboard only for the focused
            // view.
            mEditText.requestFocus();
            mInputManager.showSoftInput(mEditText, 0);
        }
    }

    public void hideSoftInput() {
        if (mEditText != null) {
            // Uses the EditText's window token; before bindToEditText this does nothing.
            mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    /** Sends a cropped picture. The chat service here carries text only, so the user is told. */
    public void bindToSendPhoto(String path) {
        LogUtil.w(TAG, "picture messages are not carried: " + path);
        ToastUtil.error("暂不支持发送图片");
    }

    private boolean isEmotionShown() {
        return mEmotionLayout != null && mEmotionLayout.getVisibility() == View.VISIBLE;
    }

    /** Opens the panel at the page, or closes it when that page is already open. */
    private void togglePanel(int page) {
        // With the panel open on page 0, the emoji button closes it and opens the keyboard, while
        // the add button switches the open panel to page 1.
        if (isEmotionShown() && mViewPager != null && mViewPager.getCurrentItem() == page) {
            hideEmotionLayout(true);
            return;
        }
        // The keyboard is hidden before the panel shows, so the two never take the screen
        // together.
        hideSoftInput();
        if (mViewPager != null) {
            mViewPager.setCurrentItem(page);
        }
        if (mEmotionLayout != null) {
            mEmotionLayout.setVisibility(View.VISIBLE);
        }
    }

    private void updateSendButton() {
        // Trimmed, so text of only spaces counts as empty: "  " shows the add button and hides
        // send.
        boolean hasText = mEditText != null && !CommonUtils.isEmpty(mEditText.getText().toString().trim());
        if (mSendButton != null) {
            // Send and add always take opposite states, so exactly one of them shows when both are
            // bound.
            mSendButton.setVisibility(hasText ? View.VISIBLE : View.GONE);
        }
        if (mAddButton != null) {
            mAddButton.setVisibility(hasText ? View.GONE : View.VISIBLE);
        }
    }

    private void sendText() {
        String text = mEditText.getText().toString().trim();
        // An empty input or no target user ends the send with nothing created or cleared.
        if (CommonUtils.isEmpty(text) || CommonUtils.isEmpty(mTargetUserId)) {
            return;
        }
        // The message is created here, but it is only sent after its completion callback is set
        // below.
        final Message message = Conversation.createSingleConversation(mTargetUserId, APP_KEY)
                .createSendMessage(new TextContent(text));
        final MessageInfo messageInfo = new MessageInfo();
        messageInfo.setType(2);
        messageInfo.setContentType(ContentType.text);
        messageInfo.setTextContent(text);
        messageInfo.setHeaderUrl(PublicData.getUserPath());
        messageInfo.setCreateMessageTime(message.getCreateTime());
        // The row is added once the service has answered, with the state it ended in.
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                // The callback runs on success and on failure alike; the row records the message's
                // final status and server id, so the screen can mark a failed send.
                messageInfo.setSendState(message.getStatus());
                messageInfo.setMsgId(message.getServerMessageId());
                mRxManager.post("add_send_message", messageInfo);
            }
        });
        JMessageClient.sendMessage(message);
        // The input clears right after the send is issued, without waiting for the answer, and the
        // clear in turn hides send and shows add.
        mEditText.setText("");
    }
}
