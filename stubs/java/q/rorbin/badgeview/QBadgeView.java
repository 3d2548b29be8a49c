// Stand-in for the BadgeView library (q.rorbin.badgeview), not served by any registry: only the members this app calls.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws the badge in the overlay of the target's parent, so the target's layout is left alone;
 * the badge follows the target whenever the target is laid out again.
 */
public class QBadgeView extends View implements Badge {

    private View target;
    private ViewGroup host;
    private String badgeText;
    private float offsetX;
    private float offsetY;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private final OnLayoutChangeListener relayout = new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            place();
        }
    };

    private final OnAttachStateChangeListener attach = new OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            attachToHost();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    };

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
        offsetX = offsetY = dp(1);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Unlike the library, which moves the target into a new container view that holds both target
     * and badge, this stub leaves the view tree as it is and draws in the parent's overlay, so
     * nothing shows until the target has a ViewGroup parent.
     */
    @Override
    public Badge bindTarget(View view) {
        if (target != null) {
            target.removeOnLayoutChangeListener(relayout);
            target.removeOnAttachStateChangeListener(attach);
        }
        if (host != null) {
            host.getOverlay().remove(this);
            host = null;
        }
        target = view;
        target.addOnLayoutChangeListener(relayout);
        target.addOnAttachStateChangeListener(attach);
        attachToHost();
        return this;
    }

    private void attachToHost() {
        if (host == null && target != null && target.getParent() instanceof ViewGroup) {
            host = (ViewGroup) target.getParent();
            host.getOverlay().add(this);
            place();
        }
    }

    /** Sizes the badge for its text and puts it at the target's top-right corner. */
    private void place() {
        if (target == null || host == null) {
            return;
        }
        int width;
        int height;
        if (badgeText == null) {
            width = height = 0;
        } else if (badgeText.isEmpty()) {
            width = height = Math.round(dp(8));
        } else {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float padding = textPaint.getTextSize() * 0.3f;
            height = Math.round(fm.descent - fm.ascent + padding);
            width = Math.max(height, Math.round(textPaint.measureText(badgeText) + padding * 2));
        }
        int right = Math.round(target.getRight() - offsetX);
        int top = Math.round(target.getTop() + offsetY);
        layout(right - width, top, right, top + height);
        invalidate();
        host.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (badgeText == null || getWidth() == 0) {
            return;
        }
        rect.set(0, 0, getWidth(), getHeight());
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        if (!badgeText.isEmpty()) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(badgeText, getWidth() / 2f, baseline, textPaint);
        }
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        if (badgeNumber < 0) {
            return setBadgeText("");
        }
        if (badgeNumber == 0) {
            return setBadgeText(null);
        }
        return setBadgeText(badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber));
    }

    @Override
    public String getBadgeText() {
        return badgeText;
    }

    @Override
    public Badge setBadgeText(String badgeText) {
        this.badgeText = badgeText;
        place();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()) : size);
        place();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? dp(offsetX) : offsetX;
        this.offsetY = isDpValue ? dp(offsetY) : offsetY;
        place();
        return this;
    }

    @Override
    public void hide(boolean animate) {
        // The animate flag is ignored here, while the library animates the badge away when it is
        // true; this stub always hides it at once.
        setBadgeText(null);
    }
}
