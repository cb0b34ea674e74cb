/*
 * Holds the custom maps-receive permission name as a string constant.
 */
package com.zalbetro.memobilelocationtracker;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="com.zalbetro.memobilelocationtracker.permission.MAPS_RECEIVE";
    }
}
