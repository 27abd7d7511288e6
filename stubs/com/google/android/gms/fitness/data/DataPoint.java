/* Stand-in for Google Fit in Google Play services (not served from any registry here): a step total. */
package com.google.android.gms.fitness.data;

public final class DataPoint {
    private final int steps;

    public DataPoint(int steps) {
        this.steps = steps;
    }

    public Value getValue(Field field) {
        return new Value(steps);
    }
}
