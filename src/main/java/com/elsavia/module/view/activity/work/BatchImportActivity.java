/*
 * Shows the device's contacts as a selectable, searchable list and submits the chosen ones for
 * bulk import. initView builds the adapter over list and asks for READ_CONTACTS. Once the
 * permission is held, needConteacts shows a loading state and runs getContacts on a new thread.
 * getContacts reads a cached JSON copy or queries the contacts provider, then appends the result
 * to list on the UI thread. Taps and the select-all control keep selectList and selectId in step,
 * keyed by phone number. Committing sends selectList to the presenter, and a successful reply in
 * loadData returns RESULT_OK and closes the screen.
 */
package com.elsavia.module.view.activity.work;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsavia.R;
import com.elsavia.module.bean.requestbean.BatchImportEntity;
import com.elsavia.module.customer.CustomerContract;
import com.elsavia.module.customer.CustomerModel;
import com.elsavia.module.customer.CustomerPresenter;
import com.elsavia.module.view.adapter.BatchImportAdapter;
import com.elsavia.shared.callback.ListUtilsHook;
import com.elsavia.shared.mvpframe.base.BaseFrameActivity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.ListUtils;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.util.PublicData;
import com.elsavia.shared.util.ToastUtil;
import com.elsavia.shared.widget.StateView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * The annotation pairs with BatchImportActivityPermissionsDispatcher, which calls needConteacts
 * only while the contacts permission is held.
 */
@RuntimePermissions
public class BatchImportActivity extends BaseFrameActivity<CustomerPresenter, CustomerModel> implements CustomerContract.View{

