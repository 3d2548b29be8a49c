// Stand-in for the BadgeView library (q.rorbin.badgeview), not served by any registry: only the members this app calls.
package q.rorbin.badgeview;

import android.view.View;

/** A small red count or dot drawn over the top-right corner of a target view. */
public interface Badge {

    /** Negative shows a dot, 0 hides the badge, above 99 shows "99+". */
    Badge setBadgeNumber(int badgeNumber);

    /** Null hides the badge, "" shows a dot. */
    Badge setBadgeText(String badgeText);

    String getBadgeText();

    Badge setBadgeTextSize(float size, boolean isSpValue);

    /** Distances from the target's right and top edges, inwards; in dp or in pixels. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge bindTarget(View view);

    void hide(boolean animate);
}
