package com.bean.edu.toefl.words.utils;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;

final class AcknowledgeListener implements AcknowledgePurchaseResponseListener {
    final String purchaseToken;

    AcknowledgeListener(String str) {
        this.purchaseToken = str;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        n.a.a.a_4.a("purchaseToken " + this.purchaseToken + " responseCode " + responseCode + " debugMessage " + debugMessage);
    }
}
