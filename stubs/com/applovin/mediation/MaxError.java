// Stand-in for an AppLovin MAX error, as handed to the failure callbacks.
package com.applovin.mediation;

public interface MaxError {
}
