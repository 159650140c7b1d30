/*
 * Defines the reverse Binder channel through which a service pushes messages back to a client, as
 * one onMessage call carrying an event id and a string. Stub.asInterface returns the local object
 * in-process or a Proxy otherwise. Proxy writes the token, then eventId, then message, and blocks
 * on transact. Stub.onTransact reads them in that order before calling onMessage.
 * IMQTTMessage.Stub uses asInterface here to unwrap the binder passed to registerCallback.
 */
package com.quavetro.mqtt;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMQTTMessageCallback extends IInterface {
    abstract class Stub extends Binder implements IMQTTMessageCallback {

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Attaching under DESCRIPTOR lets asInterface return this object directly when caller
            // and callee share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IMQTTMessageCallback interface, generating a proxy if needed.
         */
        public static IMQTTMessageCallback asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A binder from another process yields null here, so calls to it are wrapped in Proxy.
            android.os.IInterface iin = (android.os.IInterface) obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IMQTTMessageCallback))) {
                return ((IMQTTMessageCallback) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // eventId is read before message to mirror Proxy.onMessage, and the two sides must
                // keep the same order.
                case TRANSACTION_onMessage: {
                    data.enforceInterface(DESCRIPTOR);
                    int eventId = data.readInt();
                    String message = data.readString();
                    this.onMessage(eventId, message);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * The remote service descriptor.
         */
        public static final String DESCRIPTOR = "com.quavetro.mqtt.IMQTTMessageCallback";

        /**
         * This is the only transaction code; a second method would take FIRST_CALL_TRANSACTION + 1
         * on both sides.
         */
        static final int TRANSACTION_onMessage = (IBinder.FIRST_CALL_TRANSACTION);

        /**
         * The proxy that forwards IMQTTMessageCallback calls to a remote binder.
         */
        private static class Proxy implements IMQTTMessageCallback {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }

            @Override
            public void onMessage(int eventId,String message) throws RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(eventId);
                    _data.writeString(message);
                    // Flag 0 blocks the sending thread until the client's onMessage returns, so a
                    // slow client also slows the sender.
                    remote.transact(TRANSACTION_onMessage, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    public void onMessage(int eventId, String message) throws RemoteException;

}
