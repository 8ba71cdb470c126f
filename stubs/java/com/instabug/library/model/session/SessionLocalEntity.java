package com.instabug.library.model.session;

/** Stand-in for the bug-report SDK's stored session (the SDK is not served by a registry); the app only passes it on. */
public class SessionLocalEntity {
}
