/*
 * Declares one no-argument void method, lazyLoad, which each implementing class must supply.
 */
package com.elsavia.shared.mvpframe.base;

public interface LazyIml {
    void lazyLoad();
}
