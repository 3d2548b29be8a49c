/*
 * Wraps a list of company project items under a field that shares the class's name; the setter
 * keeps the caller's list reference.
 */
package com.elsavia.module.bean.ex;

import com.elsavia.module.bean.responsebean.GetcompanyProjectEntity;
import java.util.List;

public class commProject {

    private List<GetcompanyProjectEntity.DataBean> commProject;

    public void setCommProject(List<GetcompanyProjectEntity.DataBean> commProject) {
        this.commProject = commProject;
    }
}
