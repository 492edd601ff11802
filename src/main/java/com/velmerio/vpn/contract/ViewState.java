/*
 * Declares no methods, so implementing it requires nothing beyond the type name.
 */
package com.velmerio.vpn.contract;

public interface ViewState {
}
