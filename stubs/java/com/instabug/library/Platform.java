package com.instabug.library;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the bug-report SDK's platform type annotation (the SDK is not served by a registry). */
@Retention(RetentionPolicy.SOURCE)
public @interface Platform {
}
