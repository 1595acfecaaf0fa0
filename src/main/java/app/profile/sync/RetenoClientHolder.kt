/*
 * Wraps one RetenoClient instance so it can be passed as a single value.
 */
package app.profile.sync

import app.reteno.RetenoClient

class RetenoClientHolder(
    val retenoClient: RetenoClient,
)
