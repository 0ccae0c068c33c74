/*
 * Interpolates a 2D path over a parameter range: each pair of adjacent knots gets a
 * ClothoidSegment that is either a quarter-ellipse arc or a straight line between two (x, y)
 * points. Every getPos and getSlope variant clamps the parameter into the knot range, scans the
 * segments in order for the first one that reaches it, and asks that segment for a position or a
 * rate. Arc segments turn the parameter into an angle through a per-segment table that evens out
 * arc length, storing sin and cos on the segment before position or tangent is read, so evaluation
 * writes to segment state.
 */
package math.interp;

import androidx.constraintlayout.core.motion.utils.CurveFit;

import java.util.Arrays;

/** Spline made of quarter-ellipse arcs, with straight lines where no arc can be formed. */
class ClothoidSpline extends CurveFit {
    /**
     * One segment per adjacent knot pair, indexed like the knots; knots must increase so that the
     * first-match scans pick the segment that actually contains x.
     */
    ClothoidSegment[] segments;
    /**
     * Kept as the caller's own array and returned as is by getTimePoints.
     */
    private final double[] knots;

    /**
     * segType needs at least knots.length - 1 entries and ys at least knots.length rows of two
     * values (x then y); fewer than two knots leaves segments empty, and every lookup then fails
     * on segments[0].
     */
    public ClothoidSpline(int[] segType, double[] knots, double[][] ys) {
        this.knots = knots;
        segments = new ClothoidSegment[knots.length - 1];
        // last remembers the most recent arc orientation, so a straight segment does not reset it;
        // type starts at 1, and a segType outside 0..3 reuses the previous segment's type.
        int last = 1;
        int type = 1;

        // 0: straight line, 1 and 2: arc orientation, 3: flip the previous orientation
        for (int i = 0; i < segments.length; i++) {
            switch (segType[i]) {
                case 0: {
                    type = 3;
                    break;
                }
                case 1: {
                    last = 1;
                    type = last;
                    break;
                }
                case 2: {
                    last = 2;
                    type = last;
                    break;
                }
                // Flips relative to the last arc, even across straight segments: segType {1, 0, 3}
                // gives types 1, 3, 2.
                case 3: {
                    if (last != 1) {
                        last = 1;
                    } else {
                        last = 2;
                    }
                    type = last;
                    break;
                }
            }
            // Segment i runs from knot i to knot i+1 with start point ys[i] and end point ys[i+1],
            // so neighbouring segments share an endpoint.
            segments[i] = new ClothoidSegment(type, knots[i], knots[i + 1],
                    ys[i][0], ys[i][1], ys[i + 1][0], ys[i + 1][1]);
        }
    }

    /**
     * Evaluate the spline
     * @param xVal  x to evaluate at
     * @param which 0=x 1=y
     * @return Resulting x where which==0, otherwise y
     */
    @Override
    public double getPos(double xVal, int which) {
        // Out-of-range x is clamped to the first segment's start or the last segment's end, so the
        // curve holds its end points instead of extrapolating.
        int i = 0;
        if (xVal < segments[0].startX) {
            xVal = segments[0].startX;
        } else if (xVal > segments[segments.length - 1].endX) {
            xVal = segments[segments.length - 1].endX;
        }
        // The first segment whose endX is at or past x owns it, so x equal to an inner knot
        // belongs to the segment that ends there.
        while (i < segments.length) {
            ClothoidSegment s = segments[i];
            if (xVal <= s.endX) {
                if (s.linear) {
                    if (which == 0) {
                        return s.interpolateX(xVal);
                    }
                    return s.interpolateY(xVal);
                } else {
                    // updateAngles stores sin and cos on the segment and positionX and positionY
                    // read them, so these calls must stay in this order.
                    s.updateAngles(xVal);
                    if (which == 0) {
                        return segments[i].positionX();
                    }
                    return segments[i].positionY();
                }
            }
            i++;
        }
        // Reached only when no comparison succeeds, which after clamping means x is NaN.
        return Double.NaN;
    }

