/*
 * Backs a two-level shopping cart list: each group is a payment-method section holding goods, and
 * each child is one good with its picture, name, description, price and quantity. The adapter only
 * reads the data list and reports user actions: checking a section or a good, removing a good, and
 * decreasing or increasing its quantity each go to a separately registered listener with the group
 * and child positions. The listener is expected to change the data and then call setNewData so the
 * views redraw; the click handlers call the listener fields directly, so all five setters need to
 * run before a row can be clicked.
 */
package com.elsavia.module.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.normalbean.ShoppingCarGoods;
import com.elsavia.module.bean.responsebean.ShoppingCarBuyGoodEntity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 购物车
 */
public class ShoppingCarBuyGoodAdapter extends BaseExpandableListAdapter {

    private LayoutInflater mInflater;
    /**
     * The outer list holds the groups, and each group's getDataBeans list holds its children;
     * counts and lookups index straight into both.
     */
    private ArrayList<ShoppingCarGoods> data_list  = new ArrayList<>();
    private Context context;
    private CheckChildListener mCheckChildListener;
    private CheckFatherListener mCheckFatherListener;
    private RemoveChildListener mRemoveChildListener;
    ShoppingCarBuyGoodSubListener mShoppingCarBuyGoodSubListener;
    ShoppingCarBuyGoodAddListener mShoppingCarBuyGoodAddListener;

