package com.elsavia.shared.api.network;

/**
 * Thrown when no active network is available when a call is attempted.
 */
public final class NoNetworkException extends RuntimeException {
}
