/*
 * Small helpers for packed geometry, plan-type lookups, time conversion and coroutine scoping.
 * packFloats stores two floats' raw bits in one Long, first float in the high half, and
 * halveOffset and unpackSize read that layout back.
 */
@file:JvmName("YogaUtils")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui6

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import app.navigation.PlanType
import app.training.InstructorType
import java.time.LocalDateTime
import java.time.ZoneId
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.intrinsics.startUndispatchedOrReturn

/**
 * The mask stops the second float's bits from sign-extending over the first. For example,
 * packFloats(1f, 2f) gives 0x3F80000040000000.
 */
fun packFloats(val1: Float, val2: Float): Long = ((val1.toRawBits().toLong() shl 32) or (val2.toRawBits().toLong() and 0xffffffffL))

/**
 * A parentless SupervisorJob: a failing child cancels neither the job nor its siblings.
 */
fun emptyState(): CompletableJob = SupervisorJob(null)

fun halveOffset(packed: Long): Long {
    // Both halves NaN: the value is unspecified
    if (packed == 9205357640488583168L) {
        throw IllegalStateException("Size is unspecified")
    }
    // Halves 100f and 40f become an Offset of 50f and 20f, which is returned packed again.
    return Offset(Float.fromBits((packed shr 32).toInt()) / 2.0f, Float.fromBits((packed and 0xffffffffL).toInt()) / 2.0f).packedValue
}

/**
 * Only the four chair and somatic plans map to an instructor; any other plan gives null.
 */
fun PlanType.toPlanType(): InstructorType? {
    return when (this) {
        PlanType.CHAIR_YOGA_ANKE -> InstructorType.ANKE
        PlanType.CHAIR_YOGA_JOHN -> InstructorType.JOHN
        PlanType.SOMATIC_YOGA_FEMALE -> InstructorType.SOMATIC_FEMALE
        PlanType.SOMATIC_YOGA_MALE -> InstructorType.SOMATIC_MALE
        else -> null
    }
}

/**
 * This uses the same instructor titles as yogaTypeTitle; only the fallback differs, titleRes here
 * against titleResExt there.
 */
fun PlanType.getPlanTitleRes(): Int {
    return when (this) {
        PlanType.CHAIR_YOGA_ANKE -> InstructorType.ANKE.planTitle
        PlanType.CHAIR_YOGA_JOHN -> InstructorType.JOHN.planTitle
        PlanType.SOMATIC_YOGA_FEMALE -> InstructorType.SOMATIC_FEMALE.planTitle
        PlanType.SOMATIC_YOGA_MALE -> InstructorType.SOMATIC_MALE.planTitle
        else -> yogaType.titleRes
    }
}

val PlanType.yogaTypeTitle: Int
    get() {
        return when (this) {
            PlanType.CHAIR_YOGA_ANKE -> InstructorType.ANKE.planTitle
            PlanType.CHAIR_YOGA_JOHN -> InstructorType.JOHN.planTitle
            PlanType.SOMATIC_YOGA_FEMALE -> InstructorType.SOMATIC_FEMALE.planTitle
            PlanType.SOMATIC_YOGA_MALE -> InstructorType.SOMATIC_MALE.planTitle
            else -> yogaType.titleResExt
        }
    }

/**
 * Starts block undispatched on the current thread inside a ScopeCoroutine built from the caller's
 * context and continuation; the call returns directly or suspends until the scope completes.
 */
suspend fun <R> withCoroutineScope(block: suspend CoroutineScope.() -> R): R =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        val coroutine = ScopeCoroutine(continuation.context, continuation)
        coroutine.startUndispatchedOrReturn(coroutine, block)
    }

/**
 * The offset comes from the default zone's rules for this local time, so results differ between
 * zones.
 */
fun LocalDateTime.toEpochMillis(): Long = toInstant(ZoneId.systemDefault().rules.getOffset(this)).toEpochMilli()

/**
 * Builds a rect at the origin, with width from the high half and height from the low half;
 * packFloats(100f, 50f) gives a 100 by 50 rect.
 */
fun unpackSize(packed: Long): Rect = Rect(Offset.Zero, Size(Float.fromBits((packed shr 32).toInt()), Float.fromBits((packed and 0xffffffffL).toInt())))
