/*
 * Runs one queued call on the client's handler thread while holding the shared lock. After prepare
 * it calls the bound service at once, parks the call on the connection while binding is in
 * progress, or otherwise reports -99 and resets the state to DISCONNECT.
 */
package app.market.client;

class ConnectRunnable implements Runnable {
    final MarketServiceClient client;
    private final MarketServiceClient.ConnectionCallback pendingCall;

    ConnectRunnable(MarketServiceClient client, MarketServiceClient.ConnectionCallback pendingCall) {
        this.client = client;
        this.pendingCall = pendingCall;
    }

    @Override
    public void run() {
        synchronized (MarketServiceClient.lock) {
            pendingCall.prepare();
            if (client.service != null) {
                pendingCall.callService();
            }
            else if ((client.service == null) && ((client.state == MarketServiceClient.ConnectionState.CONNECTING))) {
                // Still binding: run the call once the service connects.
                MarketServiceClient.MarketServiceConnection marketServiceConnection = (MarketServiceClient.MarketServiceConnection)client.serviceConnection;
                marketServiceConnection.setPendingCall(pendingCall);
            }
            else {
                pendingCall.onError(-99);
                client.state = MarketServiceClient.ConnectionState.DISCONNECT;
            }
        }
    }
}
