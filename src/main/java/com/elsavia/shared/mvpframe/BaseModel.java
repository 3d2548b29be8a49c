/*
 * Empty marker interface that bounds the model type parameter of the frame base classes.
 */
package com.elsavia.shared.mvpframe;

public interface BaseModel {
}
