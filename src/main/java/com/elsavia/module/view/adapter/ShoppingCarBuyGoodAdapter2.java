/*
 * Renders a two-level shopping cart in an ExpandableListView. Each group is a ShoppingCarGoods2,
 * and its children are the ShoppingCarBuyGoodEntity3.DataBean items it holds. The adapter only
 * draws the current selection flags, prices and counts. Every tap is passed to a listener
 * interface along with the group and child positions; the host then changes data_list and calls
 * setNewData or notifyDataSetChanged to redraw. The click handlers call the listeners without null
 * checks, so all seven listeners must be set before rows can be tapped.
 */
package com.elsavia.module.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elsavia.R;
import com.elsavia.module.bean.normalbean.ShoppingCarGoods2;
import com.elsavia.module.bean.responsebean.ShoppingCarBuyGoodEntity3;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.GlideUtil;
import com.elsavia.shared.util.PublicData;

import java.util.ArrayList;

/**
 * ExbandableListView mAdapter
 */
public class ShoppingCarBuyGoodAdapter2 extends BaseExpandableListAdapter {
    /**
     * Created once from the constructor's context and reused each time a row is inflated.
     */
    private LayoutInflater mInflater;
    private Context context;
    /**
     * The constructor and setNewData replace this with the caller's own list reference rather than
     * a copy. Changes the host makes to that list appear after the next notifyDataSetChanged.
     */
    private ArrayList<ShoppingCarGoods2> data_list = new ArrayList<>();
    /**
     * Each listener stays null until its setter is called. The bound click handlers use these
     * fields directly.
     */
    private CheckFatherListener mCheckFatherListener;
    private CheckChildListener mCheckChildListener;
    private RemoveChildListener mRemoveChildListener;
    private ShowChildListener mShowChildListener;
    ShoppingCarBuyGoodAddListener mShoppingCarBuyGoodAddListener;
    ShoppingCarBuyGoodSubListener mShoppingCarBuyGoodSubListener;
    ShoppingCarBuyGoodSelectModelListener mShoppingCarBuyGoodSelectModelListener;

    /**
     * Stores the context and builds the inflater from it. The list passed in must be non-null,
     * since getGroupCount calls size on it.
     */
    public ShoppingCarBuyGoodAdapter2(Context context, ArrayList<ShoppingCarGoods2> data_list) {
        this.context = context;
        mInflater = LayoutInflater.from(context);

        this.data_list = data_list;
    }

    /**
     * Fired when the body of a child row is tapped.
     */
    public interface ShowChildListener {

        void ShowChild(int fatherPosition, int childPosition);
    }

    public void setShowChildListener(ShowChildListener showChildListener) {
        mShowChildListener = showChildListener;
    }

    /**
     * Fired by the remove icon on a child row. The adapter does not delete the item itself.
     */
    public interface RemoveChildListener {

        void removeChild(int fatherPosition, int childPosition);
    }

    public void setRemoveChildListener(RemoveChildListener removeChildListener) {
        mRemoveChildListener = removeChildListener;
    }

    /**
     * Fired by the minus button. The adapter never changes orderSum, so the host must update the
     * item and redraw.
     */
    public interface ShoppingCarBuyGoodSubListener {

        void subGood(int fatherPosition, int childPosition);
    }

    public void setShoppingCarBuyGoodSubListener(ShoppingCarBuyGoodSubListener shoppingCarBuyGoodSubListener) {
        mShoppingCarBuyGoodSubListener = shoppingCarBuyGoodSubListener;
    }

    /**
     * Fired by the plus button; like subtraction, the count change is left to the host.
     */
    public interface ShoppingCarBuyGoodAddListener {

        void addGood(int fatherPosition, int childPosition);
    }

    public void setShoppingCarBuyGoodAddListener(ShoppingCarBuyGoodAddListener shoppingCarBuyGoodAddListener) {
        mShoppingCarBuyGoodAddListener = shoppingCarBuyGoodAddListener;
    }

    /**
     * Fired when the model selection area of a child row is tapped.
     */
    public interface ShoppingCarBuyGoodSelectModelListener {

        void SelectModel(int fatherPosition, int childPosition);
    }

    public void setShoppingCarBuyGoodSelectModelListener(ShoppingCarBuyGoodSelectModelListener shoppingCarBuyGoodSelectModelListener) {
        mShoppingCarBuyGoodSelectModelListener = shoppingCarBuyGoodSelectModelListener;
    }

    /**
     * Receives the value the group checkbox should take, which is the inverse of the group's
     * current isFatherSelected. The listener must store it, because the adapter does not flip the
     * flag.
     */
    public interface CheckFatherListener {

