/*
 * Defines sixteen calls that Android Binder carries between processes, along with the server and
 * client code for each side. Thirteen calls return other binder-backed interfaces, two return an
 * int, and one returns a DownloadInfo parcelable; four of them take int arguments. Service code
 * subclasses Stub, whose onTransact matches each incoming transaction code, calls the abstract
 * method and writes the result into the reply parcel. Clients get a Proxy2 from asInterface; each
 * Proxy2 method writes its arguments to a parcel, sends them through the remote IBinder with the
 * same code and reads the reply. Both sides must agree on the codes, the interface token and the
 * order of values in every parcel.
 */
package com.ss.android.socialbase.downloader.model;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.depend.EventListener2;
import com.ss.android.socialbase.downloader.depend.ICallbackRegistrar;
import com.ss.android.socialbase.downloader.depend.IDownloadCallback;
import com.ss.android.socialbase.downloader.depend.IDownloadEventListener;
import com.ss.android.socialbase.downloader.depend.IDownloadNotifier;
import com.ss.android.socialbase.downloader.depend.IStatusChecker;
import com.ss.android.socialbase.downloader.depend.PathConfig;
import com.ss.android.socialbase.downloader.depend.RangeCallback;
import com.ss.android.socialbase.downloader.depend.SizeCalculator;
import com.ss.android.socialbase.downloader.depend.StatusQuery;
import com.ss.android.socialbase.downloader.depend.TaskController;
import com.ss.android.socialbase.downloader.depend.UriProvider;

/**
 * Every method declares RemoteException because, on a Proxy2, each call is a blocking
 * cross-process transaction that can fail while the binder is in transit.
 */
public interface IDownloadService extends IInterface {

  /**
   * Proxy2 writes downloadId first and segmentIndex second, and onTransact reads them back in that
   * order, so the parameter order is part of the wire format.
   */
  IDownloadCallback getTaskInfo(int downloadId, int segmentIndex) throws RemoteException;

  /**
   * The only call whose result crosses as a parcelable rather than a binder; a null result travels
   * as a 0 marker and arrives as null.
   */
  DownloadInfo getDownloadInfo() throws RemoteException;

  int getTaskStatus(int downloadId) throws RemoteException;

  StatusQuery getStateObserver() throws RemoteException;

  IDownloadCallback getTaskInfoById(int downloadId) throws RemoteException;

  IDownloadNotifier getRetryPolicy() throws RemoteException;

  EventListener2 getEventListener() throws RemoteException;

  IStatusChecker getNotifier() throws RemoteException;

  IDownloadEventListener getConnectionFactory() throws RemoteException;

  ICallbackRegistrar getDownloadSettings() throws RemoteException;

  SizeCalculator getThreadPool() throws RemoteException;

  RangeCallback getDownloadCache() throws RemoteException;

  PathConfig getSpeedCalculator() throws RemoteException;

  UriProvider getFileWriter() throws RemoteException;

  /**
   * Takes no arguments; the int result is written right after the no-exception header and read
   * back with readInt.
   */
  int getActiveTaskCount() throws RemoteException;

  TaskController getTaskRecord(int downloadId) throws RemoteException;


  /**
   * Local-side IPC implementation stub class.
   */
  abstract class Stub extends Binder implements IDownloadService {

    /**
     * Decrypted once when the class loads and passed to attachInterface. asInterface, onTransact
     * and each proxy method decrypt their own arrays instead of reading this field, so all of them
     * must yield this same string for the local lookup and the enforceInterface check to match.
     */
    private static final String DESCRIPTOR = decrypt_string.decrypt(new int[]{27373, 142, 130, 128, 195, 158, 158, 195, 140, 131, 137, 159, 130, 132, 137, 195, 158, 130, 142, 132, 140, 129, 143, 140, 158, 136, 195, 137, 130, 154, 131, 129, 130, 140, 137, 136, 159, 195, 128, 130, 137, 136, 129, 195, 169, 130, 154, 131, 129, 130, 140, 137, 172, 132, 137, 129, 185, 140, 158, 134});

    /**
     * Codes start at 1, the value of IBinder.FIRST_CALL_TRANSACTION, and are numbered in a
     * different order from the interface declarations. A proxy and a stub in different processes
     * must use identical numbers, so renumbering any code breaks calls against a peer built with
     * the old numbering.
     */
    static final int TRANSACTION_getDownloadInfo = 1;

