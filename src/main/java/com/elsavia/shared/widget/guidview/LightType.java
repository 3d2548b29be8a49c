package com.elsavia.shared.widget.guidview;

/**
 * Shape of the highlighted area: rectangle, circle or oval.
 */
public enum LightType {

    Rectangle,//矩形
    Circle,//圆形
    Oval//椭圆
}