        void checkFather(int fatherPosition, boolean isChecked);
    }

    public void setCheckFatherListener(CheckFatherListener checkFatherListener) {
        mCheckFatherListener = checkFatherListener;
    }


    /**
     * Receives the inverse of the child's current isChildSelected. Storing the new flag is left to
     * the listener.
     */
    public interface CheckChildListener {

        void checkChild(int fatherPosition, int childPosition, boolean isChecked);
    }

    public void setCheckChildListener(CheckChildListener checkChildListener) {
        mCheckChildListener = checkChildListener;
    }

    /**
     * Swaps in a new list reference and redraws every visible row. The list must be non-null.
     */
    public void setNewData(ArrayList<ShoppingCarGoods2> datas) {
        this.data_list = datas;
        notifyDataSetChanged();
    }


    @Override
    public int getGroupCount() {
        return data_list.size();
    }

    /**
     * Each group's getDataBeans list must be non-null, because its size is read directly.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<ShoppingCarBuyGoodEntity3.DataBean> dataBeans = data_list.get(groupPosition).getDataBeans();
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

    /**
     * The ids are plain positions. Since hasStableIds returns false, the list view does not rely
     * on them across data changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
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

    /**
     * Reuses the row passed in as convertView when one exists, reading its FatherViewHolder from
     * the view tag instead of searching for the checkbox again.
     */
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // 获得ParentViewHolder
        FatherViewHolder fatherViewHolder;
        if (convertView == null) {
            fatherViewHolder = new FatherViewHolder();
            convertView = mInflater.inflate(R.layout.item_shopping_car_father, parent, false);
            fatherViewHolder.mCheckBox = convertView.findViewById(R.id.cb);
            convertView.setTag(fatherViewHolder); // 设置ViewHolder对象
        } else {
            fatherViewHolder = (FatherViewHolder) convertView.getTag(); // 获得ViewHolder
        }
        // Every group shows the same fixed label.
        fatherViewHolder.mCheckBox.setText("金额支付方式");
        // Both checked states are set explicitly, because a recycled row would otherwise keep the
        // previous group's checkbox state.
        if (data_list.get(groupPosition).isFatherSelected()) fatherViewHolder.mCheckBox.setChecked(true);
        else fatherViewHolder.mCheckBox.setChecked(false);

