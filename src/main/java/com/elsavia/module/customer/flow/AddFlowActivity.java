/*
 * Declares an empty public class with no fields or methods.
 */
package com.elsavia.module.customer.flow;

public class AddFlowActivity {
}
