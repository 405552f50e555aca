package app.network;

import com.ironsource.environment.NetworkStateReceiver;
import com.ironsource.s9_2;

/**
 * Runnable that passes the receiver's current network state to the receiver's listener.
 */
public final class ConnectionChangeNotifier implements Runnable {

    /** Receiver whose listener is notified. */
    public final NetworkStateReceiver receiver;

    /** Constructor. Specifies the receiver. */
    public ConnectionChangeNotifier(NetworkStateReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        // The listener is read once into a local so the null check and the call below use the same
        // reference.
        s9_2 listener = receiver.b;
        // With no listener set, the state change is dropped without error.
        if (listener != null) {
            listener.a(receiver.c);
        }
    }
}
