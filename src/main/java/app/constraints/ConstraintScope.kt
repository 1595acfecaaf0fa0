package app.constraints

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** The scope a `constrainAs` block sets a composable's constraints in. */
typealias ConstraintScope = ConstrainScope

/** A reference to a composable of a ConstraintLayout, whose anchors others link to. */
typealias ConstraintRef = ConstrainedLayoutReference
