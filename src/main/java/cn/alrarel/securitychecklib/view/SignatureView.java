package cn.alrarel.securitychecklib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A pad the user signs on with a finger. Strokes are drawn as smooth Bezier curves whose width
 * follows the speed of the finger: fast strokes are thinner, slow ones thicker. The signature is
 * kept in a bitmap with a transparent background.
 */
public class SignatureView extends View {

    /**
     * Told when a stroke has been finished and when the pad has been cleared.
     */
    public interface OnSignedListener {
        void onSigned();

        void onClear();
    }

    /**
     * Weight of the previous speed in the smoothed speed, so that the width changes gradually.
     */
    private static final float VELOCITY_FILTER_WEIGHT = 0.9f;

    private final List<TimedPoint> points = new ArrayList<>();
    private final Paint paint = new Paint();
    private final float minWidth;
    private final float maxWidth;
    private float lastVelocity;
    private float lastWidth;
    /**
     * Whether the current stroke has drawn a curve yet; a tap or a very short stroke has not, and
     * is drawn as a dot or a line when the finger lifts.
     */
    private boolean strokeDrawn;
    private TimedPoint strokeStart;
    private boolean isEmpty = true;
    private Bitmap signatureBitmap;
    private Canvas signatureCanvas;
    private OnSignedListener onSignedListener;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        minWidth = dp(1.5f);
        maxWidth = dp(4f);
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        lastWidth = (minWidth + maxWidth) / 2;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnSignedListener(OnSignedListener listener) {
        this.onSignedListener = listener;
    }

    /**
     * True until the first stroke and again after clear.
     */
    public boolean isEmpty() {
        return isEmpty;
    }

    /**
     * Wipes the signature and tells the listener.
     */
    public void clear() {
        points.clear();
        lastVelocity = 0;
        lastWidth = (minWidth + maxWidth) / 2;
        signatureBitmap = null;
        signatureCanvas = null;
        isEmpty = true;
        invalidate();
        if (onSignedListener != null) {
            onSignedListener.onClear();
        }
    }

    /**
     * The signature in the size of the pad, on a transparent background. An empty pad gives a
     * blank bitmap.
     */
    public Bitmap getSignatureBitmap() {
        Bitmap result = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        if (signatureBitmap != null) {
            new Canvas(result).drawBitmap(signatureBitmap, 0, 0, null);
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a surrounding scroll view from taking over the stroke.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                points.clear();
                strokeDrawn = false;
                strokeStart = new TimedPoint(x, y);
                addPoint(strokeStart);
                break;
            case MotionEvent.ACTION_MOVE:
                addPoint(new TimedPoint(x, y));
                isEmpty = false;
                break;
            case MotionEvent.ACTION_UP:
                TimedPoint end = new TimedPoint(x, y);
                addPoint(end);
                if (!strokeDrawn) {
                    drawShortStroke(strokeStart, end);
                }
                isEmpty = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                if (onSignedListener != null) {
                    onSignedListener.onSigned();
                }
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (signatureBitmap != null) {
            canvas.drawBitmap(signatureBitmap, 0, 0, null);
        }
    }

    /**
     * With four points at hand, draws the curve between the middle two, shaped by the outer two,
     * and drops the oldest point.
     */
    private void addPoint(TimedPoint point) {
        points.add(point);
        if (points.size() < 4) {
            return;
        }
        TimedPoint[] first = controlPoints(points.get(0), points.get(1), points.get(2));
        TimedPoint[] second = controlPoints(points.get(1), points.get(2), points.get(3));
        Bezier curve = new Bezier(points.get(1), first[1], second[0], points.get(2));

        float velocity = curve.endPoint.velocityFrom(curve.startPoint);
        velocity = VELOCITY_FILTER_WEIGHT * velocity + (1 - VELOCITY_FILTER_WEIGHT) * lastVelocity;
        float newWidth = strokeWidth(velocity);
        drawCurve(curve, lastWidth, newWidth);
        lastVelocity = velocity;
        lastWidth = newWidth;
        strokeDrawn = true;
        points.remove(0);
    }

    /**
     * The two control points around s2 for a smooth pass from s1 through s2 to s3: the first for
     * the curve ending at s2, the second for the curve starting there.
     */
    private TimedPoint[] controlPoints(TimedPoint s1, TimedPoint s2, TimedPoint s3) {
        float dx1 = s1.x - s2.x;
        float dy1 = s1.y - s2.y;
        float dx2 = s2.x - s3.x;
        float dy2 = s2.y - s3.y;
        float m1x = (s1.x + s2.x) / 2f;
        float m1y = (s1.y + s2.y) / 2f;
        float m2x = (s2.x + s3.x) / 2f;
        float m2y = (s2.y + s3.y) / 2f;
        float l1 = (float) Math.sqrt(dx1 * dx1 + dy1 * dy1);
        float l2 = (float) Math.sqrt(dx2 * dx2 + dy2 * dy2);
        float k = (l1 + l2) == 0 ? 0 : l2 / (l1 + l2);
        float cmx = m2x + (m1x - m2x) * k;
        float cmy = m2y + (m1y - m2y) * k;
        float tx = s2.x - cmx;
        float ty = s2.y - cmy;
        return new TimedPoint[]{new TimedPoint(m1x + tx, m1y + ty, s2.timestamp),
                new TimedPoint(m2x + tx, m2y + ty, s2.timestamp)};
    }

    private float strokeWidth(float velocity) {
        return Math.max(maxWidth / (velocity + 1), minWidth);
    }

    /**
     * Draws the curve as dots along it, the width going from startWidth to endWidth.
     */
    private void drawCurve(Bezier curve, float startWidth, float endWidth) {
        ensureCanvas();
        if (signatureCanvas == null) {
            return;
        }
        float originalWidth = paint.getStrokeWidth();
        float widthDelta = endWidth - startWidth;
        int drawSteps = Math.max((int) Math.floor(curve.length()), 1);
        for (int i = 0; i <= drawSteps; i++) {
            float t = (float) i / drawSteps;
            float x = (float) curve.point(t, curve.startPoint.x, curve.control1.x, curve.control2.x, curve.endPoint.x);
            float y = (float) curve.point(t, curve.startPoint.y, curve.control1.y, curve.control2.y, curve.endPoint.y);
            paint.setStrokeWidth(startWidth + t * t * t * widthDelta);
            signatureCanvas.drawPoint(x, y, paint);
        }
        paint.setStrokeWidth(originalWidth);
    }

    /**
     * A tap gives a dot, a stroke too short for a curve a straight line.
     */
    private void drawShortStroke(TimedPoint start, TimedPoint end) {
        ensureCanvas();
        if (signatureCanvas == null || start == null) {
            return;
        }
        float originalWidth = paint.getStrokeWidth();
        paint.setStrokeWidth((minWidth + maxWidth) / 2);
        if (start.distanceTo(end) < 1) {
            signatureCanvas.drawPoint(end.x, end.y, paint);
        } else {
            signatureCanvas.drawLine(start.x, start.y, end.x, end.y, paint);
        }
        paint.setStrokeWidth(originalWidth);
    }

    private void ensureCanvas() {
        if (signatureBitmap == null && getWidth() > 0 && getHeight() > 0) {
            signatureBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            signatureCanvas = new Canvas(signatureBitmap);
        }
    }
}
