// Stand-in for MPAndroidChart v3.0.x (not served by any registry): a small pie chart that draws for real, only the members this app calls.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        Linear, EaseInQuad, EaseOutQuad, EaseInOutQuad;

        /** Maps elapsed fraction 0..1 to animation progress 0..1. */
        public float getInterpolation(float t) {
            switch (this) {
                case EaseInQuad:
                    return t * t;
                case EaseOutQuad:
                    return t * (2 - t);
                case EaseInOutQuad:
                    return t < 0.5f ? 2 * t * t : 1 - 2 * (1 - t) * (1 - t);
                default:
                    return t;
            }
        }
    }
}
