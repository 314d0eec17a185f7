/*
 * Builds one SVG path element from a stroke width, a start point and relative cubic curve data in
 * a buffer that starts with the "c" command; toString renders it as a <path> tag.
 */
package app.path;

import androidx.annotation.NonNull;

public final class PathData {

    public final Integer strokeWidth;
    public final PathPoint start;
    public final StringBuilder data;
    public PathPoint current;

    public PathData(PathPoint start, Integer strokeWidth) {
        this.strokeWidth = strokeWidth;
        this.start = start;
        this.current = start;
        this.data = new StringBuilder();
        this.data.append('c');
    }

    @NonNull
    @Override
    public String toString() {
        // With start (3,4), width 2 and nothing appended, this gives <path stroke-width="2"
        // d="M3,4c"/>.
        return "<path"
                + " stroke-width=\"" + strokeWidth + "\""
                + " d=\"" + "M" + start + data + "\"" + "/>";
    }
}
