/*
 * A list reply that reuses ShopPreviewEntity.DataBean.HometeacherBean for its items, with a flag
 * beside the list.
 */
package com.elsavia.module.bean;

import java.util.List;

public class HometeacherBeanEntity {

    private List<ShopPreviewEntity.DataBean.HometeacherBean> data;
    private boolean flag;

    public List<ShopPreviewEntity.DataBean.HometeacherBean> getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }
}
