/*
 * Carries a public list of Use records, null until assigned.
 */
package com.elsavia.module.bean;

import java.util.List;

public class UseData {

    public List<Use> data;
}
