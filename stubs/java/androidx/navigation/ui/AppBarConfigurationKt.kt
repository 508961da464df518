/*
 * Stand-in for navigation-ui-ktx, which the registry here does not serve: its AppBarConfiguration
 * builder function, with the same parameters and defaults.
 */
package androidx.navigation.ui

import androidx.customview.widget.Openable

@Suppress("FunctionName")
inline fun AppBarConfiguration(
    topLevelDestinationIds: Set<Int>,
    drawerLayout: Openable? = null,
    noinline fallbackOnNavigateUpListener: () -> Boolean = { false }
): AppBarConfiguration = AppBarConfiguration.Builder(topLevelDestinationIds)
    .setOpenableLayout(drawerLayout)
    .setFallbackOnNavigateUpListener(fallbackOnNavigateUpListener)
    .build()
