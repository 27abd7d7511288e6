/* Stand-in for Google Play services (not served from any registry here): the answer of an API call. */
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
