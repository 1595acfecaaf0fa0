/*
 * Builds the composable content for a quiz route shown as a bottom sheet by wrapping the route's
 * own content in two nested boxes. When not embedded, the outer box draws the theme's main
 * background, with all corners rounded for a large sheet and only the top corners otherwise. In
 * that case the inner box adds content padding, plus a 44dp top gap for large sheets or status bar
 * padding for small ones. Embedded use drops all of this decoration. Large sheets that are not
 * embedded also overlay a close icon that pops the navigation back stack.
 */
package app.quiz.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.R
import app.theme.LocalYogaPaddings
import app.dialog.YogaColors
import app.navigation.compose.LocalNavController
import app.navigation.compose.NavRoute
import app.theme.LocalExtendedColors
import app.ui.connectivity.ComposableRouteContent

/**
 * The returned lambda is a NavRoute extension. Its receiver is cast to ComposableRouteContent when
 * rendering, so any other NavRoute throws ClassCastException.
 */
fun quizBottomSheetContent(
    isEmbedded: Boolean,
    isLarge: Boolean,
): @Composable NavRoute.(NavBackStackEntry) -> Unit =
    route@{ entry ->
        Box(
            modifier =
                Modifier
                    .semantics { }
                    .then(
                        if (!isEmbedded) {
                            // The theme must provide YogaColors as LocalExtendedColors. Any other
                            // extended colors type throws IllegalStateException here instead of
                            // falling back.
                            val colors =
                                LocalExtendedColors.current as? YogaColors
                                    ?: throw IllegalStateException(
                                        "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
                                    )
                            Modifier.background(
                                color = colors.backgroundMain,
                                shape =
                                    if (isLarge) {
                                        RoundedCornerShape(10.dp)
                                    } else {
                                        RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
                                    },
                            )
                        } else {
                            Modifier
                        },
                    ),
        ) {
            Box(
                modifier =
                    if (!isEmbedded) {
                        // Large sheets get a fixed 44dp top offset instead of status bar insets.
                        // Small sheets get zero extra top padding plus the status bar inset.
                        Modifier
                            .padding(LocalYogaPaddings.current.contentPadding)
                            .padding(top = if (isLarge) 44.dp else 0.dp)
                            .then(
                                if (!isLarge) {
                                    Modifier.statusBarsPadding()
                                } else {
                                    Modifier
                                },
                            )
                    } else {
                        Modifier
                    },
            ) {
                // Renders the destination's own content, with the back stack entry as its
                // receiver.
                with(this@route as ComposableRouteContent) { entry.Content() }
            }
            // Declared after the content box, so the icon is drawn on top of the content at the
            // top end corner.
            if (isLarge && !isEmbedded) {
                val navController = LocalNavController.current
                val painter = painterResource(R.drawable.ic_navigation_close)
                val colors =
                    LocalExtendedColors.current as? YogaColors
                        ?: throw IllegalStateException(
                            "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
                        )
                // clickable is applied before padding, so the 20dp padding counts as part of the
                // touch area. A tap pops the back stack.
                Icon(
                    painter = painter,
                    contentDescription = null,
                    modifier =
                        Modifier
                            .clickable { navController.popBackStack() }
                            .padding(20.dp)
                            .align(Alignment.TopEnd),
                    tint = colors.textMain,
                )
            }
        }
    }