    /**
     * Assigned in initListener and used only by hideKeyboard.
     */
    private InputMethodManager inputMethodManager;
    private StateView mStateView;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.tv_all_select)
    TextView tv_all_select;
    @BindView(R.id.tv_clean)
    TextView tv_clean;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_select_count)
    TextView tv_select_count;

    /**
     * The full contact list and the adapter's initial data. It is only added to on the UI thread,
     * and filtering hands the adapter a new list instead of shrinking this one.
     */
    private List<BatchImportEntity.DataBean> list = new ArrayList<>();
    /**
     * Selected beans and their phone numbers, kept as parallel lists. Every add and every clear
     * below touches both lists.
     */
    private List<BatchImportEntity.DataBean> selectList = new ArrayList<>();
    public ArrayList<String> selectId = new ArrayList<>();
    private BatchImportAdapter adapter;
    /**
     * True only right after select-all. Deselecting any single entry clears it and resets the
     * select-all icon.
     */
    private boolean allSelect = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.batchimport_activity_layout);
    }

    @Override
    public void initView() {
        super.initView();
        // StateView is injected before the permission check because needConteacts calls
        // showLoading on it. initListener also dereferences the adapter created here, so it
        // depends on this method having run first.
        mStateView = StateView.inject(this);
        tv_title.setText("通讯录批量导入");
        adapter = new BatchImportAdapter(R.layout.batchimport_adapter_layout, list);
        RecyclerViewHelper.initRecyclerViewV(this,rv,adapter);
        // Either calls needConteacts at once or requests the permission. The answer to a request
        // comes back through onRequestPermissionsResult.
        BatchImportActivityPermissionsDispatcher.needConteactsWithCheck(this);
    }

    @NeedsPermission({Manifest.permission.READ_CONTACTS})
    void needConteacts() {
        mStateView.showLoading();
        // Contact loading runs off the main thread. getContacts posts its own result back, so
        // nothing here waits for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                getContacts();
            }
        }).start();
    }

    private void getContacts(){
        // Results collect in this local list instead of list, so the adapter's data is never
        // touched from the worker thread.
        final ArrayList<BatchImportEntity.DataBean> loaded = new ArrayList<>();
        // A non-empty cached string from PublicData skips the provider query. It must be a JSON
        // array of DataBean objects, in the form the else branch writes at its end.
        if (!CommonUtils.isEmpty(PublicData.getContList())){
            String mListStr = PublicData.getContList();
            JsonParser parser = new JsonParser();
            JsonArray jsonArray = parser.parse(mListStr).getAsJsonArray();
            Gson gson = new Gson();
            ArrayList<BatchImportEntity.DataBean> userBeanList=new ArrayList<>();
            for(final JsonElement user:jsonArray){
                BatchImportEntity.DataBean userBean=gson.fromJson(user,BatchImportEntity.DataBean.class);
                userBeanList.add(userBean);
            }
            // Appended to list on the main thread below, instead of replacing it.
            loaded.addAll(userBeanList);
        }else {
            //联系人表的URI//
            Uri uri = ContactsContract.Contacts.CONTENT_URI;
            String str[] = new String[]{
                    ContactsContract.Contacts._ID,//联系人的id
                    ContactsContract.Contacts.DISPLAY_NAME};//联系人的姓名
            // Only the id and display name are fetched here. Numbers live in a separate table and
            // are queried per contact below.
            Cursor cursor = getContentResolver().query(uri, str, null, null, null);
            int count = 0;
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    //联系人id号//
                    Long id = cursor.getLong(0);
                    //获得联系人姓名//
                    String name = cursor.getString(1);
                    String cpnum[] = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER};//取得联系人电话
                    // A second query runs for each contact, filtered by CONTACT_ID. Each returned
                    // number becomes its own entry, so a contact with two numbers shows up twice
                    // under the same name.
                    Cursor phonesCusor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            cpnum,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + id,
                            null, null
                    );
                    //取得联系人的电话
                    if (phonesCusor != null && phonesCusor.moveToFirst()) {
                        do {
                            //获得联系人电话
                            String num = phonesCusor.getString(0);
                            // The phone is stored as digits only, for example "+1 (555) 123-4567"
                            // becomes "15551234567", and selection and search match on that digit
                            // string. The commercial code and user fields are taken from
                            // PublicData at load time.
                            BatchImportEntity.DataBean entity = new BatchImportEntity.DataBean();
                            entity.setClientName(name);
                            //取号码中的数字部分
                            entity.setClientPhone(num.replaceAll("\\D", ""));
                            entity.setCommercialCode(PublicData.getCommercialCode());
                            entity.setAddUserid(PublicData.getUserId());
                            entity.setAddUsername(PublicData.getUserName());
                            loaded.add(entity);
                        } while (phonesCusor.moveToNext());
                    }
                    // The phone cursor is closed after each contact, whether or not it returned
                    // rows, so cursors do not pile up across the outer loop.
                    if (phonesCusor != null) {
                        phonesCusor.close();
                    }
                    count++;
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }
            // Caches what was read as JSON in PublicData, so later visits take the parse branch
            // above instead of querying the provider.
            Gson gson = new Gson();
            String conlist = gson.toJson(loaded);
            PublicData.setContListd(conlist);
        }
        // The list, StateView and adapter are updated on the UI thread. list.addAll appends, so
        // entries already in list stay.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                list.addAll(loaded);
                mStateView.showContent();
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setHint("姓名/手机号码");
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Handles both the keyboard's search action and a hardware search key. Empty text
                // leaves the current view unfiltered, and returning true marks the event as
                // handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_SEARCH)) {
                    if (!CommonUtils.isEmpty(textView.getText().toString())) {
                        filtData(textView.getText().toString());
                    }
                    hideKeyboard();
                    return true;
                }
                return false;
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item comes from the adapter's current data, which may be a filtered list.
                // The position is therefore resolved against what is on screen, not against list.
                BatchImportEntity.DataBean item = (BatchImportEntity.DataBean) adapter.getItem(position);
                // Selection is matched by phone number. Tapping an entry whose number is already
                // selected removes the selected bean with that number, even when it belongs to a
                // different contact sharing the number.
                if (selectId.contains(item.getClientPhone())) {
                    boolean repeat = false;
                    BatchImportEntity.DataBean repeatEntity = new BatchImportEntity.DataBean();
                    for (BatchImportEntity.DataBean bean : selectList) {
                        if (bean.getClientPhone().equals(item.getClientPhone())) {
                            repeat = true;
                            repeatEntity = bean;
                        }
                    }
                    if (repeat) {
                        selectId.remove(repeatEntity.getClientPhone());
                        selectList.remove(repeatEntity);
                    }
                    if (allSelect){
                        allSelect = false;
                        tv_all_select.setBackgroundResource(R.drawable.address_sel_nor);
                    }
                } else {
                    // Adds to both lists only if no selected bean already has this number.
                    boolean has = false;
                    for (BatchImportEntity.DataBean bean : selectList) {
                        if (bean.getClientPhone().equals(item.getClientPhone())) {
                            has = true;
                        }
                    }
                    if (!has) {
                        selectId.add(item.getClientPhone());
                        selectList.add(item);
                    }
                }
                // Resetting the adapter to list redraws the selection state but also replaces any
                // filtered view with the full list.
                adapter.setNewData(list);
                tv_select_count.setText("已选" + selectList.size());
            }
        });

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every keystroke. An empty box restores the full list and any other text
                // filters it, so the search button and the IME action repeat the same filtering.
                if (CommonUtils.isEmpty(searchEt.getText().toString())){
                    adapter.setNewData(list);
                }else{
                    filtData(searchEt.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear control shows only while there is text. Tapping it empties the box,
                // which fires this watcher again.
                if (searchEt.getText().toString().length()>0){
                    tv_clean.setVisibility(View.VISIBLE);
                }else{
                    tv_clean.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.ll_select,R.id.tv_commit,R.id.searchTv,R.id.tv_clean})
    public void isClick(View v) {
        switch (v.getId()) {
            case R.id.ll_select:
                // Toggles select-all over the full list, not the filtered one. Both branches clear
                // the selection first so nothing is counted twice: for example, 3 picked and then
                // select-all over 10 entries gives 10, not 13.
                if(allSelect){
                    allSelect = false;
                    selectList.clear();
                    selectId.clear();
                    tv_select_count.setText("已选" + selectList.size());
                    tv_all_select.setBackgroundResource(R.drawable.address_sel_nor);
                }else{
                    allSelect = true;
                    selectList.clear();
                    selectId.clear();
                    for (BatchImportEntity.DataBean entity:list){
                        selectId.add(entity.getClientPhone());
                    }
                    selectList.addAll(list);
                    tv_select_count.setText("已选" + selectList.size());
                    tv_all_select.setBackgroundResource(R.drawable.address_sel_check);
                }
                adapter.setNewData(list);
                break;
            // Wraps the current selection in one BatchImportEntity, logs it as JSON and sends it
            // to the presenter. The reply arrives in loadData.
            case R.id.tv_commit:
                BatchImportEntity entity = new BatchImportEntity();
                entity.setData(selectList);
                Gson gson = new Gson();
                LogUtil.i("BatchImportEntity","BatchImportEntity:"+gson.toJson(entity));
                mPresenter.insertbatch(entity);
                break;
            case R.id.searchTv:
                filtData(searchEt.getText().toString());
                hideKeyboard();
                break;
            case R.id.tv_clean:
                // Setting empty text triggers the text watcher, which restores the full list and
                // hides this control.
                searchEt.setText("");
                break;
        }
    }

    /**
     * Matches a case-sensitive substring of the name or of the digits-only phone; for example, the
     * key "138" keeps any entry whose number contains 138. The result goes to the adapter only,
     * and list is left as it is.
     */
    private void filtData(String key) {
        ArrayList<BatchImportEntity.DataBean> filtered = ListUtils.filter(list, new ListUtilsHook<BatchImportEntity.DataBean>() {
            @Override
            public boolean test(BatchImportEntity.DataBean b) {
                return b.getClientName().contains(key) || b.getClientPhone().contains(key);
            }
        });
        adapter.setNewData(filtered);
    }

    public void back(View v) {
        finish();
    }

    private void hideKeyboard() {
        // Skips hiding when the window's soft input mode is set to hidden. A focused view is
        // needed to supply the window token.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void loadData(Object data) {
        // Expects the presenter to deliver a String message. RESULT_OK tells the caller the import
        // succeeded before this screen closes.
        ToastUtil.success((String) data);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void onRequestStart(String startType) {

    }

    @Override
    public void onRequestEnd() {

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the result so the dispatcher can start loading contacts once the permission is
        // granted.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        BatchImportActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
