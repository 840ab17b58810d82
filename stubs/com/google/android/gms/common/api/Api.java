// Stand-in for a Google Play services API key passed to GoogleApiClient.Builder.addApi.
package com.google.android.gms.common.api;

public class Api {
}
