package app.debugmenu.recorder

/** Stand-in marker for activities the screen recorder can drive (BaseDebugActivity). */
interface RecorderListener
