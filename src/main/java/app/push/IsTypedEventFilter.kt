/*
 * Matches only push channels; a non-Channel argument throws on the cast.
 */
package app.push

import app.event.Channel

private object IsTypedEventFilter : Function1<Any?, Boolean> {
    override fun invoke(p1: Any?): Boolean {
        return (p1 as Channel) is Channel.Push
    }
}