    public ShoppingCarBuyGoodAdapter(Context context, ArrayList<ShoppingCarGoods> data_list) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.data_list = data_list;
    }

    public void setRemoveChildListener(RemoveChildListener removeChildListener) {
        mRemoveChildListener = removeChildListener;
    }

    public void  setShoppingCarBuyGoodSubListener(ShoppingCarBuyGoodSubListener shoppingCarBuyGoodSubListener) {
        this.mShoppingCarBuyGoodSubListener = shoppingCarBuyGoodSubListener;
    }

    public void setShoppingCarBuyGoodAddListener(ShoppingCarBuyGoodAddListener shoppingCarBuyGoodAddListener) {
        this.mShoppingCarBuyGoodAddListener = shoppingCarBuyGoodAddListener;
    }


    public void setCheckFatherListener(CheckFatherListener checkFatherListener) {
        mCheckFatherListener = checkFatherListener;
    }

    public void setCheckChildListener(CheckChildListener checkChildListener) {
        this.mCheckChildListener = checkChildListener;
    }

    /**
     * Replaces the reference rather than copying it, then asks the list to redraw from the new
     * data.
     */
    public void setNewData(ArrayList<ShoppingCarGoods> datas) {
        this.data_list = datas;
        notifyDataSetChanged();
    }


    @Override
    public int getGroupCount() {
        return data_list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with an empty goods list shows no children but still draws its header.
        ArrayList<ShoppingCarBuyGoodEntity.DataBean> dataBeans = data_list.get(groupPosition).getDataBeans();
        int size = dataBeans.size();
        return size;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data_list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data_list.get(groupPosition).getDataBeans().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds reports false: the same id can name a
        // different group after the data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        FatherViewHolder fatherViewHolder;
        // Inflates and caches the checkbox only for a new row; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            fatherViewHolder = new FatherViewHolder();

            convertView = mInflater.inflate(R.layout.item_shopping_car_father, parent, false);

            fatherViewHolder.mCheckBox = convertView.findViewById(R.id.cb);

            convertView.setTag(fatherViewHolder);
        } else {
            fatherViewHolder = (FatherViewHolder) convertView.getTag();
        }

        String coinPay = data_list.get(groupPosition).getCoinPay();
        // Only N and Y set a label; any other value keeps whatever text the recycled row already
        // showed.
        if ("N".equals(coinPay)) {
            fatherViewHolder.mCheckBox.setText("金额支付方式");
        } else if ("Y".equals(coinPay)) {
            fatherViewHolder.mCheckBox.setText("爱康币支付方式");
        }

        if (data_list.get(groupPosition).isFatherSelected()) {
            fatherViewHolder.mCheckBox.setChecked(true);
        } else {
            fatherViewHolder.mCheckBox.setChecked(false);
        }

        // The listener is reattached on every bind because the captured position changes when rows
        // are recycled; it reports the negated current flag and leaves the checkbox state to the
        // next redraw.
        fatherViewHolder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckFatherListener.checkFather(groupPosition, !data_list.get(groupPosition).isFatherSelected());
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildrenViewHolder childrenViewHolder;
        if (convertView == null) {
            childrenViewHolder = new ChildrenViewHolder();

            convertView = mInflater.inflate(R.layout.item_shopping_car_child, parent, false);

            childrenViewHolder.mCheckBox = convertView.findViewById(R.id.cb);
            childrenViewHolder.mIvGoodPic = convertView.findViewById(R.id.iv_good_pic);
            childrenViewHolder.mTvGoodName = convertView.findViewById(R.id.tv_good_name);
            childrenViewHolder.mTvGoodDscript = convertView.findViewById(R.id.tv_good_dscript);
            childrenViewHolder.mTvRenMinBi = convertView.findViewById(R.id.tv_ren_min_bi);
            childrenViewHolder.mTvGoodPrice = convertView.findViewById(R.id.tv_good_price);
            childrenViewHolder.mTvSub = convertView.findViewById(R.id.tv_sub);
            childrenViewHolder.mTvNum = convertView.findViewById(R.id.tv_number);
            childrenViewHolder.mTvAdd = convertView.findViewById(R.id.tv_add);
            childrenViewHolder.mIvRemove = convertView.findViewById(R.id.iv_remove);
            convertView.setTag(childrenViewHolder);
        } else {
            childrenViewHolder = (ChildrenViewHolder) convertView.getTag();
        }

        // Like every handler in this method, it is rebuilt per bind so its final positions match
        // the row now shown.
        childrenViewHolder.mIvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRemoveChildListener.removeChild(groupPosition,childPosition);
            }
        });
        // Captured as final so the checkbox handler can read the selection flag as it stood at
        // bind time; for a selected good the handler reports false.
        final ShoppingCarBuyGoodEntity.DataBean  dataBean = data_list.get(groupPosition).getDataBeans().get(childPosition);
        if (dataBean.isChildSelected()) {
            childrenViewHolder.mCheckBox.setChecked(true);
        } else {
            childrenViewHolder.mCheckBox.setChecked(false);
        }

        //加载图片
        GlideUtil.loadImageViewLoding(childrenViewHolder.mIvGoodPic.getContext(),
                CommonUtils.setEmptyStr(dataBean.getUrl()),
                childrenViewHolder.mIvGoodPic, R.drawable.default_image, R.drawable.default_image);

        //商品信息
        childrenViewHolder.mTvGoodName.setText(dataBean.getShopName());

        childrenViewHolder.mTvGoodDscript.setText(dataBean.getRemary());

        //商品的价格
        if ("Y".equals(dataBean.getCoinPay())) {
            childrenViewHolder.mTvRenMinBi.setText("爱康币");
            childrenViewHolder.mTvGoodPrice.setText("" + dataBean.getCoinPaycount());
            childrenViewHolder.mTvNum.setText("" + dataBean.getOrderSum());
        } else if ("N".equals(dataBean.getCoinPay())) {
            childrenViewHolder.mTvRenMinBi.setText("¥");
            // The 0.00 pattern gives exactly two decimals, so 3 shows as 3.00 and 12.5 as 12.50.
            String result = new DecimalFormat("0.00").format(dataBean.getMoney());
            childrenViewHolder.mTvGoodPrice.setText("" + result);
            childrenViewHolder.mTvNum.setText("" + dataBean.getOrderSum());
        }

        //subtraction item
        childrenViewHolder.mTvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShoppingCarBuyGoodSubListener.subGood(groupPosition,childPosition);
            }
        });

        //Add item
        childrenViewHolder.mTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShoppingCarBuyGoodAddListener.addGood(groupPosition,childPosition);
            }
        });

        // Clicking reports the opposite of the stored flag, so the data, not the checkbox widget,
        // decides the state that is shown.
        childrenViewHolder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckChildListener.checkChild(groupPosition, childPosition, !dataBean.isChildSelected());
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive the list's own child click events in addition to
        // the button handlers.
        return true;
    }


    /**
     * Holds the views found once per inflated child row, so rebinding skips the findViewById
     * lookups.
     */
    private class ChildrenViewHolder {
        CheckBox mCheckBox;
        ImageView mIvGoodPic;
        TextView  mTvGoodDscript;
        TextView  mTvGoodName;
        TextView mTvGoodPrice;
        TextView mTvRenMinBi;
        TextView mTvSub;
        TextView mTvNum;
        TextView mTvAdd;
        ImageView mIvRemove;
    }

    private class FatherViewHolder {
        CheckBox mCheckBox;
    }

    /**
     * The decrease, increase and removal listeners receive positions only; limits such as a
     * minimum quantity are left to them.
     */
    public interface ShoppingCarBuyGoodSubListener {
        void subGood(int  groupPosition,int childPosition);
    }

    public interface ShoppingCarBuyGoodAddListener {
        void addGood(int groupPostion,int childPosition);
    }


    public interface CheckFatherListener {
        void checkFather(int groupPosition, boolean isChecked);
    }

    public interface CheckChildListener {
        void checkChild(int groupPosition, int childPosition, boolean isChecked);
    }

    public interface RemoveChildListener {
        void removeChild(int groupPosition, int childPosition);
    }

}
