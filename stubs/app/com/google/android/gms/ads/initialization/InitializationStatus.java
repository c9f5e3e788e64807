// Stand-in for Google Mobile Ads' InitializationStatus: no ad adapters, so it carries nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
