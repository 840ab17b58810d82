// Stand-in for the Facebook Audience Network SDK's AdError: never raised, as loads always succeed.
package com.facebook.ads;

public class AdError {
}
