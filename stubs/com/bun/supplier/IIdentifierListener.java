/*
 * Stand-in for the MSA device-identifier SDK (a device service, not rebuilt here): what it answers.
 */
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
