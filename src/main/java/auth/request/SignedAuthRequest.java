/*
 * Sends signed purchase data to the server. requestAuth posts to the purchase URL from UrlBuilder
 * and requestSecondaryAuth to the restore URL, each with the same four form fields, including
 * version v3.
 */
package auth.request;

import android.content.Context;

import app.api.UrlBuilder;

import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;

public class SignedAuthRequest extends ServiceAuthRequest {

	public void requestAuth(Context context, String serviceId, String signedData, String signature) {
		Map<String, String> informationMap = new HashMap<>();

		// Values go in unchanged, so a null argument becomes a null form value.
		informationMap.put("serviceId", serviceId);
		informationMap.put("signedData", signedData);
		informationMap.put("signature", signature);
		informationMap.put("version", "v3");

		// A malformed URL only prints a stack trace; no request starts and no listener is called.
		try {
			startRequest(context, UrlBuilder.getGoogleWalletPurchaseUrl(), informationMap);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}

	public void requestSecondaryAuth(Context context, String serviceId, String signedData, String signature) {
        Map<String, String> informationMap = new HashMap<>();

        informationMap.put("serviceId", serviceId);
        informationMap.put("signedData", signedData);
        informationMap.put("signature", signature);
        informationMap.put("version", "v3");

        try {
            startRequest(context, UrlBuilder.getGoogleWalletRestoreUrl(), informationMap);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }
}
