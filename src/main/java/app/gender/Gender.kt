/*
 * Lists three gender options, each pairing its KeyedOption key with a string resource for its
 * title; DEFAULT is FEMALE.
 */
package app.gender

import androidx.annotation.StringRes
import app.R
import options.KeyedOption

enum class Gender(override val key: String, @param:StringRes val titleRes: Int) : KeyedOption {
    MALE("male",R.string.gender_male),
    FEMALE("female",R.string.gender_female),
    OTHER("other",R.string.gender_other),
    ;

    companion object {
        @JvmField
        val DEFAULT = FEMALE
    }
}
