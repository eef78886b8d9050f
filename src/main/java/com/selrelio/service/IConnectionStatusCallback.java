package com.selrelio.service;

/**
 * Told when the chat connection changes state (connectedState) with the reason given.
 */
public interface IConnectionStatusCallback {
	void connectionStatusChanged(int connectedState, String reason);
}
