/*
 * Carries one request to the market service and sends its outcome to a single ResultListener.
 * prepare installs that listener as the shared static result listener. callService sends the
 * action, value, extra and the client's forwarding callback, and onError reports a bare code with
 * null message, detail and map.
 */
package app.market.client;

import android.os.DeadObjectException;
import android.os.RemoteException;

import app.market.service.MarketService;

class ServiceCall implements MarketServiceClient.ConnectionCallback {
    final MarketServiceClient client;
    private final String extra;
    private final MarketServiceClient.ResultListener listener;
    private final String action;
    private final long value;

    ServiceCall(MarketServiceClient client, MarketServiceClient.ResultListener listener, String action, long value, String extra) {
        this.client = client;
        this.listener = listener;
        this.action = action;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public void prepare() {
        MarketServiceClient.resultListener = listener;
    }

    @Override
    public void onError(int errorValue) {
        listener.onResult(errorValue, null, null, null);
    }

    @Override
    public void callService() {

        try {
            MarketService marketService = client.service;
            marketService.request(action, client.callback, value, extra);
        }
        catch (DeadObjectException e) {
            onError(-99);
            client.state = MarketServiceClient.ConnectionState.DISCONNECT;
        }
        catch (RemoteException e) {
            onError(-99);
        }

    }
}
