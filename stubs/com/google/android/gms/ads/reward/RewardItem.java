// Stand-in for the AdMob SDK's RewardItem: the callers read nothing from it.
package com.google.android.gms.ads.reward;

public class RewardItem {
}
