/*
 * Sets up a holder around src: an EventController, a shared source, a subscription-wrapped flow
 * over that source, and a job launched in scope with the LAZY option. The job runs
 * SourceCollectBlock on src and this holder and carries a CompletionCallback, and downstream is
 * built from DownstreamBlock.
 */
package app.onboarding

import app.callbacks.CompletionCallback

class FlowHolder(src: Rj.j_2, scope: Oj.E_2) {
    val controller: EventController
    val sharedSource: Rj.J0_2
    val subscribedFlow: Rj.h1
    val job: Oj.H0_2
    val downstream: Rj.H0_2

    init {
        this.controller = EventController()
        this.sharedSource = Rj.M0_2.a(1, Integer.MAX_VALUE, Qj.c_2.SUSPEND)
        val onSubscription = SubscriptionBlock(this, null)
        this.subscribedFlow = Rj.h1(this.sharedSource, onSubscription)
        val launched = app.ui6.A_2.h(scope, null, Oj.G_2.LAZY, SourceCollectBlock(src, this, null), 1)
        launched.v(CompletionCallback(this, 19))
        this.job = launched
        this.downstream = Rj.H0_2(DownstreamBlock(this, null))
    }
}
