/* Stand-in for Google Fit in Google Play services (not served from any registry here). */
package com.google.android.gms.fitness.data;

public final class Field {
    public static final Field FIELD_STEPS = new Field();

    private Field() {
    }
}
