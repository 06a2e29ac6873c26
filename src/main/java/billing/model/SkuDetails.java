/*
 * Parses one product listing from JSON text, keeping the item type passed in and the raw JSON for
 * toString.
 */
package billing.model;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {

	String itemType;
	String productId;
	String type;
	String price;
	String mTitle;
	String description;
	String originalJson;

    public SkuDetails(String itemType, String jsonSkuDetails) throws JSONException {
		this.itemType = itemType;
		this.originalJson = jsonSkuDetails;
		// Malformed JSON throws JSONException, while a missing field just becomes "" through
		// optString.
		JSONObject o = new JSONObject(originalJson);
		this.productId = o.optString("productId");
		this.type = o.optString("type");
		this.price = o.optString("price");
		this.mTitle = o.optString("title");
		this.description = o.optString("description");
	}

	public String getProductId() {
		return productId;
	}
	
	@Override
	public String toString() {
		return "SkuDetails:" + originalJson;
	}
}
