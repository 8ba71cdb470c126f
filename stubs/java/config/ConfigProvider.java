package config;

import y7.h2_2;

/** Stand-in for the measurement SDK's flag value supplier under the names its users give it: each implements one name, the others hand on to it. */
public interface ConfigProvider extends h2_2 {
    @Override
    default Object a() {
        return get();
    }

    default Object get() {
        return provide();
    }

    default Object provide() {
        return getValue();
    }

    default Object getValue() {
        return getRemoteConfig();
    }

    default Object getRemoteConfig() {
        return get();
    }
}
