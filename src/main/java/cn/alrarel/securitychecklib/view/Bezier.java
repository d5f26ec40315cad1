/*
 * Holds the four points of a cubic Bézier segment and measures it: length samples the curve
 * through point, once per axis, and sums the chords. The fields are public and read on each call.
 */
package cn.alrarel.securitychecklib.view;

public class Bezier {
    public TimedPoint startPoint;
    public TimedPoint control1;
    public TimedPoint control2;
    public TimedPoint endPoint;

    public Bezier(TimedPoint startPoint, TimedPoint control1, TimedPoint control2, TimedPoint endPoint) {
        this.startPoint = startPoint;
        this.control1 = control1;
        this.control2 = control2;
        this.endPoint = endPoint;
    }

    // Approximates the curve length by summing straight segments
    public float length() {
        int steps=10;
        float length = 0;
        double cx=0;
        double cy=0;
        float curve_step=1f/steps;
        // Eleven samples at t = 0, 0.1, …, 1 give ten chords. With controls evenly spaced on the
        // line from (0,0) to (30,0) the sum is exactly 30, while bent curves come out slightly
        // short.
        for(int i=0; i<=steps; i++)
        {
            float t = curve_step*i;
            double x = point(t, startPoint.x, control1.x, control2.x, endPoint.x);
            double y = point(t, startPoint.y, control1.y, control2.y, endPoint.y);
            if(i>0)
            {
                double xdiff=x-cx;
                double ydiff=y-cy;
                length += Math.sqrt(xdiff*xdiff + ydiff*ydiff);
            }
            cx=x;
            cy=y;
        }
        return length;
    }

    // Cubic Bezier coordinate at parameter t
    public double point(float t, float i1, float i2, float i3, float i4)
    {
        double tt = 1.0 - t;
        // At t = 0.5 the weights are 0.125, 0.375, 0.375 and 0.125, which sum to one.
        return tt*tt*tt*i1 + 3*tt*tt*t*i2 + 3*tt*t*t*i3 + t*t*t*i4;
    }
}
