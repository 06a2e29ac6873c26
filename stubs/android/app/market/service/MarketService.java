/*
 * Stand-in, not part of the first commit: the au Market licence service's AIDL-style interface,
 * reduced to the members the client (app.market.client) calls. No service implements it here;
 * with no au Market app installed MarketServiceClient.connect gives -1, so the licence check
 * always refuses. There is no remote proxy: a binder that does not carry a local MarketService
 * gives null, which the client reports as -99.
 */
package app.market.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * ライセンス認証サービスのインタフェース.
 */
public interface MarketService extends IInterface {

    /**
     * Tells the service which package a failed request came from.
     *
     * @param packageName パッケージ名
     */
    void sendPackageName(String packageName) throws RemoteException;

    /**
     * Starts a licence request; the answer arrives at callback.onResult.
     *
     * @param action 要求するパッケージ名
     * @param callback 結果通知先
     * @param value タイムアウト
     * @param extra Salt
     */
    void request(String action, MarketCallbacks callback, long value, String extra) throws RemoteException;

    /**
     * Binder side of the service.
     */
    abstract class MarketServiceStub extends Binder implements MarketService {
        private static final String DESCRIPTOR = MarketService.class.getName();

        public MarketServiceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The service held by the binder, or null for a null binder or one without a local
         * service.
         */
        public static MarketService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof MarketService) {
                return (MarketService) local;
            }
            return null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
