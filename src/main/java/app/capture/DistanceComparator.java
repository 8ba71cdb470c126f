package app.capture;

import java.util.Comparator;

/**
 * Sorts DistancePoints by ascending length, the same order DistancePoint.compareTo gives.
 */
public final class DistanceComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        DistancePoint distancePoint = (DistancePoint) obj;
        DistancePoint distancePoint2 = (DistancePoint) obj2;
        return distancePoint.length() > distancePoint2.length() ? 1 : -1;
    }
}
