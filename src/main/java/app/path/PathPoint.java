/*
 * An integer point made by rounding a Vertex's coordinates. Equality is by value, so vertices that
 * round to the same pair compare equal, and the point prints as "x,y" for SVG path data.
 */
package app.path;

import androidx.annotation.NonNull;

public final class PathPoint {

    public final Integer x;
    public final Integer y;

    public PathPoint(Vertex vertex) {
        // Math.round on a float rounds halves upward: 2.5 becomes 3 and -2.5 becomes -2.
        this.x = Math.round(vertex.x);
        this.y = Math.round(vertex.y);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PathPoint p = (PathPoint) o;
        if (!x.equals(p.x)) return false;
        return y.equals(p.y);
    }

    @Override
    public int hashCode() {
        int result = x.hashCode();
        result = 31 * result + y.hashCode();
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return x + "," + y;
    }
}
