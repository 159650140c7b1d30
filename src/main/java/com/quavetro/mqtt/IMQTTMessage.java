/*
 * Defines a Binder interface for driving an MQTT connection across processes. Callers get an
 * implementation through Stub.asInterface, which returns the local object when the binder lives in
 * the same process and otherwise wraps the binder in Proxy. A Proxy method writes the interface
 * token and its arguments into a Parcel, calls transact with a fixed transaction code, and
 * rethrows any exception recorded in the reply. On the receiving side Stub.onTransact checks the
 * token, reads the arguments in the same order and calls the concrete method. Codes and argument
 * order must match on both sides, so changing a method means updating Stub, Proxy and the
 * constants together.
 */
package com.quavetro.mqtt;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.quavetro.mqtt.notify.MqttMessageImpl;

public interface IMQTTMessage extends IInterface {

    /**
     * Receiving-side base class. A concrete implementation extends it and supplies the methods
     * that onTransact dispatches to.
     */
    abstract class Stub extends Binder implements IMQTTMessage {
        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface find it, so in-process callers skip Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IMQTTMessage interface, generating a proxy if needed.
         */
        public static IMQTTMessage asInterface(android.os.IBinder obj) {
            // A null binder maps to a null interface rather than to a Proxy around nothing.
            if ((obj == null)) {
                return null;
            }
            // This finds the object attached in the constructor only when the binder is local. A
            // binder from another process yields null, so the code falls through to Proxy.
            android.os.IInterface iin = (android.os.IInterface) obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IMQTTMessage))) {
                return ((IMQTTMessage) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each case mirrors one Proxy method. It reads the arguments in the order Proxy wrote
            // them, runs the method, then writes the empty exception header that Proxy's
            // readException consumes.
            switch (code) {
                // This is the framework's descriptor query, which carries no interface token, so
                // it replies without calling enforceInterface.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_connect: {
                    // enforceInterface rejects a parcel whose leading token differs from
                    // DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    // userName is read before userId, matching the write order in Proxy.connect.
                    // Swapping either side silently swaps the two values.
                    String userName = data.readString();
                    String userId = data.readString();
                    this.connect(userName, userId);
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_registerCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    // The callback arrives as a raw binder and is turned back into an
                    // IMQTTMessageCallback. That is the caller's own object when in-process, or a
                    // proxy that calls back into the caller's process.
                    IMQTTMessageCallback t = IMQTTMessageCallback.Stub.asInterface(data.readStrongBinder());
                    this.registerCallback(t);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    // The interface declares neither unregisterCallback nor shutdown, so these two
                    // cases call them through MqttMessageImpl. Only a stub of that class can serve
                    // them; any other class fails the cast.
                    IMQTTMessageCallback t = IMQTTMessageCallback.Stub.asInterface(data.readStrongBinder());
                    ((MqttMessageImpl) this).unregisterCallback(t);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_shutdown: {
                    data.enforceInterface(DESCRIPTOR);
                    ((MqttMessageImpl) this).shutdown();
                    reply.writeNoException();
                    return true;
                }

                case TRANSACTION_disconnect: {
                    data.enforceInterface(DESCRIPTOR);
                    this.disconnect();
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not handled above go to Binder's default handling, which returns false for
            // codes it does not recognise.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public android.os.IBinder asBinder() {
            // In-process, the stub is itself the binder that gets handed to other processes.
            return this;
        }

        /**
         * The remote service descriptor.
         */
        public static final String DESCRIPTOR = "com.quavetro.mqtt.IMQTTMessage";

        /**
         * Codes count up from FIRST_CALL_TRANSACTION. Proxy and onTransact must use the same
         * constant per method; for example, disconnect is FIRST_CALL_TRANSACTION + 4 on both
         * sides.
         */
        static final int TRANSACTION_connect = (IBinder.FIRST_CALL_TRANSACTION);

        static final int TRANSACTION_registerCallback = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_unregisterCallback = (IBinder.FIRST_CALL_TRANSACTION + 2);

        static final int TRANSACTION_shutdown = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_disconnect = (IBinder.FIRST_CALL_TRANSACTION + 4);

        /**
         * The proxy that forwards IMQTTMessage calls to a remote binder.
         */
        private static class Proxy implements IMQTTMessage {
            /**
             * Every call is sent through this binder. asBinder returns it, so the proxy can be
             * passed on or compared by binder identity.
             */
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }

            @Override
            public void connect(String userName, String userId) throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, so they go back
                // even when transact or readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(userName);
                    _data.writeString(userId);
                    // Flag 0 makes this a two-way call: the caller blocks until the remote
                    // onTransact has finished and filled the reply.
                    remote.transact(TRANSACTION_connect, _data, _reply, 0);
                    // readException rethrows, on this side, an exception the remote side wrote
                    // into the reply. After writeNoException it returns normally.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerCallback(IMQTTMessageCallback cb) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder, which asInterface on the receiving
                    // side turns back into null.
                    data.writeStrongBinder((((cb != null)) ? (cb.asBinder()) : (null)));
                    remote.transact(Stub.TRANSACTION_registerCallback, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void disconnect() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(Stub.TRANSACTION_disconnect, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    public void disconnect() throws RemoteException;

    public void connect(String userName, String userId) throws RemoteException;

    public void registerCallback(IMQTTMessageCallback cb) throws RemoteException;
}