    /**
     * Same lookup as getPos(double, int); a NaN x leaves the array untouched.
     */
    @Override
    public void getPos(double xVal, double[] value) {
        // value needs room for two entries: index 0 gets x and index 1 gets y.
        int i = 0;
        if (xVal < segments[0].startX) {
            xVal = segments[0].startX;
        }
        if (xVal > segments[segments.length - 1].endX) {
            xVal = segments[segments.length - 1].endX;
        }
        while (i < segments.length) {
            ClothoidSegment s = segments[i];
            if (xVal <= s.endX) {
                if (s.linear) {
                    value[0] = s.interpolateX(xVal);
                    value[1] = segments[i].interpolateY(xVal);
                    return;
                } else {
                    s.updateAngles(xVal);
                    value[0] = segments[i].positionX();
                    value[1] = segments[i].positionY();
                    return;
                }
            }
            i++;
        }
    }

    /**
     * Narrows each coordinate to float; a NaN x writes nothing.
     */
    @Override
    public void getPos(double xVal, float[] value) {
        int i = 0;
        if (xVal < segments[0].startX) {
            xVal = segments[0].startX;
        } else if (xVal > segments[segments.length - 1].endX) {
            xVal = segments[segments.length - 1].endX;
        }
        while (i < segments.length) {
            ClothoidSegment s = segments[i];
            if (xVal <= s.endX) {
                if (s.linear) {
                    value[0] = (float) s.interpolateX(xVal);
                    value[1] = (float) segments[i].interpolateY(xVal);
                    return;
                } else {
                    s.updateAngles(xVal);
                    value[0] = (float) segments[i].positionX();
                    value[1] = (float) segments[i].positionY();
                    return;
                }
            }
            i++;
        }

    }

    /**
     * Returns the derivative with respect to the parameter: a constant per-unit rate on straight
     * segments, and on arcs a tangent scaled to the segment's arc speed.
     */
    @Override
    public double getSlope(double xVal, int which) {
        int i = 0;
        if (xVal < segments[0].startX) {
            xVal = segments[0].startX;
        }
        if (xVal > segments[segments.length - 1].endX) {
            xVal = segments[segments.length - 1].endX;
        }
        while (i < segments.length) {
            ClothoidSegment s = segments[i];
            if (xVal <= s.endX) {
                if (s.linear) {
                    if (which == 0) {
                        return s.constantX(xVal);
                    }
                    return s.constantY(xVal);
                } else {
                    s.updateAngles(xVal);
                    if (which == 0) {
                        return segments[i].tangentX();
                    }
                    return segments[i].tangentY();
                }
            }
            i++;
        }
        return Double.NaN;
    }

    /**
     * dValue receives the x rate in index 0 and the y rate in index 1; a NaN x writes nothing.
     */
    @Override
    public void getSlope(double xVal, double[] dValue) {
        int i = 0;
        if (xVal < segments[0].startX) {
            xVal = segments[0].startX;
        } else if (xVal > segments[segments.length - 1].endX) {
            xVal = segments[segments.length - 1].endX;
        }
        while (i < segments.length) {
            ClothoidSegment s = segments[i];
            if (xVal <= s.endX) {
                if (s.linear) {
                    dValue[0] = s.constantX(xVal);
                    dValue[1] = segments[i].constantY(xVal);
                    return;
                } else {
                    s.updateAngles(xVal);
                    dValue[0] = segments[i].tangentX();
                    dValue[1] = segments[i].tangentY();
                    return;
                }
            }
            i++;
        }

    }

    /**
     * Returns the constructor's knots array itself, so a caller's changes show up here but do not
     * move the segments already built.
     */
    @Override
    public double[] getTimePoints() {
        return knots;
    }

    /**
     * startX and endX are knot parameters, while startValue/endValue and startY/endY are the x and
     * y coordinates of the segment's end points.
     */
    private static class ClothoidSegment {
        double startX, endX;
        /**
         * 1 / (endX - startX), used to turn a parameter into 0..1 progress; equal knots make it
         * infinite.
         */
        double invSpan;

