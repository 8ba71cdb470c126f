/*
 * A labelled 2D offset whose length() is its Euclidean distance from the origin; compareTo orders
 * points by that length.
 */
package app.capture;

public final class DistancePoint implements Comparable {
    public final String label;
    public final float offsetY;
    public final float offsetX;

    /**
     * The parameter order is label, x, y: f becomes offsetX and f2 becomes offsetY.
     */
    public DistancePoint(String str, float f, float f2) {
        this.label = str;
        this.offsetY = f2;
        this.offsetX = f;
    }

    /**
     * For offsets (3, 4) this gives sqrt(9 + 16) = 5.
     */
    public final float length() {
        return (float) Math.sqrt((this.offsetX * this.offsetX) + (this.offsetY * this.offsetY));
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        DistancePoint distancePoint = (DistancePoint) obj;
        return length() > distancePoint.length() ? 1 : -1;
    }
}
