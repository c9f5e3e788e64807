/*
 * Runs a one-time in-app purchase of the "premium" product with the Play Billing client and keeps
 * a stored is_purchase flag and a LiveData status in step with it. initBilling2 must come first:
 * it builds the client with this object as the purchase listener and connects. Once setup is OK,
 * it reads purchase history to set the flag and fetches the product details. launchBillingFlow
 * only starts a purchase after those details have arrived. New purchases reach onPurchasesUpdated,
 * which sets the flag to true and acknowledges each one through AcknowledgeListener. clear ends
 * the connection and drops the activity, after which calls that need the client or activity do
 * nothing.
 */
package com.bean.edu.toefl.words.utils;

import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.util.List;
import java.util.Set;
import timber.log.Timber;

/**
 * @Name: BillingManager
 * @Brief: Billing Manager
 */
public final class BillingManager implements PurchasesUpdatedListener {

    /**
     * Held only between construction and clear; initBilling2 and launchBillingFlow skip their work
     * while it is null.
     */
    private AppCompatActivity activity;

    /**
     * 内购管理
     */
    private BillingClient billingClient;

    /**
     * 一次性购买的实体信息
     */
    private SkuDetails skuDetails;

    /**
     * Starts as false and becomes true after a purchase or a non-empty history, or false after an
     * empty one; postValue lets billing callbacks update it from any thread.
     */
    private final MutableLiveData<Boolean> purchaseStatus;

    /**
     * Holds the is_purchase flag so the status outlives this object; the caller supplies it.
     */
    private final SharedPreferences preferences;

    /**
     * Does no billing work; initBilling2 must be called before any method that uses the client.
     */
    public BillingManager(AppCompatActivity activity, SharedPreferences mPrefs) {
        this.activity = activity;
        preferences = mPrefs;
        purchaseStatus = new MutableLiveData<>(false);
    }

