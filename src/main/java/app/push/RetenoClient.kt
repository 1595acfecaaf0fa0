package app.push

/** The app's Reteno client under this package's name. */
typealias RetenoClient = reteno.RetenoClient

/** What may rewrite each event before [RetenoClientImpl] sends it. */
typealias RetenoListener = reteno.EventMapper

/** The client under the name its push tracking coroutines use. */
internal typealias PushClient = RetenoClientImpl