        /**
         * Static scratch table shared by every segment: each buildLookup overwrites and normalizes
         * it, and only the per-segment lookup keeps the result, so nothing may read it after
         * buildLookup returns.
         */
        private static double[] lengthTable = new double[91];
        /**
         * Set by updateAngles for the last evaluated x and read by positionX, positionY, tangentX
         * and tangentY.
         */
        double cosAngle, sinAngle;
        /**
         * Path length per unit of parameter (totalLength * invSpan), the speed along the segment;
         * tangentX and tangentY scale to it.
         */
        double arcScale;
        boolean linear = false;
        /**
         * True for type 1; such an arc is traced from its end back to its start, so progress is
         * measured from endX.
         */
        boolean reversed;
        double startValue, endValue;
        double startY, endY;
        double deltaX, deltaY;
        /**
         * For arcs, the corner the ellipse is drawn around; for straight segments, reused as the
         * constant x and y rates returned by constantX and constantY.
         */
        double originX, originY;
        /**
         * Maps 101 evenly spaced arc-length fractions to fractions of the 90-degree sweep.
         */
        double[] lookup;
        double totalLength;

        ClothoidSegment(int type, double startX, double endX,
                        double startValue, double startY,
                        double endValue, double endY) {
            reversed = type == 1;
            this.startX = startX;
            this.endX = endX;
            this.invSpan = 1 / (endX - startX);

            // No curve, just go straight linear
            if (3 == type) {
                linear = true;
            }
            double dx = endValue - startValue;
            double dy = endY - startY;
            // A near-zero change in x or y flattens the quarter ellipse, so a straight line is
            // used instead; (0, 0) to (1, 0.0005) is linear because |dy| < .001.
            if (linear || Math.abs(dx) < .001 || Math.abs(dy) < .001) {
                linear = true;
                this.startValue = startValue;
                this.endValue = endValue;
                this.startY = startY;
                this.endY = endY;
                totalLength = Math.hypot(dy, dx);
                arcScale = totalLength * invSpan;
                double scaleDx = this.endX - this.startX;
                // Per-unit-parameter rates: (0, 0) to (3, 4) over knots 0..2 gives originX 1.5 and
                // originY 2.
                originX = dx / scaleDx;
                originY = dy / scaleDx;
            } else {
                lookup = new double[101];
                // The point is origin + (deltaX sin a, deltaY cos a); unreversed, (0, 0) to (1, 2)
                // gives origin (0, 2) and delta (1, -2), so angle 0 yields (0, 0), 90 degrees
                // yields (1, 2) and 45 degrees about (0.707, 0.586). Reversed uses corner
                // (endValue, startY) and flipped signs, so 90 degrees lands on the start and 0 on
                // the end.
                deltaX = (dx) * (reversed ? -1 : 1);
                deltaY = (dy) * (reversed ? 1 : -1);
                originX = reversed ? endValue : startValue;
                originY = reversed ? startY : endY;
                // Must run before arcScale is computed, because it sets totalLength.
                buildLookup(startValue, startY, endValue, endY);
                arcScale = totalLength * invSpan;
            }
        }

        /**
         * Build the lookup table. This first builds a lookup table for the arclength
         * then builds a second table using the first one.
         */
        private void buildLookup(double startX, double startY, double endX, double endY) {
            double dx = endX - startX;
            double dy = startY - endY;
            double totalLength = 0;
            double lastX = 0;
            double lastY = 0;
            // Samples the quarter ellipse (sin a * dx, cos a * dy) at 91 angles one degree apart
            // and stores the running polyline length; entry 0 is never written and stays 0.
            for (int i = 0; i < lengthTable.length; i++) {
                double angle = Math.toRadians(i * 90.0 / (lengthTable.length - 1));
                double sin = Math.sin(angle);
                double cos = Math.cos(angle);
                double x = sin * dx;
                double y = cos * dy;
                if (i > 0) {
                    double sectionLength = Math.hypot(x - lastX, y - lastY);
                    totalLength += sectionLength;
                    lengthTable[i] = totalLength;
                }
                lastX = x;
                lastY = y;
            }
            this.totalLength = totalLength;
            // Normalizing makes the table rise from 0 to 1; every step has positive length, so it
            // stays sorted for binarySearch.
            for (int i = 0; i < lengthTable.length; i++) {
                lengthTable[i] /= totalLength;
            }
            // Inverts the table: for each arc-length fraction i/100 it finds the fraction of the
            // 90-degree sweep that reaches it.
            for (int i = 0; i < lookup.length; i++) {
                double desiredLen = i / (double) (lookup.length - 1);
                int index = Arrays.binarySearch(lengthTable, desiredLen);

                if (index >= 0) {
                    lookup[i] = index / (double) (lengthTable.length - 1);
                } else if (index == -1) {
                    lookup[i] = 0;
                } else {
                    // A miss returns -(insertion point) - 1, so pos - 2 and pos - 1 index the
                    // entries around desiredLen; with 0.49 at 44 and 0.51 at 45, 0.5 gives index
                    // -46, base 44 + 0.5 = 44.5, and 44.5 / 90 ≈ 0.494.
                    int pos = -index;
                    double base = pos - 2;
                    double denom = lengthTable[pos - 1] - lengthTable[pos - 2];
                    double num = desiredLen - lengthTable[pos - 2];
                    base += num / denom;
                    base /= (lengthTable.length - 1);
                    lookup[i] = base;
                }
            }
        }

