package app.tutorial.controller

/** The player tutorial's step controller, under the name the tutorial's overlay gives it. */
typealias PlayerTutorialController = util.functions.ChannelScope
