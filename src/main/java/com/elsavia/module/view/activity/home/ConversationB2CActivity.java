/*
 * Runs a one-to-one chat screen with a single target user over JMessage. It loads the stored
 * history and appends messages that arrive online, offline or in a refresh, as well as messages
 * posted by the input panel. Each path turns a JMessage Message into a MessageInfo: type 2 for the
 * current user with their avatar path, or type 1 for the target with the target icon. The result
 * is added to the shared messages list, the adapter is given that list again, and the view scrolls
 * to the end. The EmotionInputDetector built in initWidget drives the input panel and gets the
 * target id in initData. Cropped photos from onActivityResult are handed to the detector.
 */
package com.elsavia.module.view.activity.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.event.ConversationRefreshEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.elsavia.R;
import com.elsavia.module.bean.normalbean.MessageInfo;
import com.elsavia.module.contract.home.ConversationB2CContract;
import com.elsavia.module.model.home.ConversationB2CModel;
import com.elsavia.module.presenter.home.ConversationB2CPresenter;
import com.elsavia.module.view.adapter.ChatAdapter;
import com.elsavia.module.view.adapter.CommonFragmentPagerAdapter;
import com.elsavia.module.view.fragment.home.ChatEmotionFragment;
import com.elsavia.module.view.fragment.home.ChatFunctionFragment;
import com.elsavia.module.view.widget.EmotionInputDetector;
import com.elsavia.module.view.widget.NoScrollViewPager;
import com.elsavia.module.view.widget.StateButton;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.mvpframe.rx.RxManager;
import com.elsavia.shared.util.CropUtils;
import com.elsavia.shared.util.GlobalOnItemClickManagerUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.google.gson.Gson;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.functions.Action1;

