/*
 * Holds the four vertices of a cubic Bézier segment and evaluates one coordinate of such a curve
 * at parameter t.
 */
package app.path;

public final class CubicBezier {

    public Vertex start;
    public Vertex control1;
    public Vertex control2;
    public Vertex end;

    // Cubic Bezier value at t, in Bernstein form
    public static double evaluate(float t, float p0, float p1, float p2, float p3) {
        double td = t;
        double t2 = 1.0 - td;
        // Gives p0 at t=0 and p3 at t=1. With p0=0, p1=p2=0.5 and p3=1, t=0.5 gives
        // 0.1875+0.1875+0.125=0.5.
        return p2 * 3.0 * t2 * td * td + (p1 * 3.0 * t2 * t2 * td + p0 * t2 * t2 * t2) + p3 * t * t * t;
    }
}
