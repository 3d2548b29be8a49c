/*
 * Declares an empty class with no fields or methods.
 */
package com.elsavia.shared.util;

public class Permission {
}