    static final int TRANSACTION_getStateObserver = 2;

    static final int TRANSACTION_getTaskStatus = 3;

    static final int TRANSACTION_getTaskInfo = 4;

    static final int TRANSACTION_getTaskInfoById = 5;

    static final int TRANSACTION_getRetryPolicy = 6;

    static final int TRANSACTION_getEventListener = 7;

    static final int TRANSACTION_getNotifier = 8;

    static final int TRANSACTION_getConnectionFactory = 9;

    static final int TRANSACTION_getDownloadSettings = 10;

    static final int TRANSACTION_getThreadPool = 11;

    static final int TRANSACTION_getDownloadCache = 12;

    static final int TRANSACTION_getSpeedCalculator = 13;

    static final int TRANSACTION_getFileWriter = 14;

    static final int TRANSACTION_getActiveTaskCount = 15;

    static final int TRANSACTION_getTaskRecord = 16;

    /**
     * Registering the object under DESCRIPTOR makes queryLocalInterface on it return the object
     * itself, which is how asInterface spots a same-process service and skips Proxy2.
     */
    public Stub() {
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Cast an IBinder object into an IDownloadService interface, generating a 
     * proxy if needed.
     */
    public static IDownloadService asInterface(IBinder obj) {
      // A null binder gives a null service rather than a proxy wrapped around nothing.
      if ((obj == null)) {
        return null;
      }
      // queryLocalInterface returns an object only for a binder that was registered in this
      // process through attachInterface with a matching descriptor; a binder from another process
      // yields null.
      IInterface iInterface = obj
          .queryLocalInterface(decrypt_string.decrypt(new int[]{59454, 93, 81, 83, 16, 77, 77, 16, 95, 80, 90, 76, 81, 87, 90, 16, 77, 81, 93, 87, 95, 82, 92, 95, 77, 91, 16, 90, 81, 73, 80, 82, 81, 95, 90, 91, 76, 16, 83, 81, 90, 91, 82, 16, 122, 81, 73, 80, 82, 81, 95, 90, 127, 87, 90, 82, 106, 95, 77, 85}));
      // The instanceof test also rejects a local object that was registered under the descriptor
      // but does not implement this interface; such a binder falls through and gets a proxy.
      if (((iInterface != null) && (iInterface instanceof IDownloadService))) {
        return ((IDownloadService) iInterface);
      }
      // Each remote binder gets a new Proxy2 on every call; no proxy is cached, so two calls with
      // the same binder return different but equivalent objects.
      return new IDownloadService.Stub.Proxy2(obj);
    }

    /**
     * Returns the static fallback that each Proxy2 method consults when transact reports the code
     * as unhandled; it stays null unless some code assigns Proxy2.sDefaultImpl.
     */
    public static IDownloadService getDefaultImpl() {
      return IDownloadService.Stub.Proxy2.sDefaultImpl;
    }

    @Override
    public IBinder asBinder() {
      // On the service side the binder is the stub itself, so writeStrongBinder on a result sends
      // a reference to this object.
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Decrypted again for every incoming transaction. The value answers INTERFACE_TRANSACTION
      // and is also the token each call must carry.
      String descriptor = decrypt_string.decrypt(new int[]{3879, 68, 72, 74, 9, 84, 84, 9, 70, 73, 67, 85, 72, 78, 67, 9, 84, 72, 68, 78, 70, 75, 69, 70, 84, 66, 9, 67, 72, 80, 73, 75, 72, 70, 67, 66, 85, 9, 74, 72, 67, 66, 75, 9, 99, 72, 80, 73, 75, 72, 70, 67, 102, 78, 67, 75, 115, 70, 84, 76});
      switch (code) {
        // INTERFACE_TRANSACTION is the system code a client sends to ask a binder for its
        // descriptor; it is answered without enforceInterface because such a request carries no
        // token.
        case INTERFACE_TRANSACTION: {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_getDownloadInfo: {
          // enforceInterface reads the token Proxy2 wrote first and throws SecurityException when
          // it differs, so no method runs for a parcel built for another interface.
          data.enforceInterface(descriptor);
          DownloadInfo downloadInfo = this.getDownloadInfo();
          // writeNoException must come before the result, because Proxy2 calls readException first
          // and that call consumes this header before the value is read.
          reply.writeNoException();
          // Nullable parcelable encoding: a 1 followed by the object's fields, or a lone 0.
          // Proxy2.getDownloadInfo reads this marker to decide whether to call
          // DownloadInfo.CREATOR.
          if ((downloadInfo != null)) {
            reply.writeInt(1);
            // PARCELABLE_WRITE_RETURN_VALUE tells writeToParcel that the object is being written
            // as a method result rather than as an argument.
            downloadInfo.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          } else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_getStateObserver: {
          data.enforceInterface(descriptor);
          StatusQuery _result = this.getStateObserver();
          // A null result is sent as a null binder. Otherwise the object's own binder crosses, so
          // the caller holds a live reference to it rather than a copy of its state.
          IBinder b = (_result != null ? _result.asBinder() : null);
          reply.writeNoException();
          reply.writeStrongBinder(b);
          return true;
        }
        case TRANSACTION_getTaskStatus: {
          data.enforceInterface(descriptor);
          // Reads the single int argument that Proxy2 wrote right after the token.
          int _arg0 = data.readInt();
          int _result = this.getTaskStatus(_arg0);
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_getTaskInfo: {
          data.enforceInterface(descriptor);
          // Arguments are read in the order Proxy2.getTaskInfo wrote them, downloadId and then
          // segmentIndex; swapping these two reads would silently swap the values without any
          // error.
          int _arg0 = data.readInt();
          int _arg1 = data.readInt();
          IDownloadCallback _result = this.getTaskInfo(_arg0, _arg1);
          IBinder b = (_result != null ? _result.asBinder() : null);
          reply.writeNoException();
          reply.writeStrongBinder(b);
          return true;
        }
        case TRANSACTION_getTaskInfoById: {
          data.enforceInterface(descriptor);
          int _arg0 = data.readInt();
          // The id read just above is the only input; the resulting callback crosses as a binder,
          // just as the two-argument lookup's does.
          IDownloadCallback _result = this.getTaskInfoById(_arg0);
          IBinder b = (_result != null ? _result.asBinder() : null);
          reply.writeNoException();
          reply.writeStrongBinder(b);
          return true;
        }
        case TRANSACTION_getRetryPolicy: {
          data.enforceInterface(descriptor);
          IDownloadNotifier _result = this.getRetryPolicy();
          IBinder b = (_result != null ? _result.asBinder() : null);
          reply.writeNoException();
          reply.writeStrongBinder(b);
          return true;
        }
        case TRANSACTION_getEventListener: {
          data.enforceInterface(descriptor);
          EventListener2 _result = this.getEventListener();
          IBinder b = (_result != null ? _result.asBinder() : null);
          reply.writeNoException();
          reply.writeStrongBinder(b);
          return true;
        }
        case TRANSACTION_getNotifier: {
          data.enforceInterface(descriptor);
          IStatusChecker _result = this.getNotifier();
          IBinder b = (_result != null ? _result.asBinder() : null);
          reply.writeNoException();
          reply.writeStrongBinder(b);
          return true;
        }
        case TRANSACTION_getConnectionFactory: {
          data.enforceInterface(descriptor);
          IDownloadEventListener _result = this.getConnectionFactory();
          IBinder b = (_result != null ? _result.asBinder() : null);
          reply.writeNoException();
          reply.writeStrongBinder(b);
          return true;
        }
        case TRANSACTION_getDownloadSettings: {
          data.enforceInterface(descriptor);
          ICallbackRegistrar _result = this.getDownloadSettings();
          IBinder b = (_result != null ? _result.asBinder() : null);
          reply.writeNoException();
          reply.writeStrongBinder(b);
          return true;
        }
        case TRANSACTION_getThreadPool: {
          data.enforceInterface(descriptor);
          SizeCalculator _result = this.getThreadPool();
          IBinder b = (_result != null ? _result.asBinder() : null);
          reply.writeNoException();
          reply.writeStrongBinder(b);
          return true;
        }
        case TRANSACTION_getDownloadCache: {
          data.enforceInterface(descriptor);
          RangeCallback _result = this.getDownloadCache();
          IBinder b = (_result != null ? _result.asBinder() : null);
          reply.writeNoException();
          reply.writeStrongBinder(b);
          return true;
        }
        case TRANSACTION_getSpeedCalculator: {
          data.enforceInterface(descriptor);
          PathConfig _result = this.getSpeedCalculator();
          IBinder b = (_result != null ? _result.asBinder() : null);
          reply.writeNoException();
          reply.writeStrongBinder(b);
          return true;
        }
        case TRANSACTION_getFileWriter: {
          data.enforceInterface(descriptor);
          UriProvider _result = this.getFileWriter();
          IBinder b = (_result != null ? _result.asBinder() : null);
          reply.writeNoException();
          reply.writeStrongBinder(b);
          return true;
        }
        case TRANSACTION_getActiveTaskCount: {
          data.enforceInterface(descriptor);
          // No marker precedes the int, since a primitive cannot be null; the proxy reads it with
          // a plain readInt.
          int _result = this.getActiveTaskCount();
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_getTaskRecord: {
          data.enforceInterface(descriptor);
          // The download id is the only argument, and it comes right after the token.
          int _arg0 = data.readInt();
          TaskController _result = this.getTaskRecord(_arg0);
          IBinder b = (_result != null ? _result.asBinder() : null);
          reply.writeNoException();
          reply.writeStrongBinder(b);
          return true;
        }
      }
      // Codes not handled above go to Binder.onTransact, which deals with system codes and
      // otherwise returns false. A false result makes the caller's transact return false, and that
      // is what sends Proxy2 to its sDefaultImpl fallback.
      return super.onTransact(code, data, reply, flags);
    }


    /**
     * Client-side implementation. Each method writes the token and arguments, runs a blocking
     * transact on remote, checks for a remote exception and then reads the result; the binder
     * handle is its only instance state.
     */
    public static class Proxy2 implements IDownloadService {

      /**
       * The handle received from the service; every transaction goes through it, and it is never
       * replaced after construction.
       */
      private IBinder remote;

      public Proxy2(IBinder remote) {
        this.remote = remote;
      }

      /**
       * Shared by all Proxy2 instances and read through Stub.getDefaultImpl. A proxy method
       * forwards to it only when transact returns false, and no code in this interface assigns it.
       */
      public static IDownloadService sDefaultImpl;

      @Override
      public IBinder asBinder() {
        // The remote handle stands for the proxy, so passing a proxy to writeStrongBinder sends
        // the service's binder rather than a new local one.
        return this.remote;
      }

      @Override
      public IDownloadCallback getTaskInfo(int downloadId, int segmentIndex) throws RemoteException {
        // Both parcels come from the pool through obtain and go back through recycle in the
        // finally block, so they are released even if transact or readException throws; neither
        // may be touched after recycle.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String descriptor = decrypt_string.decrypt(new int[]{9272, 91, 87, 85, 22, 75, 75, 22, 89, 86, 92, 74, 87, 81, 92, 22, 75, 87, 91, 81, 89, 84, 90, 89, 75, 93, 22, 92, 87, 79, 86, 84, 87, 89, 92, 93, 74, 22, 85, 87, 92, 93, 84, 22, 124, 87, 79, 86, 84, 87, 89, 92, 121, 81, 92, 84, 108, 89, 75, 83});
        android.os.IBinder _result;
        try {
          // The interface token must be the first thing in the parcel, because the stub's
          // enforceInterface reads it before any argument.
          _data.writeInterfaceToken(descriptor);
          _data.writeInt(downloadId);
          _data.writeInt(segmentIndex);
          // Flag 0 makes this a two-way call that blocks until the service has filled _reply. A
          // RemoteException from a failed transaction propagates once the finally block has
          // recycled the parcels.
          boolean _status = this.remote.transact(TRANSACTION_getTaskInfo, _data, _reply, 0);
          // transact returns false when the remote side did not handle this code. The call is
          // redirected only in that case, and only if a default implementation is set; the finally
          // block still recycles both parcels. In every other case the reply is read as usual.
          if ((!_status && (IDownloadService.Stub.getDefaultImpl() != null))) {
            return IDownloadService.Stub.getDefaultImpl().getTaskInfo(downloadId, segmentIndex);
          }
          // readException rethrows an exception the stub recorded in the reply, or else consumes
          // the zero header from writeNoException; it must run before the result is read.
          _reply.readException();
          // A null binder here means the service returned null.
          _result = _reply.readStrongBinder();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        // The binder is converted only after the parcels are recycled; the IBinder object read
        // from the reply does not depend on the parcel it came from.
        return IDownloadCallback.DownloadCallbackStub.asInterface(_result);
      }

      @Override
      public DownloadInfo getDownloadInfo() throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String descriptor = decrypt_string.decrypt(new int[]{56927, 60, 48, 50, 113, 44, 44, 113, 62, 49, 59, 45, 48, 54, 59, 113, 44, 48, 60, 54, 62, 51, 61, 62, 44, 58, 113, 59, 48, 40, 49, 51, 48, 62, 59, 58, 45, 113, 50, 48, 59, 58, 51, 113, 27, 48, 40, 49, 51, 48, 62, 59, 30, 54, 59, 51, 11, 62, 44, 52});
        DownloadInfo _result;
        try {
          _data.writeInterfaceToken(descriptor);
          boolean _status = this.remote.transact(TRANSACTION_getDownloadInfo, _data, _reply, 0);
          if ((!_status && (IDownloadService.Stub.getDefaultImpl() != null))) {
            return IDownloadService.Stub.getDefaultImpl().getDownloadInfo();
          }
          _reply.readException();
          // Mirrors the stub's marker: 0 means the service returned null, and any other value
          // means a DownloadInfo follows and is rebuilt by its CREATOR.
          if ((0 != _reply.readInt())) {
            _result = DownloadInfo.CREATOR.createFromParcel(_reply);
          } else {
            _result = null;
          }
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override
      public int getTaskStatus(int downloadId) throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String descriptor = decrypt_string.decrypt(new int[]{32355, 0, 12, 14, 77, 16, 16, 77, 2, 13, 7, 17, 12, 10, 7, 77, 16, 12, 0, 10, 2, 15, 1, 2, 16, 6, 77, 7, 12, 20, 13, 15, 12, 2, 7, 6, 17, 77, 14, 12, 7, 6, 15, 77, 39, 12, 20, 13, 15, 12, 2, 7, 34, 10, 7, 15, 55, 2, 16, 8});
        int _result;
        try {
          _data.writeInterfaceToken(descriptor);
          // The download id is the only argument, and it follows the token, matching the single
          // readInt in onTransact.
          _data.writeInt(downloadId);
          boolean _status = this.remote.transact(TRANSACTION_getTaskStatus, _data, _reply, 0);
          if ((!_status && (IDownloadService.Stub.getDefaultImpl() != null))) {
            return IDownloadService.Stub.getDefaultImpl().getTaskStatus(downloadId);
          }
          _reply.readException();
          // Read right after readException, which is the same position where onTransact wrote it.
          _result = _reply.readInt();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override
      public StatusQuery getStateObserver() throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String descriptor = decrypt_string.decrypt(new int[]{30673, 178, 190, 188, 255, 162, 162, 255, 176, 191, 181, 163, 190, 184, 181, 255, 162, 190, 178, 184, 176, 189, 179, 176, 162, 180, 255, 181, 190, 166, 191, 189, 190, 176, 181, 180, 163, 255, 188, 190, 181, 180, 189, 255, 149, 190, 166, 191, 189, 190, 176, 181, 144, 184, 181, 189, 133, 176, 162, 186});
        android.os.IBinder _result;
        try {
          _data.writeInterfaceToken(descriptor);
          boolean _status = this.remote.transact(TRANSACTION_getStateObserver, _data, _reply, 0);
          if ((!_status && (IDownloadService.Stub.getDefaultImpl() != null))) {
            return IDownloadService.Stub.getDefaultImpl().getStateObserver();
          }
          _reply.readException();
          _result = _reply.readStrongBinder();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        // The raw binder is wrapped through StatusQuery's own stub so the caller gets a typed
        // interface instead of an IBinder.
        return StatusQuery.StatusQueryStub.asInterface(_result);
      }

      @Override
      public IDownloadCallback getTaskInfoById(int downloadId) throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String descriptor = decrypt_string.decrypt(new int[]{11732, 183, 187, 185, 250, 167, 167, 250, 181, 186, 176, 166, 187, 189, 176, 250, 167, 187, 183, 189, 181, 184, 182, 181, 167, 177, 250, 176, 187, 163, 186, 184, 187, 181, 176, 177, 166, 250, 185, 187, 176, 177, 184, 250, 144, 187, 163, 186, 184, 187, 181, 176, 149, 189, 176, 184, 128, 181, 167, 191});
        android.os.IBinder _result;
        try {
          _data.writeInterfaceToken(descriptor);
          // Sent as one int after the token, matching the single read in the stub's case for this
          // code.
          _data.writeInt(downloadId);
          boolean _status = this.remote.transact(TRANSACTION_getTaskInfoById, _data, _reply, 0);
          if ((!_status && (IDownloadService.Stub.getDefaultImpl() != null))) {
            return IDownloadService.Stub.getDefaultImpl().getTaskInfoById(downloadId);
          }
          _reply.readException();
          _result = _reply.readStrongBinder();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        return IDownloadCallback.DownloadCallbackStub.asInterface(_result);
      }

      @Override
      public IDownloadNotifier getRetryPolicy() throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String descriptor = decrypt_string.decrypt(new int[]{36216, 27, 23, 21, 86, 11, 11, 86, 25, 22, 28, 10, 23, 17, 28, 86, 11, 23, 27, 17, 25, 20, 26, 25, 11, 29, 86, 28, 23, 15, 22, 20, 23, 25, 28, 29, 10, 86, 21, 23, 28, 29, 20, 86, 60, 23, 15, 22, 20, 23, 25, 28, 57, 17, 28, 20, 44, 25, 11, 19});
        android.os.IBinder _result;
        try {
          _data.writeInterfaceToken(descriptor);
          boolean _status = this.remote.transact(TRANSACTION_getRetryPolicy, _data, _reply, 0);
          if ((!_status && (IDownloadService.Stub.getDefaultImpl() != null))) {
            return IDownloadService.Stub.getDefaultImpl().getRetryPolicy();
          }
          _reply.readException();
          _result = _reply.readStrongBinder();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        // The binder is wrapped as IDownloadNotifier through that type's Stub.asInterface, the
        // type this method declares.
        return IDownloadNotifier.Stub.asInterface(_result);
      }

      @Override
      public EventListener2 getEventListener() throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String descriptor = decrypt_string.decrypt(new int[]{29470, 125, 113, 115, 48, 109, 109, 48, 127, 112, 122, 108, 113, 119, 122, 48, 109, 113, 125, 119, 127, 114, 124, 127, 109, 123, 48, 122, 113, 105, 112, 114, 113, 127, 122, 123, 108, 48, 115, 113, 122, 123, 114, 48, 90, 113, 105, 112, 114, 113, 127, 122, 95, 119, 122, 114, 74, 127, 109, 117});
        android.os.IBinder _result;
        try {
          _data.writeInterfaceToken(descriptor);
          boolean _status = this.remote.transact(TRANSACTION_getEventListener, _data, _reply, 0);
          if ((!_status && (IDownloadService.Stub.getDefaultImpl() != null))) {
            return IDownloadService.Stub.getDefaultImpl().getEventListener();
          }
          _reply.readException();
          _result = _reply.readStrongBinder();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        // Wrapped through EventListener2's Stub, the same pattern as every other binder-returning
        // call.
        return EventListener2.Stub.asInterface(_result);
      }

      @Override
      public IStatusChecker getNotifier() throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String descriptor = decrypt_string.decrypt(new int[]{55970, 193, 205, 207, 140, 209, 209, 140, 195, 204, 198, 208, 205, 203, 198, 140, 209, 205, 193, 203, 195, 206, 192, 195, 209, 199, 140, 198, 205, 213, 204, 206, 205, 195, 198, 199, 208, 140, 207, 205, 198, 199, 206, 140, 230, 205, 213, 204, 206, 205, 195, 198, 227, 203, 198, 206, 246, 195, 209, 201});
        android.os.IBinder _result;
        try {
          _data.writeInterfaceToken(descriptor);
          boolean _status = this.remote.transact(TRANSACTION_getNotifier, _data, _reply, 0);
          if ((!_status && (IDownloadService.Stub.getDefaultImpl() != null))) {
            return IDownloadService.Stub.getDefaultImpl().getNotifier();
          }
          _reply.readException();
          _result = _reply.readStrongBinder();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        // The result is typed as IStatusChecker and wrapped through that type's stub.
        return IStatusChecker.StatusCheckerStub.asInterface(_result);
      }

      @Override
      public IDownloadEventListener getConnectionFactory() throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String descriptor = decrypt_string.decrypt(new int[]{44567, 116, 120, 122, 57, 100, 100, 57, 118, 121, 115, 101, 120, 126, 115, 57, 100, 120, 116, 126, 118, 123, 117, 118, 100, 114, 57, 115, 120, 96, 121, 123, 120, 118, 115, 114, 101, 57, 122, 120, 115, 114, 123, 57, 83, 120, 96, 121, 123, 120, 118, 115, 86, 126, 115, 123, 67, 118, 100, 124});
        android.os.IBinder _result;
        try {
          _data.writeInterfaceToken(descriptor);
          boolean _status = this.remote
              .transact(TRANSACTION_getConnectionFactory, _data, _reply, 0);
          if ((!_status && (IDownloadService.Stub.getDefaultImpl() != null))) {
            return IDownloadService.Stub.getDefaultImpl().getConnectionFactory();
          }
          _reply.readException();
          _result = _reply.readStrongBinder();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        // Converted through IDownloadEventListener's stub, the return type declared for this call.
        return IDownloadEventListener.DownloadEventListenerStub.asInterface(_result);
      }

      @Override
      public ICallbackRegistrar getDownloadSettings() throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String descriptor = decrypt_string.decrypt(new int[]{27129, 154, 150, 148, 215, 138, 138, 215, 152, 151, 157, 139, 150, 144, 157, 215, 138, 150, 154, 144, 152, 149, 155, 152, 138, 156, 215, 157, 150, 142, 151, 149, 150, 152, 157, 156, 139, 215, 148, 150, 157, 156, 149, 215, 189, 150, 142, 151, 149, 150, 152, 157, 184, 144, 157, 149, 173, 152, 138, 146});
        android.os.IBinder _result;
        try {
          _data.writeInterfaceToken(descriptor);
          boolean _status = this.remote
              .transact(TRANSACTION_getDownloadSettings, _data, _reply, 0);
          if ((!_status && (IDownloadService.Stub.getDefaultImpl() != null))) {
            return IDownloadService.Stub.getDefaultImpl().getDownloadSettings();
          }
          _reply.readException();
          _result = _reply.readStrongBinder();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        // Wrapped as an ICallbackRegistrar through that type's stub.
        return ICallbackRegistrar.CallbackRegistrarStub.asInterface(_result);
      }

      @Override
      public SizeCalculator getThreadPool() throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String descriptor = decrypt_string.decrypt(new int[]{39800, 27, 23, 21, 86, 11, 11, 86, 25, 22, 28, 10, 23, 17, 28, 86, 11, 23, 27, 17, 25, 20, 26, 25, 11, 29, 86, 28, 23, 15, 22, 20, 23, 25, 28, 29, 10, 86, 21, 23, 28, 29, 20, 86, 60, 23, 15, 22, 20, 23, 25, 28, 57, 17, 28, 20, 44, 25, 11, 19});
        android.os.IBinder _result;
        try {
          _data.writeInterfaceToken(descriptor);
          boolean _status = this.remote
              .transact(TRANSACTION_getThreadPool, _data, _reply, 0);
          if ((!_status && (IDownloadService.Stub.getDefaultImpl() != null))) {
            return IDownloadService.Stub.getDefaultImpl().getThreadPool();
          }
          _reply.readException();
          _result = _reply.readStrongBinder();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        // Wrapped as a SizeCalculator through its stub, the type this call declares.
        return SizeCalculator.SizeCalculatorStub.asInterface(_result);
      }

      @Override
      public RangeCallback getDownloadCache() throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String descriptor = decrypt_string.decrypt(new int[]{45691, 24, 20, 22, 85, 8, 8, 85, 26, 21, 31, 9, 20, 18, 31, 85, 8, 20, 24, 18, 26, 23, 25, 26, 8, 30, 85, 31, 20, 12, 21, 23, 20, 26, 31, 30, 9, 85, 22, 20, 31, 30, 23, 85, 63, 20, 12, 21, 23, 20, 26, 31, 58, 18, 31, 23, 47, 26, 8, 16});
        android.os.IBinder _result;
        try {
          _data.writeInterfaceToken(descriptor);
          boolean _status = this.remote
              .transact(TRANSACTION_getDownloadCache, _data, _reply, 0);
          if ((!_status && (IDownloadService.Stub.getDefaultImpl() != null))) {
            return IDownloadService.Stub.getDefaultImpl().getDownloadCache();
          }
          _reply.readException();
          _result = _reply.readStrongBinder();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        // Converted through RangeCallback's Stub, the type this call declares.
        return RangeCallback.Stub.asInterface(_result);
      }

      @Override
      public PathConfig getSpeedCalculator() throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String descriptor = decrypt_string.decrypt(new int[]{41354, 233, 229, 231, 164, 249, 249, 164, 235, 228, 238, 248, 229, 227, 238, 164, 249, 229, 233, 227, 235, 230, 232, 235, 249, 239, 164, 238, 229, 253, 228, 230, 229, 235, 238, 239, 248, 164, 231, 229, 238, 239, 230, 164, 206, 229, 253, 228, 230, 229, 235, 238, 203, 227, 238, 230, 222, 235, 249, 225});
        android.os.IBinder _result;
        try {
          _data.writeInterfaceToken(descriptor);
          boolean _status = this.remote
              .transact(TRANSACTION_getSpeedCalculator, _data, _reply, 0);
          if ((!_status && (IDownloadService.Stub.getDefaultImpl() != null))) {
            return IDownloadService.Stub.getDefaultImpl().getSpeedCalculator();
          }
          _reply.readException();
          _result = _reply.readStrongBinder();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        // Wrapped as a PathConfig through its stub.
        return PathConfig.PathConfigStub.asInterface(_result);
      }

      @Override
      public UriProvider getFileWriter() throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String descriptor = decrypt_string.decrypt(new int[]{28434, 113, 125, 127, 60, 97, 97, 60, 115, 124, 118, 96, 125, 123, 118, 60, 97, 125, 113, 123, 115, 126, 112, 115, 97, 119, 60, 118, 125, 101, 124, 126, 125, 115, 118, 119, 96, 60, 127, 125, 118, 119, 126, 60, 86, 125, 101, 124, 126, 125, 115, 118, 83, 123, 118, 126, 70, 115, 97, 121});
        android.os.IBinder _result;
        try {
          _data.writeInterfaceToken(descriptor);
          boolean _status = this.remote
              .transact(TRANSACTION_getFileWriter, _data, _reply, 0);
          if ((!_status && (IDownloadService.Stub.getDefaultImpl() != null))) {
            return IDownloadService.Stub.getDefaultImpl().getFileWriter();
          }
          _reply.readException();
          _result = _reply.readStrongBinder();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        // Converted through UriProvider's Stub into the type this call declares.
        return UriProvider.Stub.asInterface(_result);
      }

      @Override
      public int getActiveTaskCount() throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String descriptor = decrypt_string.decrypt(new int[]{40577, 226, 238, 236, 175, 242, 242, 175, 224, 239, 229, 243, 238, 232, 229, 175, 242, 238, 226, 232, 224, 237, 227, 224, 242, 228, 175, 229, 238, 246, 239, 237, 238, 224, 229, 228, 243, 175, 236, 238, 229, 228, 237, 175, 197, 238, 246, 239, 237, 238, 224, 229, 192, 232, 229, 237, 213, 224, 242, 234});
        int _result;
        try {
          _data.writeInterfaceToken(descriptor);
          boolean _status = this.remote
              .transact(TRANSACTION_getActiveTaskCount, _data, _reply, 0);
          if ((!_status && (IDownloadService.Stub.getDefaultImpl() != null))) {
            return IDownloadService.Stub.getDefaultImpl().getActiveTaskCount();
          }
          _reply.readException();
          // The int is read directly with no null marker, mirroring the plain writeInt in
          // onTransact.
          _result = _reply.readInt();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }

      @Override
      public TaskController getTaskRecord(int downloadId) throws RemoteException {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        String descriptor = decrypt_string.decrypt(new int[]{3528, 171, 167, 165, 230, 187, 187, 230, 169, 166, 172, 186, 167, 161, 172, 230, 187, 167, 171, 161, 169, 164, 170, 169, 187, 173, 230, 172, 167, 191, 166, 164, 167, 169, 172, 173, 186, 230, 165, 167, 172, 173, 164, 230, 140, 167, 191, 166, 164, 167, 169, 172, 137, 161, 172, 164, 156, 169, 187, 163});
        android.os.IBinder _result;
        try {
          _data.writeInterfaceToken(descriptor);
          // The single id argument follows the token, matching the stub's single readInt for this
          // code.
          _data.writeInt(downloadId);
          boolean _status = this.remote
              .transact(TRANSACTION_getTaskRecord, _data, _reply, 0);
          if ((!_status && (IDownloadService.Stub.getDefaultImpl() != null))) {
            return IDownloadService.Stub.getDefaultImpl().getTaskRecord(downloadId);
          }
          _reply.readException();
          _result = _reply.readStrongBinder();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
        // Wrapped as a TaskController through its stub once both parcels have been recycled.
        return TaskController.TaskControllerStub.asInterface(_result);
      }
    }
  }
}
