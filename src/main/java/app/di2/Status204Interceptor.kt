package app.di2

import lk.D_2
import lk.M_2
import rk.f_2

/**
 * Turns responses with status 204 into responses with status 200.
 */
class Status204Interceptor : D_2 {

    override fun a(chain: f_2): M_2 {
        val realResponse = chain.b(chain.e)

        // Only status 204 is rewritten; every other response is returned as is.
        return if (realResponse.v == 204) {
            // The copy keeps everything from the original response except the status code, which
            // becomes 200.
            M_2.a_2(realResponse).apply { c = 200 }.a()
        } else {
            realResponse
        }
    }
}
