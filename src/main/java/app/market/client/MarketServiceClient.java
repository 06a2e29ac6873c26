/*
 * Binds to the market's MarketService and sends requests to it. connect starts and binds the
 * service and moves the state from DISCONNECT to CONNECTING. Each sendRequest posts a
 * ConnectRunnable that runs the ServiceCall at once or parks it until onServiceConnected sets the
 * service. Replies come back through MarketCallbackForwarder to the static listeners, which all
 * instances share. ConnectRunnable and onServiceConnected hold the static lock while they read and
 * change service and state.
 */
package app.market.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;

import app.market.service.MarketCallbacks;
import app.market.service.MarketService;

import java.util.Map;

public class MarketServiceClient extends PackageChecker {
    static final Object lock = new Object();
    static ResultListener resultListener = null;
    static ReportListener reportListener = null;
    static SimpleResultListener simpleListener = null;
    static DetailListener detailListener = null;
    static ErrorListener errorListener = null;
    private Context context;
    private boolean bound = false;
    ConnectionState state = ConnectionState.DISCONNECT;
    private boolean starting = false;
    /**
     * Other code casts this field to MarketServiceConnection, so it must always hold that type.
     */
    ServiceConnection serviceConnection = new MarketServiceConnection();

    MarketService service;
    MarketCallbacks.MarketCallback callback = new MarketCallbackForwarder(this);
    /**
     * The no-argument Handler uses the looper of the thread that creates the client, so posted
     * calls run on that thread.
     */
    private Handler handler = new Handler();

    private void postConnectTask(ConnectionCallback cs) {
        handler.post(new ConnectRunnable(this, cs));
    }

    private Intent createBindIntent() {
        // The action is the interface's fully qualified class name; from API 21 the package is set
        // as well, because implicit service intents are refused there.
        Intent intent = new Intent(MarketService.class.getName());
        if (Build.VERSION.SDK_INT >= 21) {
            intent.setPackage("com.kddi.market");
        }
        return intent;
    }

    // Returns 0 when binding started, -1 when the market app is missing, -2 on a security error, -99 when binding failed.
    public int connect(Context context) {
        this.context = context;
        boolean findService = false;
        try {
            if (!isMarketInstalled(context)) {
                return -1;
            }
            context.startService(createBindIntent());
            // Only DISCONNECT moves to CONNECTING; a client that is already CONNECTING or
            // CONNECTED keeps its state.
            if (ConnectionState.DISCONNECT == state) {
                state = ConnectionState.CONNECTING;
            }
            findService = context.bindService(createBindIntent(), serviceConnection, 1);
            bound = true;
        }
        catch (SecurityException e) {
            state = ConnectionState.DISCONNECT;
            return -2;
        }
        // A false return from bindService resets the state and gives -99; a SecurityException from
        // either call gives -2.
        if (!findService) {
            state = ConnectionState.DISCONNECT;
        }
        return findService ? 0 : -99;
    }

    public void sendPackageName(Context context) {
        // Reading the field once means the null check and the call use the same reference; when
        // not connected nothing is sent, and remote failures are ignored.
        MarketService current = service;
        if (current != null) {

            try {
                current.sendPackageName(context.getPackageName());
            }
            catch (RemoteException e) {
                // ignored
            }

        }
    }

    public void disconnect() {
        // Does nothing unless connect has bound. Afterwards a sendRequest reports -99 through
        // ConnectRunnable until connect runs again.
        if (bound) {
            context.unbindService(serviceConnection);
            service = null;
            resultListener = null;
            reportListener = null;
            detailListener = null;
            simpleListener = null;
            // Clearing the parked call keeps later connection callbacks from reaching a request
            // made before disconnect.
            MarketServiceConnection marketServiceConnection = (MarketServiceConnection)serviceConnection;
            marketServiceConnection.setPendingCall(null);
            bound = false;
            state = ConnectionState.DISCONNECT;
        }
    }

    public void sendRequest(String stage, ResultListener listener, long token, String url) {
        if (listener == null) {
            throw new NullPointerException();
        }
        postConnectTask(new ServiceCall(this, listener, stage, token, url));
    }

    /**
     * prepare runs first under the lock, then either callService once a service exists or onError
     * with a negative code.
     */
    protected interface ConnectionCallback {
        void callService();

        void onError(int errorCode);

        void prepare();
    }

    public enum ConnectionState {
        DISCONNECT,
        CONNECTING,
        CONNECTED
    }

    public interface DetailListener {
        void onDetail(int code, Map<String, Object> details);

        void onEvent(int code, String message, String detail, Map<String, Object> details);

        void onFailure(int code, String message, String detail, Map<String, Object> details);

        void onWarning(int code, String message, String detail, Map<String, Object> details);
    }

    public interface ErrorListener {
        void onErrorDetail(int code, String message, String detail, Map<String, Object> details);
    }

    public interface ReportListener {
        void onReport(int code, Map<String, Object> details);

        void onSummary(int code, Map<String, Object> details);
    }

    public interface ResultListener {
        void onResult(int code, String message, String detail, Map<String, Object> details);
    }

    public interface SimpleResultListener {
        void onResult(int code, String message, Map<String, Object> details);
    }

    protected class MarketServiceConnection implements ServiceConnection {
        /**
         * Holds at most one parked call; setPendingCall replaces any earlier one.
         */
        private ConnectionCallback pendingCall;

        public MarketServiceConnection() {
        }

        public void setPendingCall(ConnectionCallback pc) {
            pendingCall = pc;
        }

        @Override
        public void onServiceConnected(ComponentName component, IBinder binder) {
            synchronized (lock) {
                state = ConnectionState.CONNECTING;
                service = MarketService.MarketServiceStub.asInterface(binder);
                // If the binder yields no interface, the parked call gets -99 and the state
                // returns to DISCONNECT.
                if (service == null) {
                    if (pendingCall != null) {
                        pendingCall.onError(-99);
                    }
                    state = ConnectionState.DISCONNECT;
                    return;
                }
                state = ConnectionState.CONNECTED;
                if (pendingCall != null) {
                    pendingCall.callService();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName component) {
            // The parked call gets -98. After the reset, new requests report -99 until connect
            // runs again.
            ConnectionCallback call = pendingCall;
            if (call != null) {
                call.onError(-98);
            }
            service = null;
            state = ConnectionState.DISCONNECT;
        }
    }
}
