/*
 * Parses one purchase record from its JSON text and keeps the item type, signature and raw JSON
 * alongside the parsed fields.
 */
package billing.model;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseInfo {

	String itemType;
	String orderId;
	String packageName;
	String productId;
	long purchaseTime;
	int purchaseState;
	String developerPayload;
	String token;
	String originalJson;
	String signature;

	public PurchaseInfo(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
		this.itemType = itemType;
		this.originalJson = jsonPurchaseInfo;
		// Malformed JSON throws JSONException; missing keys do not, since optString gives "" and
		// optLong or optInt give 0.
		JSONObject o = new JSONObject(originalJson);
		this.orderId = o.optString("orderId");
		this.packageName = o.optString("packageName");
		this.productId = o.optString("productId");
		this.purchaseTime = o.optLong("purchaseTime");
		this.purchaseState = o.optInt("purchaseState");
		this.developerPayload = o.optString("developerPayload");
		// Reads "token" first and falls back to "purchaseToken", so either key fills the field and
		// an absent pair gives "".
		this.token = o.optString("token", o.optString("purchaseToken"));
		this.signature = signature;
	}

	public String getProductId() {
		return productId;
	}

	public String getItemType() {
		return itemType;
	}

	@Override
	public String toString() {
		return "PurchaseInfo(type:" + itemType + "):" + originalJson;
	}

}
