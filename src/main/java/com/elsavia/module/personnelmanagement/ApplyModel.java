package com.elsavia.module.personnelmanagement;

/**
 *      申请Model
 */

public class ApplyModel implements ApplyContract.Model {
}