        /**
         * Derivative of the position with respect to the angle, (deltaX cos a, -deltaY sin a),
         * rescaled to length arcScale so speed along the arc is constant.
         */
        double tangentX() {
            double dx = deltaX * cosAngle;
            double dy = -deltaY * sinAngle;
            double si = arcScale / Math.hypot(dx, dy);
            // Negated for reversed arcs, whose angle falls as the parameter rises.
            return si * (reversed ? -dx : dx);
        }

        double tangentY() {
            double dx = deltaX * cosAngle;
            double dy = -deltaY * sinAngle;
            double si = arcScale / Math.hypot(dx, dy);
            return si * (reversed ? -dy : dy);
        }

        /**
         * @param xVal x
         * @return slope of x for a linear segment
         */
        public double constantX(double xVal) {
            // Only meaningful on straight segments, where originX holds dx / (endX - startX); xVal
            // is ignored.
            return originX;
        }

        /**
         * @param xVal x
         * @return slope of y for a linear segment
         */
        public double constantY(double xVal) {
            return originY;
        }

        /**
         * @param xVal x
         * @return linearly interpolated x
         */
        public double interpolateX(double xVal) {
            // Progress runs from 0 at startX to 1 at endX and blends the end points in a straight
            // line.
            double xScale = (xVal - startX) * invSpan;
            return startValue + xScale * (endValue - startValue);
        }

        /**
         * @param xVal x
         * @return linearly interpolated y
         */
        public double interpolateY(double xVal) {
            double xScale = (xVal - startX) * invSpan;
            return startY + xScale * (endY - startY);
        }

        double positionX() {
            // Uses the sinAngle left by the last updateAngles call.
            return originX + deltaX * sinAngle;
        }

        double positionY() {
            return originY + deltaY * cosAngle;
        }

        /**
         * Utility to perform linear interpolation in the lookup table
         *
         * @return The linear interpolation of the lookup table
         */
        double lookupArcFraction(double progress) {
            // Clamped so the index below stays inside the 101 entries; progress just under 1 uses
            // entries 99 and 100.
            if (progress <= 0) {
                return 0;
            }
            if (progress >= 1) {
                return 1;
            }
            // Progress 0.255 gives index 25.5, halfway between lookup[25] and lookup[26].
            double index = progress * (lookup.length - 1);
            int indexInt = (int) index;
            double offset = index - indexInt;
            return lookup[indexInt] + offset * (lookup[indexInt + 1] - lookup[indexInt]);
        }

        /**
         * @param x find the sin & cosine for this x
         */
        void updateAngles(double x) {
            // Because lookup is uniform in arc length, equal steps in x move the point equal
            // distances along the arc.
            double progress = (x - startX) * invSpan;
            if (reversed) {
                progress = (endX - x) * invSpan;
            }
            double angle = lookupArcFraction(progress);
            angle *= Math.PI / 2; // scale to 90 degrees
            sinAngle = Math.sin(angle);
            cosAngle = Math.cos(angle);
        }
    }
}