        // A click listener is used instead of a checked-change listener, so the setChecked calls
        // made while binding do not report anything. Only user taps are reported.
        fatherViewHolder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read when the tap happens. For example, a group that is not selected
                // reports checkFather(pos, true), and the host's update then drives the next
                // setChecked.
                mCheckFatherListener.checkFather(groupPosition, !data_list.get(groupPosition).isFatherSelected());
            }
        });
        return convertView;
    }

    /**
     * Binds one cart item. Every listener is attached again on each bind, so a recycled row
     * reports the positions it is showing now rather than those of its previous item.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // 获得ChildViewHolder
        final ChildrenViewHolder childrenViewHolder;
        if (convertView == null) {
            childrenViewHolder = new ChildrenViewHolder();
            convertView = mInflater.inflate(R.layout.item_shopping_car_child2, parent, false);

            childrenViewHolder.mCheckBox = convertView.findViewById(R.id.cb);
            childrenViewHolder.mIvGoodPic = convertView.findViewById(R.id.iv_good_pic);
            childrenViewHolder.mTvGoodName = convertView.findViewById(R.id.tv_good_name);
            childrenViewHolder.mTVmodel = convertView.findViewById(R.id.tv_model);
            childrenViewHolder.mSelect_model = convertView.findViewById(R.id.select_model);
            childrenViewHolder.mTvRenMinBi = convertView.findViewById(R.id.tv_ren_min_bi);
            childrenViewHolder.mTvGoodPrice = convertView.findViewById(R.id.tv_good_price);
            childrenViewHolder.mTvSub = convertView.findViewById(R.id.tv_sub);
            childrenViewHolder.mTvNum = convertView.findViewById(R.id.tv_number);
            childrenViewHolder.mTvAdd = convertView.findViewById(R.id.tv_add);
            childrenViewHolder.mIvRemove = convertView.findViewById(R.id.iv_remove);
            childrenViewHolder.mRoot = (LinearLayout) convertView.findViewById(R.id.root);
            convertView.setTag(childrenViewHolder); // 设置ViewHolder对象
        } else {
            childrenViewHolder = (ChildrenViewHolder) convertView.getTag(); // 获得ViewHolder
        }
        childrenViewHolder.mIvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRemoveChildListener.removeChild(groupPosition, childPosition);
            }
        });
        childrenViewHolder.mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShowChildListener.ShowChild(groupPosition, childPosition);
            }
        });

        // Captured as final so the checkbox handler can read this item's flag when it is tapped.
        final ShoppingCarBuyGoodEntity3.DataBean dataBean = data_list.get(groupPosition).getDataBeans().get(childPosition);

        // Set in both branches so a recycled row does not show another item's selection.
        if (dataBean.isChildSelected()) childrenViewHolder.mCheckBox.setChecked(true);
        else childrenViewHolder.mCheckBox.setChecked(false);

        GlideUtil.loadImageViewLoding(childrenViewHolder.mIvGoodPic.getContext(), CommonUtils.setEmptyStr(dataBean.getUrl()), childrenViewHolder.mIvGoodPic,
                R.drawable.default_image, R.drawable.default_image);

        childrenViewHolder.mTvGoodName.setText(dataBean.getShopName());
        // A null default model throws here. The error is logged, the model text is cleared, and binding goes on.
        try {
            childrenViewHolder.mTVmodel.setText(dataBean.getDefaultModel().getModelsName());
        } catch (Exception e) {
            e.printStackTrace();
            childrenViewHolder.mTVmodel.setText("");
        }

        childrenViewHolder.mTvRenMinBi.setText("¥");
        // The price type returned by PublicData chooses the member price or the gold price. Any
        // other value falls through to the exclusive price. The chosen string is parsed and shown
        // with two decimals, so "12.5" becomes "12.50".
        Double mPrice;
        if (dataBean.getDefaultModel() != null) {
            try {
                if ("PriceMember".equals(PublicData.getUsePriceType())) {
                    mPrice = Double.parseDouble(dataBean.getDefaultModel().getMemberPrice());
                } else if ("PriceGold".equals(PublicData.getUsePriceType())) {
                    mPrice = Double.parseDouble(dataBean.getDefaultModel().getGoldPrice());
                } else {
                    mPrice = Double.parseDouble(dataBean.getDefaultModel().getExclusivePrice());
                }
                String priceText = String.format("%.2f", mPrice);

                childrenViewHolder.mTvGoodPrice.setText(priceText);
            } catch (Exception e) {

                // When parsing fails, the raw string for the same price type is shown without
                // formatting.
                if ("PriceMember".equals(PublicData.getUsePriceType())) {
                    childrenViewHolder.mTvGoodPrice.setText("" + dataBean.getDefaultModel().getMemberPrice());
                } else if ("PriceGold".equals(PublicData.getUsePriceType())) {
                    childrenViewHolder.mTvGoodPrice.setText("" + dataBean.getDefaultModel().getGoldPrice());
                } else {
                    childrenViewHolder.mTvGoodPrice.setText("" + dataBean.getDefaultModel().getExclusivePrice());
                }
            }
        } else {
            // With no default model there is no price to show, so the field is cleared and a
            // recycled row does not keep an old price.
            childrenViewHolder.mTvGoodPrice.setText("");
        }

        // Joining with an empty string makes this text. A bare int passed to setText would be read
        // as a string resource id.
        childrenViewHolder.mTvNum.setText("" + dataBean.getOrderSum());

        childrenViewHolder.mTvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShoppingCarBuyGoodSubListener.subGood(groupPosition, childPosition);
            }
        });

        childrenViewHolder.mTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShoppingCarBuyGoodAddListener.addGood(groupPosition, childPosition);
            }
        });

        // Reports the opposite of the item's current flag. For example, a selected item reports
        // checkChild(g, c, false).
        childrenViewHolder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckChildListener.checkChild(groupPosition, childPosition, !dataBean.isChildSelected());
            }
        });
        childrenViewHolder.mSelect_model.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShoppingCarBuyGoodSelectModelListener.SelectModel(groupPosition, childPosition);
            }
        });
        return convertView;
    }

    /**
     * Every child row reports itself as selectable to the list view.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Caches the group checkbox so a recycled group row needs no further lookups.
     */
    private class FatherViewHolder {
        CheckBox mCheckBox;
    }

    /**
     * Holds the child views that are looked up once per inflated row and reused on each later
     * bind.
     */
    private class ChildrenViewHolder {
        CheckBox mCheckBox;
        ImageView mIvGoodPic, mIvRemove;
        TextView mTvGoodName, mTVmodel, mTvRenMinBi, mTvGoodPrice, mTvSub, mTvNum, mTvAdd;
        LinearLayout mSelect_model,mRoot;
    }
}
