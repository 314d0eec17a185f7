/*
 * A mutable sample point with float coordinates and a long time value.
 */
package app.path;

public final class Vertex {

    public float x;
    public float y;
    public long time;
}
