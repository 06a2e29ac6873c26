/*
 * Converts an Android fix in degrees into two shifted integer coordinates in thousandths of an arc
 * second. X returns latitude and Y returns longitude. Each axis first checks a short list of
 * rectangles, where a fixed amount is added to the input value. Outside them, a datum shift
 * converts latitude and longitude to Cartesian coordinates on one ellipsoid, subtracts a fixed
 * translation and converts back on a second ellipsoid. Sine, arctangent and square root are
 * computed here with continued fractions and Newton iteration instead of java.lang.Math.
 */
package app.location;

import android.location.Location;

public class CoordinateConverter {
    private static double PI = 3.141592653589793d;
    /**
     * Depth of the continued fraction in atan, counted down from this value to 1.
     */
    private static int atanTerms = 24;
    /**
     * Low-order part paired with 1.57080078125 in reduceAngle.
     */
    private static double offsetCorrection = 4.454455103380769E-6;
    /**
     * Highest odd denominator of the tangent continued fraction in reduceAngle; the loop steps
     * down by 2 to 3.
     */
    private static int seriesTerms = 19;

    /**
     * Both arguments are in thousandths of an arc second. Returns latitude moved by a fixed
     * per-rectangle amount when the point lies strictly inside a listed rectangle, or -1 when none
     * matches. Rectangles are tried in order, the first hit wins, and a point on an edge counts as
     * outside. Example: latitude 88800000, longitude 508500000 falls in the first box and returns
     * 88800940.
     */
    private static int offsetXCorrection(int latitude, int longitude) {
        if (latitude >= 117015370) {
            return -1;
        }
        if (latitude > 88790620 && longitude > 508494850 && latitude < 89390590 && longitude < 509394770) {
            return latitude + 940;
        }
        if (latitude > 116715380 && longitude > 503088930 && latitude < 117015370 && longitude < 503538920) {
            return latitude - 15380;
        }
        if (latitude > 92702760 && longitude > 472060780 && latitude < 93602710 && longitude < 472960730) {
            return latitude - 2750;
        }
        if (latitude > 87915330 && longitude > 472042070 && latitude < 88215310 && longitude < 472492030) {
            return latitude - 15320;
        }
        if (latitude > 88813110 && longitude > 450446250 && latitude < 90013040 && longitude < 451796180) {
            return latitude - 13100;
        }
        if (latitude > 88505810 && longitude > 448661230 && latitude < 89405760 && longitude < 449111210) {
            return latitude - 5800;
        }
        if (latitude > 86414890 && longitude > 444594410 && latitude < 88214720 && longitude < 446401460) {
            return latitude - 14800;
        }
        if (latitude > 87919750 && longitude > 442351660 && latitude < 88219750 && longitude < 443251620) {
            return latitude - 19750;
        }
        // The last rectangle is written as its complement: outside it returns -1, inside it falls
        // through to the offset below.
        if (latitude <= 87014810 || longitude <= 446394640 || latitude >= 88819670 || longitude >= 447751460) {
            return -1;
        }
        return latitude - 19750;
    }

    /**
     * Uses the same rectangles in the same order as offsetXCorrection but moves longitude, so the
     * example point 88800000, 508500000 returns 508500520. Keeping the bounds identical makes a
     * point take the table path on both axes or on neither.
     */
    private static int offsetYCorrection(int latitude, int longitude) {
        if (latitude >= 117015370) {
            return -1;
        }
        if (latitude > 88790620 && longitude > 508494850 && latitude < 89390590 && longitude < 509394770) {
            return longitude + 520;
        }
        if (latitude > 116715380 && longitude > 503088930 && latitude < 117015370 && longitude < 503538920) {
            return longitude + 11080;
        }
        if (latitude > 92702760 && longitude > 472060780 && latitude < 93602710 && longitude < 472960730) {
            return longitude - 10770;
        }
        if (latitude > 87915330 && longitude > 472042070 && latitude < 88215310 && longitude < 472492030) {
            return longitude + 7930;
        }
        if (latitude > 88813110 && longitude > 450446250 && latitude < 90013040 && longitude < 451796180) {
            return longitude + 3750;
        }
        if (latitude > 88505810 && longitude > 448661230 && latitude < 89405760 && longitude < 449111210) {
            return longitude - 11220;
        }
        if (latitude > 86414890 && longitude > 444594410 && latitude < 88214720 && longitude < 446401460) {
            return longitude + 5300;
        }
        if (latitude > 87919750 && longitude > 442351660 && latitude < 88219750 && longitude < 443251620) {
            return longitude - 1630;
        }
        if (latitude <= 87014810 || longitude <= 446394640 || latitude >= 88819670 || longitude >= 447751460) {
            return -1;
        }
        return longitude - 1450;
    }

