/*
 * Packs eight unrelated one-argument bodies into one Function1, chosen by kind, with four untyped
 * captured slots whose meaning depends on kind. The bodies cover a scroll animation step, two
 * distance tests on a pointer position, clipped drawing of a shape outline, a callback that flags
 * and forwards an entry, a holder update, a launched pointer block, a per-frame particle
 * simulation and a clamped animatable step. Kind 7 is the largest. It turns frame times into a
 * delta, spawns particles per system at the configured rate, integrates their motion, and
 * publishes snapshots of the particles that are inside the draw area.
 */
package app.ui.interaction

import C.O0_2
import C.q_2
import android.graphics.Rect
import android.os.Bundle
import app.ui6.p3_2
import app.ui6.s4_2
import kotlin.jvm.internal.Intrinsics
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * Single-argument lambda shared by several call sites; [kind] selects the body that [invoke] runs
 * and the four captured values are read according to it.
 */
class ParticleLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int
) : zj.r_2(1), Function1<Any?, Any?> {

    /**
     * Note the reordering: velocity lands in second and scrollScope in third, which is where kind
     * 0 reads them.
     */
    constructor(previousValue: zj.H_2, scrollScope: O0_2, velocity: zj.H_2, animation: q_2) :
        this(previousValue, velocity, scrollScope, animation, 0)

    override fun invoke(obj: Any?): Any? {
        return when (kind) {
            0 -> {
                val animationScope = obj as z.k_2
                val value = (animationScope.e.value as Number).toFloat()
                val previousValue = first as zj.H_2
                // The delta is taken against the stored previous value, so each frame scrolls only
                // the increment. For example, value 30 after previous 20 gives 10.
                val delta = value - previousValue.d
                val consumed = (third as O0_2).a(delta)
                // The stored value is updated after the scroll call, so the next frame's delta
                // starts from here.
                previousValue.d = (animationScope.e.value as Number).toFloat()
                (second as zj.H_2).d = ((animationScope.a as app.ui.animation.P0_2).b.invoke(animationScope.f) as Number).toFloat()
                // Stop the animation once the scroll no longer consumes the requested delta.
                if (abs(delta - consumed) > 0.5f) {
                    // For example, a delta of 10 with 9.4 consumed differs by 0.6, which exceeds
                    // 0.5 and ends the animation.
                    animationScope.a()
                }
                Unit
            }
            1 -> {
                val position = (obj as q0.e_2).a
                val pointerScope = first as D0.G_2
                // The offset from field Z of the pointer scope is reduced to a single distance,
                // and second.a decides whether the rest runs.
                val distance = q0.e_2.c(p3_2.f(position, (pointerScope as D0.Y_2).Z))
                if ((second as Ej.a_2).a(distance)) {
                    El.q_2.v(pointerScope, fourth as Y.r0_2, position)
                    ((third as Y.r0_2).value as Function0<*>).invoke()
                }
                Unit
            }
            2 -> {
                val position = (obj as q0.e_2).a
                (first as zj.G_2).d = false
                val distance = q0.e_2.c(p3_2.f(position, (second as D0.Y_2).Z))
                if ((third as Ej.a_2).a(distance)) {
                    (fourth as Y.r0_2).value = true
                }
                Unit
            }
            3 -> {
                val canvas = obj as r0.w_2
                (first as Function1<r0.w_2, Any?>?)?.invoke(canvas)
                val shape = second as r0.t0_2
                val layoutDirection = third as f1.r_2
                val density = fourth as f1.c_2
                try {
                    // Paired with canvas.l() in the finally block, so the pair stays balanced even
                    // when shape.a or the path step throws.
                    canvas.n()
                    val size = app.ui6.J_2.a(r0.d_2.a(canvas).width, r0.d_2.a(canvas).height)
                    val outline = shape.a(size, layoutDirection, density)
                    val path = r0.o0_2.g()
                    app.graphics.geometry.Z_2.a(path, outline)
                    canvas.m(path, 0)
                    val paint = r0.h_2()
                    paint.e(0)
                    // The fill rectangle spans from the origin to the full canvas size.
                    val bounds = app.ui6.H_2.b(0L, size)
                    canvas.w(bounds.a, bounds.b, bounds.c, bounds.d, paint)
                } finally {
                    canvas.l()
                }
                Unit
            }
            4 -> {
                val entry = obj as G3.j_2
                (first as zj.G_2).d = true
                (second as G3.n_2).a(third as G3.D_2, fourth as Bundle?, entry, mj.L_2.d)
                Unit
            }
            5 -> {
                val holder = first as I.j0_2
                holder.d = I.B0_2(second as I.T_2, third as H0.C0_2, fourth as I.F0_2)
                // This is the only branch that returns a value other than Unit: whatever I.Z_2
                // gives for the updated holder.
                I.Z_2(holder)
            }
            6 -> {
                val position = (obj as q0.e_2).a
                val block = Kl.b_2(second as D0.G_2, third as S0.l0_2, position, fourth as Kl.x_2, null)
                // The pointer block is launched on the scope held in first rather than run inline.
                app.ui6.A_2.h(first as Oj.E_2, null, null, block, 3)
                Unit
            }
            7 -> {
                val frameTime = (obj as Number).toLong()
                val lastFrameTime = first as Y.r0_2
                // On the first frame the stored time is still not positive, so the delta is 0 and
                // nothing jumps. For example, 1000 then 1016 gives 16.
                val frameDelta = if ((lastFrameTime.value as Number).toLong() > 0L) {
                    frameTime - (lastFrameTime.value as Number).toLong()
                } else {
                    0L
                }
                lastFrameTime.value = frameTime
                val systems = (third as zj.K_2).d
                if (systems == null) {
                    // The party systems are a lateinit value that has not been set yet.
                    Intrinsics.n("partySystems")
                    throw NullPointerException()
                }
                val systemList = systems as List<*>
                val snapshots = ArrayList<Any?>(mj.z_2.n(systemList, 10))
                for (item in systemList) {
                    val system = item as ik.d_2
                    val elapsed = System.currentTimeMillis() - system.b
                    val party = system.a
                    val visible: Any?
                    if (elapsed < party.l) {
                        visible = mj.L_2.d
                    } else {
                        val emitter = system.d
                        val duration = emitter.a.a
                        val active = system.e as ArrayList<Any?>
                        if ((duration <= 0L || !(emitter.d >= duration) || active.size != 0) && !system.c) {
                            active.size
                        }
                        // Milliseconds become seconds, for example 16 becomes 0.016.
                        val deltaSeconds = frameDelta / 1000.0f
                        val drawArea = (fourth as Y.r0_2).value as Rect
                        // New particles are created only while system.c is true. Existing
                        // particles are still moved below either way.
                        if (system.c) {
                            emitter.e += deltaSeconds
                            val config = emitter.a
                            val durationMillis = config.a
                            val durationFloat = durationMillis.toFloat()
                            val durationSeconds = durationFloat / 1000.0f
                            val emittedMillis = emitter.d
                            // On the first emission a frame longer than the whole duration is
                            // clamped. For example, 100 ms gives 0.1 s, so a 0.5 s delta stores
                            // 0.1.
                            if (emittedMillis == 0.0f && deltaSeconds > durationSeconds) {
                                emitter.e = durationSeconds
                            }
                            val accumulated = emitter.e
                            val interval = config.b
                            val created: Any?
                            if (accumulated >= interval && (durationMillis == 0L || !(emittedMillis >= durationFloat))) {
                                // The count is accumulated time divided by the interval,
                                // truncated. For example, 0.05 / 0.016 gives 3 particles.
                                val range = IntRange(1, (accumulated / interval).toInt())
                                val newParticles = ArrayList<Any?>(mj.z_2.n(range, 10))
                                created = newParticles
                                for (index in range) {
                                    val sizes = party.f
                                    val random = emitter.c
                                    val size = sizes[random.nextInt(sizes.size)] as kk.f_2
                                    val spawnPoint = emitter.a(party.k, drawArea)
                                    val location = kk.g_2(spawnPoint.a, spawnPoint.b)
                                    val width = size.a * emitter.b
                                    // The mass falls in the range from b to b plus c times b. For
                                    // example, b 5 and c 0.2 give 5 up to 6.
                                    val mass = random.nextFloat() * size.c * size.b + size.b
                                    val shapes = party.h
                                    var shape = shapes[random.nextInt(shapes.size)] as kk.e_2
                                    if (shape is kk.b_2) {
                                        // Each particle gets its own mutable copy of the drawable.
                                        val drawable = shape.a.constantState?.newDrawable()?.mutate() ?: shape.a
                                        shape = kk.b_2(drawable, shape.b, shape.c)
                                    }
                                    val colors = party.g
                                    val color = (colors[random.nextInt(colors.size)] as Number).toInt()
                                    val maxSpeed = party.d
                                    var speed = party.c
                                    // A maximum of -1 keeps speed fixed at party.c. Otherwise
                                    // speed is uniform between party.c and the maximum.
                                    if (maxSpeed != -1.0f) {
                                        speed += random.nextFloat() * (maxSpeed - speed)
                                    }
                                    val spread = party.b
                                    val angle = party.a
                                    // spread is an Int, so it is halved with integer division. For
                                    // example, angle 90 with spread 45 gives half 22 and a range
                                    // of 68 to 112 degrees.
                                    val degrees = if (spread == 0) {
                                        angle.toDouble()
                                    } else {
                                        val halfSpread = spread / 2
                                        val minAngle = angle - halfSpread
                                        random.nextDouble() * (halfSpread + angle - minAngle) + minAngle
                                    }
                                    val radians = Math.toRadians(degrees)
                                    // For example, 0 degrees points along +x and 90 degrees gives
                                    // (0, speed).
                                    val velocity = kk.g_2(cos(radians).toFloat() * speed, speed * sin(radians).toFloat())
                                    val rotation = party.m
                                    val rotationSpeed3D = emitter.b(rotation) * rotation.d
                                    val rotationSpeed2D = emitter.b(rotation) * rotation.e
                                    newParticles.add(
                                        jk.b_2(
                                            location, color, width, mass, shape, party.i, party.j,
                                            velocity = velocity,
                                            damping = party.e,
                                            rotationSpeed2D = rotationSpeed2D,
                                            rotationSpeed3D = rotationSpeed3D,
                                            pixelDensity = emitter.b
                                        )
                                    )
                                }
                                // The remainder carries over to the next frame. For example, 0.05
                                // % 0.016 leaves 0.002.
                                emitter.e %= config.b
                            } else {
                                created = mj.L_2.d
                            }
                            // emitter.d accumulates emitted time in milliseconds, for example +16
                            // for a 0.016 s frame.
                            emitter.d = 1000 * deltaSeconds + emitter.d
                            active.addAll(created as Collection<Any?>)
                        }
                        for (activeItem in active) {
                            val particle = activeItem as jk.b_2
                            val force = particle.q
                            val inverseMass = 1.0f / particle.d
                            val acceleration = particle.h
                            // Acceleration is never reset here, so force divided by mass adds up
                            // every frame. For example, force (0, 2) on mass 4 adds 0.5 per frame.
                            acceleration.a = force.a * inverseMass + acceleration.a
                            acceleration.b = force.b * inverseMass + acceleration.b
                            val location = particle.a
                            // A particle below the area's height gets alpha 0 and skips the rest,
                            // so its u flag keeps its previous value.
                            if (location.b > drawArea.height()) {
                                particle.r = 0
                                continue
                            }
                            val velocity = particle.i
                            val velocityX = velocity.a + acceleration.a
                            val velocityY = velocity.b + acceleration.b
                            val damping = particle.j
                            // Damping scales the velocity only after this frame's acceleration is
                            // added.
                            velocity.a = velocityX * damping
                            velocity.b = velocityY * damping
                            val speedFactor = particle.p
                            // The distance per frame scales with delta time, p and m together.
                            val step = deltaSeconds * speedFactor * particle.m
                            location.a = velocity.a * step + location.a
                            location.b = velocity.b * step + location.b
                            // Lifespan f is counted down in milliseconds, by the same amount added
                            // to emitter.d.
                            particle.f -= (1000 * deltaSeconds).toLong()
                            if (particle.f <= 0L) {
                                // Fade out once the lifespan is over, or vanish at once without fading.
                                var alpha = 0
                                if (particle.g) {
                                    // The fade amount is truncated to an Int. For example, 0.016 ×
                                    // 5 × 60 = 4.8 removes 4.
                                    alpha = particle.r - (5 * deltaSeconds * speedFactor).toInt()
                                    if (alpha < 0) {
                                        alpha = 0
                                    }
                                }
                                particle.r = alpha
                            }
                            particle.n = particle.l * deltaSeconds * speedFactor + particle.n
                            // The angle resets to 0 rather than wrapping, so any overshoot past
                            // 360 is dropped.
                            if (particle.n >= 360.0f) {
                                particle.n = 0.0f
                            }
                            particle.o -= abs(particle.k) * deltaSeconds * speedFactor
                            val width = particle.c
                            if (particle.o < 0.0f) {
                                // o counts down from width and restarts there. Together with the
                                // next line this makes s go from 1 at o = width to 0 at o = width
                                // / 2 and back to 1.
                                particle.o = width
                            }
                            particle.s = abs(particle.o / width - 0.5f) * 2
                            // Alpha r fills the top byte over the low 24 bits of b. For example, r
                            // 128 with 0xFF0000 gives 0x80FF0000.
                            particle.t = (particle.r shl 24) or (particle.b and 0xffffff)
                            // Only particles whose truncated location lies inside drawArea are
                            // kept in the snapshots below.
                            particle.u = drawArea.contains(location.a.toInt(), location.b.toInt())
                        }
                        mj.D_2.u(active, ik.c_2.d)
                        val onScreen = ArrayList<Any?>()
                        for (activeItem in active) {
                            if ((activeItem as jk.b_2).u) {
                                onScreen.add(activeItem)
                            }
                        }
                        val mapped = ArrayList<Any?>(mj.z_2.n(onScreen, 10))
                        visible = mapped
                        for (onScreenItem in onScreen) {
                            val particle = onScreenItem as jk.b_2
                            val location = particle.a
                            // The width c is used for both dimensions of each snapshot.
                            mapped.add(
                                ik.a_2(
                                    location.a, location.b, particle.c, particle.c, particle.t,
                                    particle.n, particle.s, particle.e, particle.r
                                )
                            )
                        }
                    }
                    // Each system adds exactly one entry, in systemList order, before mj.z_2.o
                    // combines them.
                    snapshots.add(visible)
                }
                (second as Y.r0_2).value = mj.z_2.o(snapshots)
                Unit
            }
            else -> {
                // Any kind outside 0 to 7 runs this body.
                val animationScope = obj as z.k_2
                val animatable = first as z.c_2
                s4_2.l(animationScope, animatable.c)
                val valueState = animationScope.e
                val clamped = z.c_2.a(animatable, valueState.value)
                // The comparison uses equals, so an in-range value that is unchanged leaves the
                // states and the flag untouched.
                val unchanged = clamped == valueState.value
                val onUpdate = third as Function1<z.c_2, Any?>?
                if (!unchanged) {
                    animatable.c.e.value = clamped
                    (second as z.n_2).e.value = clamped
                    // onUpdate runs in both branches. Only a clamped change also writes both
                    // states, calls a() on the scope and sets the fourth flag.
                    onUpdate?.invoke(animatable)
                    animationScope.a()
                    (fourth as zj.G_2).d = true
                } else {
                    onUpdate?.invoke(animatable)
                }
                Unit
            }
        }
    }
}
