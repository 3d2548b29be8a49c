/*
 * Shows one of five message lists passed in as Intent extras. Before use, initView must create
 * messageAdapter. initData reads the type index and title, puts the five extras into the static
 * lists in a fixed order (notice, activity, back-profit, cash, rent), and copies the chosen list
 * into the adapter. initListener opens MessageAcitivityDetailActivity with the tapped item, but
 * only for types 0 and 1.
 */
package com.elsavia.module.messages.item;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elsavia.R;
import com.elsavia.module.bean.normalbean.Apprembs;
import com.elsavia.module.messages.MessageAcitivityDetailActivity;
import com.elsavia.shared.mvpframe.base.BaseActivity;
import com.elsavia.shared.util.LogUtil;
import com.elsavia.shared.widget.CommonListView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.helper.RecyclerViewHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MessageItemActivity extends BaseActivity {


   /**
    * The adapter is built on this same instance, so items added here are the rows shown.
    */
   private List<Apprembs> apprembs = new ArrayList<>();
   private MessageItemAdapter messageAdapter;
   /**
    * Index into lists, read from the type extra; 0 selects the notice list and 4 the rent list.
    */
   private int type = 0;
   @BindView(R.id.title_back)
   LinearLayout title_back;
   @BindView(R.id.tv_title)
   TextView tv_title;
   @BindView(R.id.rv_message_item)
   RecyclerView rv_message_item;
   private CommonListView commonListView;
   private View emptyView;
   private ArrayList<Apprembs> msgNoticeEntities = new ArrayList<>();
   private ArrayList<Apprembs> msgActivityEntities = new ArrayList<>();
   private ArrayList<Apprembs> msgBackProfitEntities = new ArrayList<>();
   private ArrayList<Apprembs> msgCashEntities = new ArrayList<>();
   private ArrayList<Apprembs> msgRentEntities = new ArrayList<>();

   @Override
   protected void onCreate(Bundle arg0) {
      super.onCreate(arg0);
      setContentView(R.layout.messageitem_layout);
   }

   @Override
   public void initView() {
      super.initView();
      commonListView = new CommonListView(MessageItemActivity.this);
      emptyView = commonListView.getCommonListView();
      title_back.setVisibility(android.view.View.VISIBLE);
      messageAdapter = new MessageItemAdapter(R.layout.message_item_adapter_layout, apprembs);
      RecyclerViewHelper.initRecyclerViewV(MessageItemActivity.this, rv_message_item, false, messageAdapter);

   }

   @Override
   public void initData() {
      super.initData();
      // A missing type extra defaults to 0, the notice list.
      type = getIntent().getIntExtra("type", 0);
      tv_title.setText(getIntent().getStringExtra("title"));

      msgNoticeEntities = (ArrayList<Apprembs>) getIntent().getSerializableExtra("msgNoticeEntities");
      msgActivityEntities = (ArrayList<Apprembs>) getIntent().getSerializableExtra("msgActivityEntities");
      msgBackProfitEntities = (ArrayList<Apprembs>) getIntent().getSerializableExtra("msgBackProfitEntities");
      msgCashEntities = (ArrayList<Apprembs>) getIntent().getSerializableExtra("msgCashEntities");
      msgRentEntities = (ArrayList<Apprembs>) getIntent().getSerializableExtra("msgRentEntities");
      // lists is static and shared by every instance. Without this clear, a second opening would
      // append after the first five entries, and get(type) would still return lists from the first
      // opening.
      lists.clear();
      lists.add(msgNoticeEntities);
      lists.add(msgActivityEntities);
      lists.add(msgBackProfitEntities);
      lists.add(msgCashEntities);
      lists.add(msgRentEntities);
      if (lists != null && lists.size() > 0) {
         // type must be 0 to 4 or get throws IndexOutOfBoundsException. A missing extra puts null
         // at its index, and the null check then leaves the list empty.
         List<Apprembs>  apprembs = lists.get(type);
         if (apprembs != null && apprembs.size() > 0) {
            // Adding into the field keeps the adapter's list instance, so setNewData passes it the
            // same list it already holds.
            this.apprembs.addAll(apprembs);
            LogUtil.i("MessageItemActivity", "MessageItemActivity tv_title:" + tv_title.getText().toString() + "  apprembs:" + this.apprembs.size());
            messageAdapter.setNewData(this.apprembs);
            messageAdapter.setEmptyView(emptyView);
         }
      }

   }

   @Override
   public void initListener() {
      super.initListener();
      /*点击执行事件，按消息类型区分操作*/
      messageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
         @Override
         public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The cast requires each Apprembs to be Serializable at runtime, or a
            // ClassCastException is thrown. Types 2 to 4 ignore clicks.
            if (1 == type) {
               Intent intent = new Intent();
               intent.putExtra("item", (Serializable) apprembs.get(position));
               intent.setClass(MessageItemActivity.this, MessageAcitivityDetailActivity.class);
               startActivity(intent);
            } else if (type == 0) {
               Intent intent = new Intent();
               intent.putExtra("item", (Serializable) apprembs.get(position));
               intent.setClass(MessageItemActivity.this, MessageAcitivityDetailActivity.class);
               startActivity(intent);
            }
         }
      });
   }

   public void back(View v) {
      finish();
   }

   /**
    * Static, so it outlives the activity and holds the lists last filled by initData.
    */
   public static List<List<Apprembs>> lists = new ArrayList<>();
   private static final int activitys = 1;
}
