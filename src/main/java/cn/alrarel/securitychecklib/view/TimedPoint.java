package cn.alrarel.securitychecklib.view;

/**
 * A touch point of a signature stroke with the time it was taken, so that the speed of the pen
 * between two points can be worked out.
 */
public class TimedPoint {
    public final float x;
    public final float y;
    /**
     * Milliseconds, as System.currentTimeMillis gives them.
     */
    public final long timestamp;

    public TimedPoint(float x, float y) {
        this(x, y, System.currentTimeMillis());
    }

    public TimedPoint(float x, float y, long timestamp) {
        this.x = x;
        this.y = y;
        this.timestamp = timestamp;
    }

    /**
     * Pixels per millisecond from start to this point; 0 when no time has passed between them.
     */
    public float velocityFrom(TimedPoint start) {
        long elapsed = this.timestamp - start.timestamp;
        if (elapsed <= 0) {
            return 0;
        }
        return distanceTo(start) / elapsed;
    }

    public float distanceTo(TimedPoint point) {
        float dx = point.x - this.x;
        float dy = point.y - this.y;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