    private static double absValue(double d) {
        return d >= 0.0d ? d : -d;
    }

    // Datum shift of a point given in arc seconds; returns the shifted latitude in arc seconds
    private static double transformX(double longitude, double latitude) {
        double pi = PI;
        // 648000 arc seconds make 180 degrees, so this converts arc seconds to radians.
        double lat = latitude * (pi / 648000.0d);
        double lon = longitude * (pi / 648000.0d);
        // Prime-vertical radius of curvature: the semi-major axis divided by sqrt(1 - e² sin²
        // lat).
        double radius = 6378137.0d / sqrt(1.0d - 0.006694379990141124d * sin(lat) * sin(lat));
        double radiusWithHeight = radius + 0.0d;
        // Cartesian position at zero height, minus a fixed translation on each axis; the double
        // negative adds 147.54 to X.
        double cartX = cos(lat) * radiusWithHeight * cos(lon) - -147.54d;
        double cartY = radiusWithHeight * cos(lat) * sin(lon) - 507.26d;
        double cartZ = (radius * 0.9933056200098589d + 0.0d) * sin(lat) - 680.47d;
        double distance = sqrt(cartX * cartX + cartY * cartY);
        // Parametric-latitude estimate from the second ellipsoid's axes, used by the closed-form
        // inversion back to geodetic latitude.
        double theta = atan(6377397.155d * cartZ / (6356078.963d * distance));
        double shiftedLatitude = atan2(cartZ + 42707.88489116032d * sin(theta) * sin(theta) * sin(theta),
                distance - 42565.1221200963d * cos(theta) * cos(theta) * cos(theta));
        atan2(cartY, cartX);
        return shiftedLatitude * (648000.0d / PI);
    }

    /**
     * Returns tan(d - i·PI/2) using the continued fraction x/(1 - x²/(3 - x²/(5 - ... x²/19))),
     * evaluated from the innermost level outward.
     */
    private static double reduceAngle(double d, int i) {
        double denominator = 0.0d;
        // The difference 1.57080078125 - offsetCorrection is PI/2 to double precision. The first
        // part is exact in binary, so multiplying it by i adds little rounding to the reduction.
        double reduced = (d - (1.57080078125d * ((double) i))) + (offsetCorrection * ((double) i));
        double squared = reduced * reduced;
        for (int term = seriesTerms; term >= 3; term -= 2) {
            denominator = squared / (((double) term) - denominator);
        }
        return reduced / (1.0d - denominator);
    }

    /**
     * The cast truncates toward zero. offsetX takes longitude first, and the result is the shifted
     * latitude.
     */
    public static int encodeX(Location location) {
        return offsetX((int) (location.getLongitude() * 3600000.0d), (int) (location.getLatitude() * 3600000.0d));
    }

    /**
     * Arctangent by the continued fraction x/(1 + x²/(3 + 4x²/(5 + 9x²/(7 + ...)))). For |d| > 1
     * it evaluates atan(1/d) and applies atan(d) = ±PI/2 - atan(1/d), so the fraction always sees
     * an argument within [-1, 1].
     */
    private static double atan(double d) {
        int sign;
        if (d > 1.0d) {
            d = 1.0d / d;
            sign = 1;
        } else if (d < -1.0d) {
            d = 1.0d / d;
            sign = -1;
        } else {
            sign = 0;
        }
        double fraction = 0.0d;
        for (int term = atanTerms; term >= 1; term--) {
            fraction = term * term * d * d / (term * 2 + 1 + fraction);
        }
        if (sign > 0) {
            return PI / 2.0d - d / (fraction + 1.0d);
        }
        if (sign < 0) {
            return -PI / 2.0d - d / (fraction + 1.0d);
        }
        return d / (fraction + 1.0d);
    }

    /**
     * Axis cases are answered directly. Otherwise atan(y/x) is shifted by PI into the left
     * half-plane. Example: y = 1, x = -1 gives atan(-1) = -PI/4, then PI - PI/4 = 3PI/4.
     */
    private static double atan2(double y, double x) {
        if (x == 0.0d && y == 0.0d) {
            return Double.MAX_VALUE;
        }
        if (x == 0.0d && y < 0.0d) {
            return -PI / 2.0d;
        }
        if (x == 0.0d) {
            return PI / 2.0d;
        }
        if (x < 0.0d && y == 0.0d) {
            return PI;
        }
        if (y == 0.0d) {
            return 0.0d;
        }
        double atan = atan(y / x);
        if (y < 0.0d && x < 0.0d) {
            return atan - PI;
        }
        if (y > 0.0d && x < 0.0d) {
            return PI + atan;
        }
        return atan;
    }

