/*
 * Upload callback: patch receives FlowImgEntity.DataBean results keyed by string, and upFail
 * signals failure.
 */
package com.elsavia.shared.callback;

import com.elsavia.module.bean.requestbean.FlowImgEntity;

import java.util.HashMap;

public interface UploadAllCallBack {
    void patch(HashMap<String, FlowImgEntity.DataBean> urls);
    void upFail();
}
