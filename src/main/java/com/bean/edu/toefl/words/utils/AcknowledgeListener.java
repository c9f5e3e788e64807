/*
 * Logs the outcome of acknowledging a single purchase, tagged with that purchase's token, and
 * takes no other action on success or failure.
 */
package com.bean.edu.toefl.words.utils;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import timber.log.Timber;

final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    /**
     * Used only in the log line, so results for different purchases can be told apart.
     */
    final String purchaseToken;

    AcknowledgeListener(String str) {
        this.purchaseToken = str;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        Timber.d("purchaseToken " + this.purchaseToken + " responseCode " + responseCode + " debugMessage " + debugMessage);
    }
}
