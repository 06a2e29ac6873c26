/*
 * Handles purchase and restore callbacks. A purchase string is first checked locally: it must be
 * JSON whose orders include one for this app's package. Only then is it sent to a server check
 * through a SignedAuthRequest, whose listener reports the outcome to BillingNotifier. A purchase
 * that fails the local check ends with no notification. The no-order callbacks notify directly:
 * purchase through notifySuccess, restore through notifyFailure, both with BILLING_NO_ORDER.
 */
package app.billing;

import android.content.Context;
import android.text.TextUtils;

import app.util.Logger;
import auth.request.SignedAuthRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingHelper extends BaseBillingHelper{
    /**
     * Each request object is reused across calls, and its listener is replaced on every purchase
     * or restore.
     */
    private SignedAuthRequest purchaseSearch;
    private SignedAuthRequest restoreSearch;
    public BillingHelper(Context context) {
        super(context);
        purchaseSearch = new SignedAuthRequest();
        restoreSearch = new SignedAuthRequest();
    }

    @Override
    public void onPurchase(String s, String s1) {
        Logger.logDebug("CrowdreportBilling", (new StringBuilder()).append("IabHelper.onBillingPurchase: ").append(s).append(",").append(s1).toString());
        if(isValidPurchase(getContext(), s)) {
            purchaseSearch.setAuthListener(new PurchaseCheckListener(this));
            purchaseSearch.requestAuth(getContext(), "4", s, s1);
            return;
        } else {
            return;
        }
    }

    /**
     * Returns true only for non-empty JSON with an orders array holding an entry whose packageName
     * equals this app's. For example, {"orders":[{"packageName":"x"},{"packageName":<own>}]} gives
     * true. An entry without packageName that comes before the match ends the loop through
     * JSONException, which gives false.
     */
    private static boolean isValidPurchase(Context context, String purchase) {
        if(TextUtils.isEmpty(purchase)) {
            return false;
        } else {
            String s1;
            JSONObject jsondata;
            JSONArray orders;
            s1 = context.getPackageName();
            try {
                jsondata = new JSONObject(purchase);
                orders = jsondata.optJSONArray("orders");
                if (orders == null)
                    return false;
            } catch (JSONException jsonexception1) {
                return false;
            }
            try {
                for (int i = 0, j = orders.length(); i < j; i++) {
                    JSONObject orderdata = orders.getJSONObject(i);
                    if (s1.equals(orderdata.getString("packageName")))
                        return true;
                }
                return false;
            } catch (JSONException jsonexception) {
                return false;
            }
        }
    }

    @Override
    public void onRestore(String s, String s1) {
        Logger.logDebug("CrowdreportBilling", (new StringBuilder()).append("IabHelper.onBillingRestore: ").append(s).append(",").append(s1).toString());
        if(isValidPurchase(getContext(), s)) {
            restoreSearch.setAuthListener(new RestoreCheckListener(this));
            // A restore uses the secondary auth request instead of requestAuth.
            restoreSearch.requestSecondaryAuth(getContext(), "4", s, s1);
            return;
        } else {
            return;
        }
    }

    @Override
    public void onPurchaseNoOrder() {
        Logger.logDebug("CrowdreportBilling", "IabHelper.onBillingPurchaseNoOrder");
        BillingNotifier.notifySuccess(BillingResult.BILLING_NO_ORDER, responseData);
    }

    @Override
    public void onRestoreNoOrder() {
        Logger.logDebug("CrowdreportBilling", "IabHelper.onBillingRestoreNoOrder");
        BillingNotifier.notifyFailure(BillingResult.BILLING_NO_ORDER, responseData);
    }
}
