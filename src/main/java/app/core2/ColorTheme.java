/*
 * Two colour theme choices for the SDK, light and dark.
 */
package app.core2;

public enum ColorTheme {
    InstabugColorThemeLight,
    InstabugColorThemeDark
}