    // Datum shift of a point given in arc seconds; returns the shifted longitude in arc seconds
    private static double transformY(double longitude, double latitude) {
        double pi = PI;
        double lat = latitude * (pi / 648000.0d);
        double lon = longitude * (pi / 648000.0d);
        double radius = 6378137.0d / sqrt(1.0d - 0.006694379990141124d * sin(lat) * sin(lat));
        double radiusWithHeight = radius + 0.0d;
        double cartX = cos(lat) * radiusWithHeight * cos(lon) - -147.54d;
        double cartY = radiusWithHeight * cos(lat) * sin(lon) - 507.26d;
        double cartZ = (radius * 0.9933056200098589d + 0.0d) * sin(lat) - 680.47d;
        double distance = sqrt(cartX * cartX + cartY * cartY);
        double theta = atan(6377397.155d * cartZ / (6356078.963d * distance));
        atan2(cartZ + 42707.88489116032d * sin(theta) * sin(theta) * sin(theta),
                distance - 42565.1221200963d * cos(theta) * cos(theta) * cos(theta));
        // Longitude depends only on the translated X and Y. The result is converted from radians
        // to arc seconds.
        return atan2(cartY, cartX) * (648000.0d / PI);
    }

    public static int encodeY(Location location) {
        return offsetY((int) (location.getLongitude() * 3600000.0d), (int) (location.getLatitude() * 3600000.0d));
    }

    /**
     * Uses cos d = sin(PI/2 - |d|); taking |d| is allowed because cosine is even.
     */
    private static double cos(double d) {
        return sin((PI / 2.0d) - absValue(d));
    }

    /**
     * When the table returns -1, the datum shift runs in arc seconds, and the result is scaled
     * back and truncated.
     */
    public static int offsetX(int longitude, int latitude) {
        int offsetXCorrection = offsetXCorrection(latitude, longitude);
        if (offsetXCorrection != -1) {
            return offsetXCorrection;
        }
        double transformX = transformX(((double) longitude) / 1000.0d, ((double) latitude) / 1000.0d);
        return (int) (transformX * 1000.0d);
    }

    public static int offsetY(int longitude, int latitude) {
        int offsetYCorrection = offsetYCorrection(latitude, longitude);
        if (offsetYCorrection != -1) {
            return offsetYCorrection;
        }
        double transformY = transformY(((double) longitude) / 1000.0d, ((double) latitude) / 1000.0d);
        return (int) (transformY * 1000.0d);
    }

    /**
     * Computes sin d as 2t/(1 + t²) from the value t that reduceAngle returns. For an odd quadrant
     * that value is -cot(d/2) rather than tan(d/2), which negates the formula, so the sign is
     * flipped back. Example: d = PI/2 gives quadrant 1 and t = tan(-PI/4) = -1; the formula gives
     * -1, and the result is 1.
     */
    private static double sin(double d) {
        double halfPi = PI / 2.0d;
        double quotient = d / halfPi;
        // Adding or subtracting 0.5 before intValue truncates rounds to the nearest integer,
        // halves away from zero.
        int quadrant = (quotient >= 0.0d ? Double.valueOf(quotient + 0.5d) : Double.valueOf(quotient - 0.5d)).intValue();
        double reduceAngle = reduceAngle(d / 2.0d, quadrant);
        double result = (reduceAngle * 2.0d) / ((reduceAngle * reduceAngle) + 1.0d);
        return quadrant % 2 != 0 ? -result : result;
    }

    /**
     * Newton's method starts at max(d, 1), so each step decreases from above. It stops once a step
     * no longer decreases and returns the last estimate. Example: d = 4 runs 4, 2.5, 2.05, 2.0006
     * toward 2. Zero and negative input return 0.
     */
    private static double sqrt(double d) {
        if (d <= 0.0d) {
            return 0.0d;
        }
        double estimate = d > 1.0d ? d : 1.0d;
        double next = (estimate + (d / estimate)) / 2.0d;
        for (double current = next; next < estimate; current = next) {
            next = (current + (d / current)) / 2.0d;
            estimate = current;
        }
        return estimate;
    }
}
