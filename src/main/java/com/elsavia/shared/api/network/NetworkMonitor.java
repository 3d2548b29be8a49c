package com.elsavia.shared.api.network;

/**
 * Abstraction for determining if the device has network connectivity.
 */
public interface NetworkMonitor {

    /**
     * @return True if the device will probably connect.
     */
    boolean isConnected();
}