public class ConversationB2CActivity extends BaseFrameActivity<ConversationB2CPresenter, ConversationB2CModel> implements
        ConversationB2CContract.View {

    private static final String TAG = ConversationB2CActivity.class.getSimpleName();

    @BindView(R.id.rv)
    RecyclerView mRv;

    @BindView(R.id.emotion_voice)
    ImageView emotionVoice;

    @BindView(R.id.edit_text)
    EditText editText;

    @BindView(R.id.voice_text)
    TextView voiceText;

    @BindView(R.id.emotion_button)
    ImageView emotionButton;

    @BindView(R.id.photo_button)
    ImageView photo_button;

    @BindView(R.id.emotion_add)
    ImageView emotionAdd;

    @BindView(R.id.emotion_send)
    StateButton emotionSend;

    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;

    @BindView(R.id.emotion_layout)
    RelativeLayout emotionLayout;

    @BindView(R.id.iv_message)
    ImageView ivBack;

    private ChatEmotionFragment chatEmotionFragment;
    private ChatFunctionFragment chatFunctionFragment;
    /**
     * The single backing list for chatAdapter: every path appends here and passes this same list
     * to setNewData.
     */
    private ArrayList<MessageInfo> messages = new ArrayList<>();
    private ArrayList<Fragment> fragments;
    private ChatAdapter chatAdapter;
    private CommonFragmentPagerAdapter adapter;
    private EmotionInputDetector mDetector;
    /**
     * Read once when the activity is constructed; any message whose sender id equals it is shown
     * as the current user's own (type 2).
     */
    private String conversationUserId = PublicData.getUserId();
    /**
     * initData overwrites this from the intent, and the later equals calls on it need that value
     * to be non-null.
     */
    private String conversationTargetUserId = "";
    private String conversationTargetIcon = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversationb2c);
        // Must follow setContentView so the @BindView fields can find their views, which
        // initWidget uses.
        ButterKnife.bind(this);
        // Paired with unRegisterEventReceiver in onDestroy. The onEventMainThread methods below are
        // only delivered while this registration holds.
        JMessageClient.registerEventReceiver(this);//注册消息接受
    }

    @Override
    public void initView() {
        super.initView();
        // initListener and initData dereference chatAdapter and mDetector, so they need this to
        // have run first.
        initWidget();
        initPermission();
    }

    private void initWidget() {

        // The emotion fragment is page 0 and the function fragment page 1; setCurrentItem(0) opens
        // on the emotion page.
        fragments = new ArrayList<>();

        chatEmotionFragment = new ChatEmotionFragment();
        fragments.add(chatEmotionFragment);

        chatFunctionFragment = new ChatFunctionFragment();
        fragments.add(chatFunctionFragment);

        adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(0);

        // Ties the panel, pager, list, edit text and buttons together; its target id is only set
        // later, in initData.
        mDetector = EmotionInputDetector.with(this)
                .setEmotionView(emotionLayout)
                .setViewPager(viewpager)
                .bindToContent(mRv)
                .bindToEditText(editText)
                .bindToEmotionButton(emotionButton)
                .bindToAddButton(emotionAdd)
                .bindToSendButton(emotionSend)
                .bindToPhotoButton(photo_button)
                .build();

        GlobalOnItemClickManagerUtils globalOnItemClickListener = GlobalOnItemClickManagerUtils.getInstance(this);
        globalOnItemClickListener.attachToEditText(editText);

        chatAdapter = new ChatAdapter(messages);
        RecyclerViewHelper.initRecyclerViewV(this, mRv, chatAdapter);

        mRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // When a scroll settles, the whole list is rebound.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        chatAdapter.notifyDataSetChanged();
                        break;
                    // Starting a drag hides both the emotion panel and the soft keyboard.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        mDetector.hideEmotionLayout(false);
                        mDetector.hideSoftInput();
                        break;
                }
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        chatAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // Messages sent from the detector come back over its RxManager under the
        // "add_send_message" key; with no manager, they are never appended.
        RxManager rxManager = mDetector.getRxManager();
        if (rxManager != null) {
            rxManager.on("add_send_message", new Action1<Object>() {
                @Override
                public void call(Object s) {
                    if (s != null) {
                        LogUtil.d(TAG, "rxManager 接收到了消息");
                        // The payload is cast to MessageInfo, so anything else posted on this key
                        // throws; null payloads are skipped.
                        MessageInfo messageInfo = (MessageInfo) s;
                        messages.add(messageInfo);
                        chatAdapter.setNewData(messages);
                        LogUtil.d(TAG, "rxManager 接收到了消息=" + messages.get(messages.size() - 1).getTextContent());
                        // Jumps without animation to the newest row, index size - 1.
                        mRv.scrollToPosition(chatAdapter.getItemCount() - 1);
                    }
                }
            });
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Either extra can be absent, which leaves the field null.
        conversationTargetUserId = getIntent().getStringExtra("targetUserId");
        conversationTargetIcon = getIntent().getStringExtra("companyIcon");


        // Creates the local single conversation with the target before initLoad reads it back.
        Conversation.createSingleConversation(conversationTargetUserId, "YOUR_JMESSAGE_APP_KEY");
        LogUtil.d(TAG, "conversationTargetUserId=" + conversationTargetUserId);

        mDetector.setTargetUserId(conversationTargetUserId);

    }

    @Override
    public void initLoad() {
        super.initLoad();

        LogUtil.d(TAG, "conversationTargetUserId=" + conversationTargetUserId);


        JMessageClient.enterSingleConversation(conversationTargetUserId, "YOUR_JMESSAGE_APP_KEY");

        // Returns null when no conversation exists, and then nothing is loaded.
        Conversation conversation = JMessageClient.getSingleConversation(conversationTargetUserId, "YOUR_JMESSAGE_APP_KEY");

        Gson gson = new Gson();
        if (conversation != null) {

            List<Message> allMessage = conversation.getAllMessage();
            if (allMessage != null && allMessage.size() > 0) {

                for (int i = 0; i < allMessage.size(); i++) {
                    LogUtil.d(TAG, "接收到聊天记录" + String.valueOf(allMessage.get(i)) + "\n");

                    Message msg = allMessage.get(i);
                    MessageInfo messageInfo = new MessageInfo();

                    messageInfo.setContentType(msg.getContentType());

                    // Only text content is copied; other content types keep just their type and
                    // have no text.
                    if (msg.getContentType().name().equals(ContentType.text.name())) {
                        TextContent textContent = (TextContent) msg.getContent();
                        messageInfo.setTextContent(textContent.getText());
                    }

                    messageInfo.setSendState(msg.getStatus());
                    // A message from neither the current user nor the target is still added, but
                    // without a type or header URL.
                    if (conversationUserId.equals(msg.getFromID())) {//当前账户发送的消息
                        messageInfo.setType(2);
                        messageInfo.setHeaderUrl(PublicData.getUserPath());
                    } else if (conversationTargetUserId.equals(msg.getFromID())) {
                        messageInfo.setType(1);
                        messageInfo.setHeaderUrl(conversationTargetIcon);
                    }

                    messageInfo.setCreateMessageTime(msg.getCreateTime());
                    messageInfo.setMsgId(msg.getServerMessageId());

                    messages.add(messageInfo);

                }

                // Set once after the loop, not once per message.
                chatAdapter.setNewData(messages);
                mRv.scrollToPosition(chatAdapter.getItemCount() - 1);

            }

        }
    }

    /**
     * Called on the main thread for each online message while registered. Only a message from the
     * target is added, as coming from the target.
     */
    public void onEventMainThread(MessageEvent messageEvent) {
        LogUtil.D(TAG, "接收到了在线消息：");
        Message msg = messageEvent.getMessage();

        // The log lines below run for every message, whoever sent it.
        if (conversationTargetUserId.equals(msg.getFromID())) {
            updateAllMessages(msg);
        }

        LogUtil.D(TAG,"目标：" + msg.getFromUser().getUserName() + "发送在线消息：" + msg.getContent());
        System.out.println(String.format(Locale.SIMPLIFIED_CHINESE, "收到一条来自%s的在线消息。\n","目标：" + msg.getFromUser().getUserName() + "发送消息：" + msg.getContent()));
    }

    /**
     * Offline messages go through the list overload, so the current user's own messages appear as
     * type 2 and other senders are dropped. Unlike the refresh handler, this appends without
     * clearing.
     */
    public void onEventMainThread(OfflineMessageEvent event) {
        LogUtil.D(TAG,"接收到了离线消息：");
        List<Message> newMessages = event.getOfflineMessageList();

        updateAllMessages(newMessages);

    }

    /**
     * When the refreshed conversation is this chat's, its messages replace the list. Then logs its
     * target id and the reason.
     */
    public void onEventMainThread(ConversationRefreshEvent event) {//消息列表刷新事件，调用更新消息列表
        Conversation conv = event.getConversation();
        List<Message> allMessages = conv.getAllMessage();

        // The refresh returns the whole history, so the list is cleared first; otherwise the
        // existing messages would be listed twice.
        if (conversationTargetUserId.equals(conv.getTargetId())) {
            messages.clear();
            updateAllMessages(allMessages);
        }

        ConversationRefreshEvent.Reason reason = event.getReason();
        System.out.println(String.format(Locale.SIMPLIFIED_CHINESE, "收到ConversationRefreshEvent事件,待刷新的会话是%s.\n", conv.getTargetId()));
        System.out.println("事件发生的原因 : " + reason);
    }

    /**
     * Always marks the message as the target's (type 1, target icon), whoever sent it, so callers
     * must filter by sender. Unlike the list overload, it refreshes and scrolls for each message.
     */
    private void updateAllMessages(Message msg) {
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setHeaderUrl(conversationTargetIcon);
        messageInfo.setSendState(msg.getStatus());
        messageInfo.setMsgId(msg.getServerMessageId());
        messageInfo.setContentType(msg.getContentType());
        if (msg.getContentType().name().equals(ContentType.text.name())) {
            TextContent textContent = (TextContent) msg.getContent();
            messageInfo.setTextContent(textContent.getText());
        }
        messageInfo.setType(1);
        messageInfo.setCreateMessageTime(msg.getCreateTime());
        messages.add(messageInfo);
        chatAdapter.setNewData(messages);

        // Animates to the last row, unlike the instant scrollToPosition used in initLoad.
        mRv.getLayoutManager().smoothScrollToPosition(mRv, null, chatAdapter.getItemCount() - 1);
    }

    /**
     * Maps a list of messages by sender, as initLoad does; messages from any other sender are left
     * out. The adapter refresh and the scroll happen once, after the loop.
     */
    private void updateAllMessages(List<Message> allMessages) {
        // allMessages must be non-null. An empty list adds nothing but still re-sets the adapter
        // and scrolls.
        for (int i = 0; i < allMessages.size(); i++) {
            Message msg = allMessages.get(i);
            MessageInfo messageInfo = new MessageInfo();
            if (conversationUserId.equals(msg.getFromID())) {
                messageInfo.setType(2);
                messageInfo.setHeaderUrl(PublicData.getUserPath());
            } else if (conversationTargetUserId.equals(msg.getFromID())) {
                messageInfo.setType(1);
                messageInfo.setHeaderUrl(conversationTargetIcon);
            } else {
                // Skips the shared field copy below, so an unknown sender never reaches the list.
                continue;
            }
            messageInfo.setSendState(msg.getStatus());
            messageInfo.setMsgId(msg.getServerMessageId());
            messageInfo.setContentType(msg.getContentType());
            if (msg.getContentType().name().equals(ContentType.text.name())) {
                TextContent textContent = (TextContent) msg.getContent();
                messageInfo.setTextContent(textContent.getText());
            }
            messageInfo.setCreateMessageTime(msg.getCreateTime());
            messages.add(messageInfo);
        }
        chatAdapter.setNewData(messages);

        mRv.getLayoutManager().smoothScrollToPosition(mRv, null, chatAdapter.getItemCount() - 1);
    }


    @Override
    public void onRequestStart(String requestType) {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to this destroyed activity; the next two calls leave the
        // conversation and log the JMessage user out, so closing this screen ends the session.
        JMessageClient.unRegisterEventReceiver(this);
        JMessageClient.exitConversation();
        JMessageClient.logout();
    }


    /**
     * Request code for the storage permission request.
     */
    final int REQUEST_WRITE = 1;

    private void initPermission() {
        // Runtime permission checks apply only from API 23; below that the permission is granted
        // at install. Both branches make the same request whether or not a rationale should be
        // shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断保存到SD卡的权限是否已经授权
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission
                    .WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //权限没有授权,执行权限申请
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest
                        .permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest
                            .permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE);
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest
                            .permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE);
                }
            }
        }
    }


    /**
     * Path of the last cropped image. It stays null until a crop succeeds, and requestCode 3 sends
     * it again.
     */
    private String headPicPath = null;

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        LogUtil.w("PersonSetActivity", "requestCode  PersonSetActivity:" + requestCode);
        // Request 2 carries the chosen image as a "uri" string extra, and a missing extra makes
        // Uri.parse receive null. The crop result returns with UCrop.REQUEST_CROP.
        if (resultCode == RESULT_OK && requestCode == 2) {//回调图库
            if (data != null) {
                String uri = data.getStringExtra("uri");
                Uri u = Uri.parse(uri);
                LogUtil.i("picpath", "headPicPath uri:" + uri);
                CropUtils.startCrop(this, u, true, 1, 1, "headImg.jpg");
            }
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {//回调裁剪
            // UCrop.getOutput reads the cropped file's Uri from the result intent; its path is
            // stored and handed to the detector.
            final Uri resultUri = UCrop.getOutput(data);
            headPicPath = resultUri.getPath();

            mDetector.bindToSendPhoto(headPicPath);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            ToastUtil.error("遇到点小错误，剪裁失败了~");
        } else if (requestCode == 3) {
            try {
                LogUtil.w("PersonSetActivity", "requestCode  mHeadImageView:" + headPicPath);
                mDetector.bindToSendPhoto(headPicPath);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.w("PersonSetActivity", "requestCode  Exception:" + e
                        .toString());
            }
        }
        // Called last so the base class and attached fragments still receive every result.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