    /**
     * 确认支付
     */
    private void acknowledgePurchase2(String purchaseToken) {
        Timber.d("acknowledgePurchase()");
        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build();
        // Reads the field once; if clear has run or billing was never initialized, the
        // acknowledgement is skipped.
        BillingClient client = billingClient;
        if (client != null) {
            // The listener only logs the response; nothing here retries a failed acknowledgement.
            client.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgeListener(purchaseToken));
        }
    }

    /**
     * 设置需要查找的支付类型商品
     */
    private void queryInAppDetail() {
        SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
        // Requests a single product id, premium, of the in-app (one-time) type.
        builder.setSkusList(CollectionsKt.listOf(new String[]{"premium"}));
        builder.setType("inapp");
        BillingClient client = billingClient;
        if (client != null) {
            client.querySkuDetailsAsync(builder.build(), (BillingResult billingResult, List<SkuDetails> list) -> {
                Timber.d("queryInAppDetail():" + billingResult.getResponseCode() + " " + JsonHelper.Companion.getInstance().toJson(list));
                // Only the first returned entry is kept, which with one requested id is that
                // product; an error or an empty list leaves skuDetails unchanged, so
                // launchBillingFlow stays a no-op if it was still null.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null && !list.isEmpty()) {
                    SkuDetails details = list.get(0);
                    skuDetails = details;
                    for (SkuDetails it1 : list) {
                        Timber.d("queryInAppDetail() " + JsonHelper.Companion.getInstance().toJson(it1));
                    }
                }
            });
        }
    }

    /**
     * 购买之后回调，这里只需要处理OK这种情况
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        Timber.Tree logger = Timber.asTree();
        logger.d("onPurchasesUpdated() " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
        // Success needs an OK code and at least one purchase; an OK with a null or empty list
        // falls through to the last branch and is only logged.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null && (purchases != null && !purchases.isEmpty())) {
            SharedPreferences $this$edit$iv$iv = preferences;
            Boolean b1 = Boolean.valueOf(true);
            SharedPreferences.Editor editor = $this$edit$iv$iv.edit();
            // 按值的类型写入 is_purchase
            KClass<Boolean> tclass = Reflection.getOrCreateKotlinClass(Boolean.class);
            // Picks the SharedPreferences setter that matches the value's class, testing Boolean,
            // Float, Integer, Long, String and Set in that order; the value to write is true.
            if (Intrinsics.areEqual(tclass, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                editor.putBoolean("is_purchase", true);
            } else if (Intrinsics.areEqual(tclass, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                editor.putFloat("is_purchase", (Float) (Object) b1);
            } else if (Intrinsics.areEqual(tclass, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                editor.putInt("is_purchase", (Integer) (Object) b1);
            } else if (Intrinsics.areEqual(tclass, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                editor.putLong("is_purchase", ((Number) (Object) b1).longValue());
            } else if (Intrinsics.areEqual(tclass, Reflection.getOrCreateKotlinClass(String.class))) {
                editor.putString("is_purchase", (String) (Object) b1);
            } else if ((Object) b1 instanceof Set) {
                editor.putStringSet("is_purchase", (Set) (Object) b1);
            }
            // apply writes in the background, so the status is posted without waiting for the disk
            // write.
            editor.apply();
            purchaseStatus.postValue(b1);
            // The flag is already set to true before these acknowledgements, so it stays true even
            // if one of them later fails.
            for (Purchase purchase : purchases) {
                String purchaseToken = purchase.getPurchaseToken();
                acknowledgePurchase2(purchaseToken);
                Timber.d("onPurchasesUpdated " + JsonHelper.Companion.getInstance().toJson(purchase));
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            logger.d("onPurchasesUpdated():User canceled");
        } else {
            // Covers every other code, including an OK with no purchases; the stored flag and
            // posted status are left as they were.
            logger.d("onPurchasesUpdated():Other status " + billingResult.getResponseCode());
        }
    }

    public final void initBilling2() {
        // Registering this object as the listener is what routes results of launchBillingFlow into
        // onPurchasesUpdated.
        BillingClient client = activity != null ? BillingClient.newBuilder(activity).enablePendingPurchases().setListener(this).build() : null;
        billingClient = client;
        if (client != null) {
            client.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    Timber.d("initBilling():onBillingSetupFinished(): " + billingResult.getResponseCode());
                    // Both queries run only after a successful setup; a failed setup leaves the
                    // flag and skuDetails untouched.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        BillingClient client2 = billingClient;
                        if (client2 != null) {
                            // Restores the flag from past in-app purchases, so an earlier buyer is
                            // marked as purchased without buying again.
                            client2.queryPurchaseHistoryAsync("inapp", (BillingResult responseCode, List<PurchaseHistoryRecord> purchasesList) -> {
                                Timber.d("initBilling() History:" + JsonHelper.Companion.getInstance().toJson(responseCode) + ' ' + (purchasesList != null ? purchasesList.size() : null));
                                // The code tested here is that of the setup result, already OK in
                                // this branch, so the outcome rests on the list: one or more
                                // records write and post true, while a null or empty list writes
                                // and posts false.
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchasesList != null && !purchasesList.isEmpty()) {
                                    SharedPreferences $this$edit$iv$iv = preferences;
                                    Boolean b1 = Boolean.valueOf(true);
                                    SharedPreferences.Editor editor = $this$edit$iv$iv.edit();
                                    KClass<Boolean> tclass = Reflection.getOrCreateKotlinClass(Boolean.class);
                                    if (Intrinsics.areEqual(tclass, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                                        editor.putBoolean("is_purchase", true);
                                    } else if (Intrinsics.areEqual(tclass, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                                        editor.putFloat("is_purchase", (Float) (Object) b1);
                                    } else if (Intrinsics.areEqual(tclass, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                                        editor.putInt("is_purchase", (Integer) (Object) b1);
                                    } else if (Intrinsics.areEqual(tclass, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                                        editor.putLong("is_purchase", ((Number) (Object) b1).longValue());
                                    } else if (Intrinsics.areEqual(tclass, Reflection.getOrCreateKotlinClass(String.class))) {
                                        editor.putString("is_purchase", (String) (Object) b1);
                                    } else if ((Object) b1 instanceof Set) {
                                        editor.putStringSet("is_purchase", (Set) (Object) b1);
                                    }
                                    editor.apply();
                                    getPurchaseStatus().postValue(b1);
                                    for (PurchaseHistoryRecord it1 : purchasesList) {
                                        Timber.d("initBilling():onPurchaseHistoryResponse(): " + JsonHelper.Companion.getInstance().toJson(it1));
                                    }
                                } else {
                                    // Overwrites any earlier true, so an empty history clears
                                    // premium status until a new purchase arrives through
                                    // onPurchasesUpdated.
                                    SharedPreferences $this$edit$iv$iv2 = preferences;
                                    Boolean b4 = Boolean.valueOf(false);
                                    SharedPreferences.Editor editor2 = $this$edit$iv$iv2.edit();
                                    KClass<Boolean> tclass2 = Reflection.getOrCreateKotlinClass(Boolean.class);
                                    if (Intrinsics.areEqual(tclass2, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
                                        editor2.putBoolean("is_purchase", false);
                                    } else if (Intrinsics.areEqual(tclass2, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
                                        editor2.putFloat("is_purchase", (Float) (Object) b4);
                                    } else if (Intrinsics.areEqual(tclass2, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
                                        editor2.putInt("is_purchase", (Integer) (Object) b4);
                                    } else if (Intrinsics.areEqual(tclass2, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                                        editor2.putLong("is_purchase", ((Number) (Object) b4).longValue());
                                    } else if (Intrinsics.areEqual(tclass2, Reflection.getOrCreateKotlinClass(String.class))) {
                                        editor2.putString("is_purchase", (String) (Object) b4);
                                    } else if ((Object) b4 instanceof Set) {
                                        editor2.putStringSet("is_purchase", (Set) (Object) b4);
                                    }
                                    editor2.apply();
                                    getPurchaseStatus().postValue(b4);
                                }
                            });
                        }
                        // Starts right after the history query is sent, not after it finishes, so
                        // the two callbacks can arrive in either order.
                        queryInAppDetail();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // Only logs; no reconnect is attempted here.
                    Timber.d("initData():onBillingSetupFinished():Fail");
                }
            });
        }
    }

    /**
     * Observers see false until one of the billing callbacks posts a value.
     */
    public final MutableLiveData<Boolean> getPurchaseStatus() {
        return this.purchaseStatus;
    }

    /**
     * Ends the connection and drops both references; because initBilling2 builds no client without
     * an activity, calling it again afterwards does nothing and the manager stays inactive.
     */
    public final void clear() {
        Timber.d("onClear()");
        BillingClient client = this.billingClient;
        if (client != null) {
            client.endConnection();
        }
        this.billingClient = null;
        this.activity = null;
    }

    /**
     * 方法：商品点击后启动支付流程的
     */
    public final void launchBillingFlow() {
        SkuDetails finalSkuDetails = this.skuDetails;
        // Nothing happens until queryInAppDetail has stored the product details, so a tap before
        // that callback returns is ignored.
        if (finalSkuDetails != null) {
            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
            builder.setSkuDetails(finalSkuDetails);
            BillingFlowParams flowParams = builder.build();
            BillingResult response = null;
            AppCompatActivity activity2 = this.activity;
            if (activity2 != null) {
                BillingClient client = this.billingClient;
                if (client != null) {
                    response = client.launchBillingFlow(activity2, flowParams);
                }
            }
            BillingResult billingResult = response;
            // response stays null when the activity or client has been cleared, and the log then
            // shows null; the purchase outcome itself arrives later in onPurchasesUpdated.
            Timber.d("updateAppPro():Pro click:" + billingResult);
        }
    }
}
