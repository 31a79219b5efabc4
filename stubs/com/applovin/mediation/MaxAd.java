// Stand-in for an AppLovin MAX ad. The stand-in SDK never loads one, so no instance exists.
package com.applovin.mediation;

public interface MaxAd {
}
