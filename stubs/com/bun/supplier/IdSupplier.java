/*
 * Stand-in for the MSA device-identifier SDK (a device service, not rebuilt here): the ids it gives.
 */
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();
}
