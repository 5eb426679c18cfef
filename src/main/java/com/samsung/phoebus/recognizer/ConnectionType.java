/*
 * Chooses between a network-backed and a local connection; INlEpd.start takes it as an argument.
 */
package com.samsung.phoebus.recognizer;

public enum ConnectionType {
    NETWORK, LOCAL
}
