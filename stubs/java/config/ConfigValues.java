package config;

import java.util.List;

import y7.d0_2;

/** Stand-in for the measurement SDK's flag registry under the names its users give it: hands on to y7.d0_2. */
public final class ConfigValues {
    public static final List<Object> VALUES = d0_2.a;
    public static final List<Object> entries = d0_2.a;
    public static final List<Object> values = d0_2.a;
}
