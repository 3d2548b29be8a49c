/*
 * Lists appointments with a time range, client, joined project names and beautician, and picks the
 * action button from the appointment's state. The project names come from getProjectName, which
 * parses the markProject JSON string into beans and joins their names with "+". That method is
 * public and static, so other code can call it without an adapter. The action button, the cancel
 * button and the row are child clicks handled by the host.
 */
package com.elsavia.module.view.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.elsavia.R;
import com.elsavia.module.bean.InsertAppointmentEntity;
import com.elsavia.module.bean.SelectmakeEntity;
import com.elsavia.shared.util.CommonUtils;
import com.elsavia.shared.util.TimeUtils;
import com.elsavia.shared.widget.imageviewall.NiceTextview;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 预约界面适配器
 */
public class AppointmentFragmentAdapter extends BaseQuickAdapter<SelectmakeEntity.DataBean, BaseViewHolder> {

    private Gson gson = new Gson();

    public AppointmentFragmentAdapter(int layoutResId, @Nullable List<SelectmakeEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectmakeEntity.DataBean item, int position) {

        helper.addOnClickListener(R.id.tv_do).addOnClickListener(R.id.root).addOnClickListener(R.id.tv_cancel);
        NiceTextview tv_do = helper.getView(R.id.tv_do);
        NiceTextview tv_cancel = helper.getView(R.id.tv_cancel);
        // State "0" shows the confirm-order button and state "2" shows the complete-order button.
        // Any other state, including null, hides the action button and makes the cancel button
        // invisible while it still takes up space.
        if ("0".equals(item.getState())) {
            tv_do.setVisibility(View.VISIBLE);
            tv_cancel.setVisibility(View.GONE);
            tv_do.setText("确认接单");

        } else if ("2".equals(item.getState())) {
            tv_do.setVisibility(View.VISIBLE);
            tv_cancel.setVisibility(View.GONE);
            tv_do.setText("完成订单");

        } else {
            tv_cancel.setVisibility(View.INVISIBLE);
            tv_do.setVisibility(View.GONE);
        }

        String projectName = getProjectName(gson, item.getMarkProject());
        // The end is formatted as hours and minutes only, so a row reads like "2024-05-01
        // 10:00-11:30" with the date taken from the start.
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getMakestateDate(), "yyyy-MM-dd HH:mm") + "-" + TimeUtils.millis2String(item.getMakestopDate(), "HH:mm"))
                .setText(R.id.tv_com, item.getClientName())
                .setText(R.id.tv_xm, projectName)
                .setText(R.id.tv_beautician, item.getMakeTeachername());
    }

    /**
     * Parses markProject as a JSON array of objects, each with projectName, type and detailId. A
     * string that is not a JSON array, or an object missing one of these keys, stops parsing and
     * keeps only the beans already read. For example, if the second object lacks "type", only the
     * first name is returned; if nothing was read, the result is "".
     */
    @NonNull
    public static String getProjectName(Gson gson, String markProject) {


        ArrayList<InsertAppointmentEntity.DateBean> listBeans = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(markProject);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                String projectName = json.getString("projectName");
                String type = json.getString("type");
                String detailId = json.getString("detailId");
                InsertAppointmentEntity.DateBean mDateBean = new InsertAppointmentEntity.DateBean();
                mDateBean.setDetailId(detailId);
                mDateBean.setProjectName(projectName);
                mDateBean.setType(type);
                listBeans.add(mDateBean);
            }

        } catch (Exception e) {
                e.printStackTrace();
        }

        String project = "";
        for (InsertAppointmentEntity.DateBean bean : listBeans) {
            project = project + CommonUtils.setEmptyStr(bean.getProjectName()) + "+";
        }
        // Each name adds a trailing "+", so the last one is cut off: names A and B build "A+B+"
        // and return "A+B".
        if (project.endsWith("+")) {
            project = project.substring(0, project.length() - 1);
        }
        return project;
    }
}
