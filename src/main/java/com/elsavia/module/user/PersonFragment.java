/*
 * Declares an empty PersonFragment class with no members or behavior.
 */
package com.elsavia.module.user;

public class PersonFragment {
}
