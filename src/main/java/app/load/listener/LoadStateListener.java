/*
 * Callback pair a caller implements to be told when a load starts or stops.
 */
package app.load.listener;

public interface LoadStateListener {
    void onLoadStopped();

    void onLoadStarted();
}
