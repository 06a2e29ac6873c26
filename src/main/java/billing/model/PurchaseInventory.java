/*
 * Holds product details and purchases keyed by product id, and lists purchased product ids of one
 * item type.
 */
package billing.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchaseInventory {
	
	Map<String, SkuDetails> skuDetailsById = new HashMap<String,SkuDetails>();
	Map<String, PurchaseInfo> purchaseInfoById = new HashMap<String,PurchaseInfo>();
	
	public void addSkuDetails(SkuDetails d) {
		// A second entry with the same product id replaces the first.
		skuDetailsById.put(d.getProductId(),d);
	}
	
	public void addPurchaseInfo(PurchaseInfo pi) {
		purchaseInfoById.put(pi.getProductId(),pi);
	}

	/**
	 * Order follows HashMap iteration, so it is not fixed; no matching purchases gives an empty
	 * list.
	 */
	public List<String> getProductIdsOfType(String itemType) {
		List<String> result = new ArrayList<String>();
		for ( PurchaseInfo pi : purchaseInfoById.values() ) {
			if ( pi.getItemType().equals(itemType)) {
				result.add(pi.getProductId());
			}
		}
		return result;
	}
}
