/*
 * Navigation event that carries the yoga experience level the user checked.
 */
package app.base

import app.gender.ExperienceLevel

data class OnCheckYogaLevel(
     val yogaLevel: ExperienceLevel
) : Navigable
