/*
 * Reports the outcome as either a typed result or a failure status with message.
 */
package app.bridge;

public interface ResultCallback<DataType> {

    void onSuccess(DataType dataType);

    void onFailed(int status, String msg);

}
