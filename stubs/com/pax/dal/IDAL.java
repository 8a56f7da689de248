/*
 * Stand-in for the PAX device abstraction layer interface (com.pax.dal.IDAL), not served by any
 * registry. Only the member the project calls.
 */
package com.pax.dal;

public interface IDAL {

    ISys getSys();
}
