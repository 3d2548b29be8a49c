/*
 * Response shape like BaseEntity, but data is typed as Object, so its runtime type depends on
 * whatever fills it.
 */
package com.elsavia.module.bean.responsebean;

public class BaseSimpleEntity {

    private Object data;
    private boolean flag;
    private String msg;
    /**
     * The only field with a setter; it defaults to 0 until setTypeTemp is called.
     */
    private int typeTemp;

    public Object getData() {
        return data;
    }

    public boolean isFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public int getTypeTemp() {
        return typeTemp;
    }

    public void setTypeTemp(int typeTemp) {
        this.typeTemp = typeTemp;
    }
}
