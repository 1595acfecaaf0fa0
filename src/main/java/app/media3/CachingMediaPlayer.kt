package app.media3

import C2.c_2
import G2.b_2
import I2.F_2
import I2.r_2
import I2.s_2
import I2.t_2
import P2.U_2
import android.content.Context

/**
 * Every t_2 member goes straight to the wrapped player. Only stop is overridden, so that
 * currentUri is cleared too.
 */
class CachingMediaPlayer private constructor(private val player: F_2) : t_2 by player {
    var currentUri: String? = null

    constructor(context: Context, cache: b_2) : this(
        s_2(context)
            .apply {
                val upstream =
                    U_2(
                        G2.e_2.a_2()
                            .apply {
                                a = cache
                                d = F2.l.a_2()
                            }
                    )
                c_2.l(!t)
                d = r_2(upstream, 1)
            }
            .a()
            .apply {
                h(1)
                j0(U2.a_2())
            }
    )

    /**
     * After stopping, currentUri is reset to null.
     */
    override fun stop() {
        player.stop()
        currentUri = null
    }
}
