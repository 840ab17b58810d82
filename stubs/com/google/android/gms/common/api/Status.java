// Stand-in for Google Play services status; the stand-in only reports success.
package com.google.android.gms.common.api;

public class Status {
}
