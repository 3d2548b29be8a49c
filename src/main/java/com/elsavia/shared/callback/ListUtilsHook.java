/*
 * Generic predicate: test returns whether a single item of type T matches.
 */
package com.elsavia.shared.callback;

public interface ListUtilsHook<T> {
    boolean test(T item);
}
