/*
 * Wraps a billing response code with a readable message; code 0 counts as success and any other
 * code as failure.
 */
package billing.model;

import app.billing.BaseBillingHelper;

public class BillingResult {

	int responseCode;
	String mMessage;

	public BillingResult(int response, String message) {
		responseCode = response;
		// A null or blank message is replaced by the code's description; otherwise the description
		// is appended, giving "message (response: ...)".
		if (message == null || message.trim().length() == 0) {
			mMessage = BaseBillingHelper.describeResponse(responseCode);
		}
		else {
			mMessage = message + " (response: " + BaseBillingHelper.describeResponse(responseCode) + ")";
		}
	}

	public String getMessage() {
		return mMessage;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	public boolean isSuccess() {
		return responseCode == 0;
	}
	
	@Override
	public String toString() {
		return "IabResult: " + getMessage();
	}
}
