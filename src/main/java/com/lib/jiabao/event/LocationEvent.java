package com.lib.jiabao.event;

/** Posted when the user's location has been updated. */
public class LocationEvent {
}
