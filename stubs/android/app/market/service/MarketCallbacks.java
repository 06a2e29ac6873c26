/*
 * Stand-in, not part of the first commit: the au Market licence service's AIDL-style callback
 * interface, with the callbacks the client (app.market.client.MarketCallbackForwarder)
 * implements. Nothing here calls them; see MarketService.
 */
package app.market.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

/**
 * ライセンス認証サービスからの結果通知.
 */
public interface MarketCallbacks extends IInterface {

    void onResult(int result, String resultString, String updateUrl, Map details) throws RemoteException;

    void onSimpleResult(int result, String resultString, Map details) throws RemoteException;

    void onEvent(int event, String reason, String param, Map details) throws RemoteException;

    void onDetail(int event, Map details) throws RemoteException;

    void onWarning(int event, String reason, String param, Map details) throws RemoteException;

    void onReport(int reasons, Map details) throws RemoteException;

    void onErrorDetail(int event, String reason, String param, Map details) throws RemoteException;

    void onSummary(int reasons, Map details) throws RemoteException;

    void onFailure(int reason, String param1, String param2, Map details) throws RemoteException;

    /**
     * Binder side of the callbacks, extended by the client.
     */
    abstract class MarketCallback extends Binder implements MarketCallbacks {
        private static final String DESCRIPTOR = MarketCallbacks.class.getName();

        public MarketCallback() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
