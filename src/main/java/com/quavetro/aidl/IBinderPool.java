/*
 * Defines a cross-process call that sends an int code and gets an IBinder back, with a Stub that
 * serves it and a Proxy that sends it. Stub.asInterface returns the Stub itself when the binder is
 * in the caller's process and otherwise wraps it in a Proxy. Proxy.getBinder writes the interface
 * token and the code into a Parcel and transacts. The remote Stub's onTransact checks the token,
 * calls the subclass's getBinder and writes the result back in the order the Proxy reads it.
 */
package com.quavetro.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBinderPool extends IInterface {

    IBinder getBinder(int binderCode) throws RemoteException;

    public static abstract class Stub extends Binder implements IBinderPool {
        private static final String DESCRIPTOR = "com.quavetro.aidl.IBinderPool";

        public Stub() {
            // Registering under DESCRIPTOR is what lets queryLocalInterface in asInterface find
            // this object when caller and Stub share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IBinderPool asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            // A local match skips Parcel marshalling, so calls go straight to the Stub's
            // getBinder.
            if (iin != null && iin instanceof IBinderPool) {
                return (IBinderPool) iin;
            }
            return new IBinderPool.Stub.Proxy(binder);
        }

        //这个方法用于实现具体的功能，主要是在这里实现客户端需要的功能
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                // The transaction code must match the code Proxy.getBinder passes to transact.
                case IBinder.FIRST_CALL_TRANSACTION: {
                    // Throws SecurityException when the token written by the Proxy's
                    // writeInterfaceToken differs from DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    int binderCode = data.readInt();
                    IBinder binder = getBinder(binderCode);
                    // The no-exception marker must come before the binder because the Proxy calls
                    // readException before readStrongBinder; a null binder is written and read
                    // back as null.
                    reply.writeNoException();
                    reply.writeStrongBinder(binder);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        //服务端返回stub对象本身
        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements IBinderPool {
            private IBinder remote;

            Proxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public IBinder getBinder(int binderCode) throws RemoteException {
                // Both Parcels come from the pool and are recycled in finally, so they go back
                // even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                IBinder binder;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(binderCode);
                    remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                    // Rethrows on this side any exception the remote side recorded in the reply.
                    reply.readException();
                    binder = reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return binder;
            }
            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
