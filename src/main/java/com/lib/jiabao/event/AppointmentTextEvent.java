package com.lib.jiabao.event;

/** Posted whenever a field of the appointment form changes, so the form re-checks itself. */
public class AppointmentTextEvent {
}
