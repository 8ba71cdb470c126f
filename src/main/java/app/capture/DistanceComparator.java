/*
 * Orders DistancePoint objects by their distance from the origin, returning 1 when the first is
 * farther and -1 otherwise.
 */
package app.capture;

import java.util.Comparator;

public final class DistanceComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        DistancePoint distancePoint = (DistancePoint) o1;
        DistancePoint distancePoint2 = (DistancePoint) o2;
        return distancePoint.length() > distancePoint2.length() ? 1 : -1;
    }
}
