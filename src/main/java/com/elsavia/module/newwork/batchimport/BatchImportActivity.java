/*
 * Shows the device's contacts as a list that is grouped and sorted by the first pinyin letter of
 * each name, and returns the tapped contact's name and phone to the caller. Once READ_CONTACTS is
 * granted, need() starts a worker thread, and getContacts() fills it from a cached JSON string or
 * from the contacts provider. The UI thread then appends the contacts to list, runs setSort() to
 * record each letter's first index in lettes, and refreshes the adapter. The adapter and the
 * scroll listener both use lettes to treat each group's first row as its header, and the side bar
 * jumps to those indices.
 */
package com.elsavia.module.newwork.batchimport;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.requestbean.BatchImportEntity;
import com.elsavia.shared.mvpframe.base.BaseActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtils;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

/*
 * description: 批量导入
 *
 */
@RuntimePermissions
@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class BatchImportActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Built in initView around the same list and lettes objects, so changes to either show up
     * after notifyDataSetChanged.
     */
    private BatchImportAdapter1 adapter;

    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Holds only BatchImportEntity.DataBean items; each reader below casts to that type.
     */
    private List<MultiItemEntity> list = new ArrayList<>();

    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    private InputMethodManager inputMethodManager;
    public ArrayList<String> selectId = new ArrayList<>();
    /**
     * Maps a group letter to the index of its first row in the sorted list, for example {"#":0,
     * "A":1, "B":3} for the letters [#, A, A, B].
     */
    private ArrayMap<String, Integer> lettes = new ArrayMap<String, Integer>();
    private RelativeLayout mSuspensionBar;
    private TextView mSuspensionTv;
    /**
     * The first visible row whose letter the floating bar shows; it starts at 0, so the bar shows
     * the first row's letter after loading.
     */
    private int mCurrentPosition = 0;
    /**
     * The floating bar's height, measured again on each scroll-state change, and used to push the
     * bar up when the next header reaches it.
     */
    private int mSuspensionHeight;
    private StateView stateView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.batch_import_activity_layout);
    }

    private void updateSuspensionBar(int mCurrentPosition) {
        // The caller must keep the index inside list; a row with no letter leaves the old text in
        // place.
        BatchImportEntity.DataBean linkMenEntity = (BatchImportEntity.DataBean) list.get(mCurrentPosition);
        if (linkMenEntity.getFirstChar()!=null)
            mSuspensionTv.setText(linkMenEntity.getFirstChar());
    }

    @Override
    public void initView() {
        super.initView();
        // The state view shows loading while contacts are read and shows the content when they are
        // posted.
        stateView = StateView.inject(this);
        tv_title.setText("通讯录");
        mSuspensionBar = (RelativeLayout) findViewById(R.id.suspension_bar);
        mSuspensionTv = (TextView) findViewById(R.id.tv_time);

        adapter = new BatchImportAdapter1(list,lettes);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(adapter);
        // Keeps a sticky letter bar above the list, which is pushed up by the next group header
        // and relabelled when the first visible row changes.
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                mSuspensionHeight = mSuspensionBar.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 吸顶
                if (adapter.getItemViewType(mCurrentPosition + 1) == BatchImportAdapter1.TYPE_LEVEL_1) {
                    // Applies only when the row after the first visible one starts a new group.
                    // With a bar height of 40 and that row's top at 25, the bar moves to y = -(40
                    // - 25) = -15, so the header appears to push it off the top.
                    View finalitemView = layoutManager.findViewByPosition(mCurrentPosition + 1);
                    if (finalitemView != null) {
                        if (finalitemView.getTop() <= mSuspensionHeight) {
                            mSuspensionBar.setY(-(mSuspensionHeight - finalitemView.getTop()));
                        } else {
                            mSuspensionBar.setY(0);
                        }
                    }
                }
                // When the first visible row changes, the bar goes back to y 0 and takes that
                // row's letter.
                if (mCurrentPosition != layoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = layoutManager.findFirstVisibleItemPosition();
                    mSuspensionBar.setY(0);
                    updateSuspensionBar(mCurrentPosition);
                }
            }
        });
        // Calls need() at once if contacts may be read; otherwise it asks for the permission and
        // goes on in onRequestPermissionsResult.
        BatchImportActivityPermissionsDispatcher.needWithCheck(this);

        //注册右侧字母索引栏的触摸事件
        sideBar.setOnTouchingLetterChangedListener(new OnChooseLetterChangedListener() {
            @Override
            public void onChooseLetter(String letter) {
                // Shows the chosen letter in a large hint while the finger is on the side bar and
                // scrolls to its group; when no letter is chosen, the hint is hidden.
                if (!tv_hint.isShown())
                    tv_hint.setVisibility(View.VISIBLE);
                tv_hint.setText(letter);
                selectRecyclerView(letter);
            }

            @Override
            public void onNoChooseLetter() {
                tv_hint.setVisibility(View.GONE);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter mAdapter, View view, int position) {
                // The adapter registers clicks only on each row's root view, so position indexes
                // straight into list.
                BatchImportEntity.DataBean mlinkMen = (BatchImportEntity.DataBean) list.get(position);
                Intent intent = new Intent();
                intent.putExtra("name", mlinkMen.getClientName());
                intent.putExtra("phone", mlinkMen.getClientPhone());
                // The result code -1 is the value of Activity.RESULT_OK; the caller reads the
                // "name" and "phone" extras.
                setResult(-1, intent);
                finish();
            }
        });
    }

    private void selectRecyclerView(String letter) {
        // "#" scrolls to the top, because "#" sorts before every capital letter. A letter that has
        // no contacts is ignored.
        if (letter.equals("#"))
            rv.scrollToPosition(0);
        else if (lettes.containsKey(letter))
            rv.scrollToPosition(lettes.get(letter));
    }

    public void back(View view) {
        finish();
    }


    /**
     * Runs on a worker thread. Contacts are read here, and filling list and lettes and the adapter
     * refresh are posted to the UI thread.
     */
    private void getContacts() {
        // A non-empty cached string is parsed as a JSON array of DataBean objects, and the
        // provider is then not read at all.
        if (!CommonUtils.isEmpty(PublicData.getContList())) {
            LogUtil.i("getContacts","getContacts  有缓存:" + PublicData.getContList());
            String mListStr = PublicData.getContList();
            JsonParser parser = new JsonParser();
            JsonArray Jarray = parser.parse(mListStr).getAsJsonArray();
            Gson gson = new Gson();
            final ArrayList<BatchImportEntity.DataBean> userBeanList = new ArrayList<>();
            for (JsonElement user : Jarray) {
                //转换成 DataBean 对象
                BatchImportEntity.DataBean userBean = gson.fromJson(user, BatchImportEntity.DataBean.class);
                userBeanList.add(userBean);
            }
            // list, the sort and the adapter are touched only on the UI thread; the parsing above
            // stays on the worker thread.
            runOnUiThread(new Runnable() {
                @Override public void run() {
                    list.addAll(userBeanList);
                    setSort();
                    adapter.notifyDataSetChanged();
                    stateView.showContent();
                    // Guards against an empty result, where list.get(0) would throw in
                    // updateSuspensionBar.
                    if (mCurrentPosition >= 0 && mCurrentPosition < list.size())
                        updateSuspensionBar(mCurrentPosition);
                }
            });
        }else {
            // Reads each contact's id and display name, then queries that contact's phone numbers
            // one contact at a time.
            Uri uri = ContactsContract.Contacts.CONTENT_URI;
            String[] projection = new String[] { ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME };

            Cursor cursor = getContentResolver().query(uri, projection, null, null, null);

            int i = 0;
            final ArrayList<BatchImportEntity.DataBean> contacts = new ArrayList<>();
            // One DataBean is made per phone number, so a contact with two numbers gives two rows
            // and a contact with none gives no row.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // 获取联系人ID
                    Long contactId = cursor.getLong(0);
                    // 获取联系人的Display name
                    String name = cursor.getString(1);
                    // 读取联系人的电话号码的URI
                    Uri phoneDataUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
                    // 读取联系人的电话号码的关联项
                    String[] phoneProjection = new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER };

                    // 根据联系人的_ID（即contactId）查找对应的电话号码的Cursor
                    Cursor phonesCusor = getContentResolver().query(phoneDataUri, phoneProjection,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);

                    // 若游标不为空并有数据
                    if (phonesCusor != null && phonesCusor.moveToFirst()) {
                        do {
                            String phoneNumber = phonesCusor.getString(0);

                            BatchImportEntity.DataBean entity = new BatchImportEntity.DataBean();
                            entity.setClientName(name);


                            // Only the digits are kept: "138 0000 1111" is stored as
                            // "13800001111", and a number with no digit is stored as "".
                            entity.setClientPhone(phoneNumber.replaceAll("\\D", ""));
                            // Each row also carries the current commercial code and user id and
                            // name from PublicData.
                            entity.setCommercialCode(PublicData.getCommercialCode());
                            entity.setAddUserid(PublicData.getUserId());
                            entity.setAddUsername(PublicData.getUserName());
                            contacts.add(entity);

                        } while (phonesCusor.moveToNext());
                    }
                    // The phone cursor is closed for each contact, including when it had no rows.
                    if (phonesCusor != null) {
                        phonesCusor.close();
                    }
                    i++;
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
            // The rows read from the provider are serialized to JSON and stored through
            // PublicData.setContListd before they are shown.
            Gson gson = new Gson();
            String conlist = gson.toJson(contacts);
            PublicData.setContListd(conlist);
            runOnUiThread(new Runnable() {
                @Override public void run() {
                    list.addAll(contacts);
                    setSort();
                    adapter.notifyDataSetChanged();
                    stateView.showContent();
                    if (mCurrentPosition >= 0 && mCurrentPosition < list.size())
                        updateSuspensionBar(mCurrentPosition);
                }
            });
        }
    }

    /**
     * Gives each contact a group letter from the pinyin of the first character of its name, sorts
     * by that letter and records where each letter starts. A null or blank name is grouped
     * under "#".
     */
    private void setSort() {
        /* 取姓名拼音首字母作为分组字母，非字母归入 # */
        for (MultiItemEntity contant : list) {
            // A name is trimmed first, so a name made only of spaces also goes to "#".
            BatchImportEntity.DataBean linkMenEntity = (BatchImportEntity.DataBean) contant;
            String clientName = linkMenEntity.getClientName() == null ? "" : linkMenEntity.getClientName().trim();
            if (clientName.isEmpty()) {
                linkMenEntity.setFirstChar("#");
                continue;
            }
            // Converts only the first character of the name to pinyin and takes the first letter
            // of the first token, in upper case.
            ArrayList<HanZiToPinyin.Token> tokens = HanZiToPinyin.getInstance().get(clientName.substring(0, 1));

            String cahr = tokens.get(0).target.substring(0, 1).toUpperCase().toUpperCase();
            // Letters that CommonUtils.checkFirstHead accepts are kept; any other first character
            // goes to "#".
            if (CommonUtils.checkFirstHead(cahr)) {
                linkMenEntity.setFirstChar(cahr);
            } else {
                linkMenEntity.setFirstChar("#");
            }
        }
        // 按首字母排序
        Collections.sort(list, new Comparator<MultiItemEntity>() {
            @Override
            public int compare(MultiItemEntity o1, MultiItemEntity o2) {
                // Sorting compares the letters as strings, so "#" (35) comes before "A" (65). Rows
                // with the same letter keep their order, because Collections.sort is stable.
                return ((BatchImportEntity.DataBean) o1).getFirstChar().compareTo(((BatchImportEntity.DataBean) o2).getFirstChar());
            }
        });

        // Only the first index of each letter is stored, which gives the header positions that the
        // adapter and the side bar use.
        for (int j = 0; j < list.size(); j++) {
            if (!lettes.containsKey(((BatchImportEntity.DataBean) list.get(j)).getFirstChar())) {
                lettes.put(((BatchImportEntity.DataBean)list.get(j)).getFirstChar(), j);
            }
        }
    }

    /**
     * 隐藏输入法
     */
    private void hideKeyboard() {
        // The keyboard is hidden only when the window's soft input mode is not already set to
        // hidden and some view has focus.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            View v = getCurrentFocus();
            if (v != null) inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @NeedsPermission(Manifest.permission.READ_CONTACTS)
    void need() {
        try {
            // Loading is shown before the thread starts; getContacts posts showContent when it is
            // done.
            stateView.showLoading();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    getContacts();
                }
            }).start();
        } catch (Exception e) {
            // Reached only if starting the thread throws; a failure inside getContacts does not
            // reach this handler.
            stateView.showContent();
        }
    }


    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so that a grant runs need() and a permanent denial runs noask().
        BatchImportActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnNeverAskAgain(Manifest.permission.READ_CONTACTS)
    void noask () {
        // Called when the user has denied the permission with "don't ask again"; the toast tells
        // them to turn it on in the system settings.
        ToastUtils.onInfoShowToast("请到设置-应用权限管理中开启读取联系人信息权限");
    }
}
