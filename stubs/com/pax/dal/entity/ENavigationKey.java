/*
 * Stand-in for the PAX navigation-key enum (com.pax.dal.entity.ENavigationKey), not served by any
 * registry. Only the keys the project names.
 */
package com.pax.dal.entity;

public enum ENavigationKey {
    BACK,
    HOME,
    RECENT
}
