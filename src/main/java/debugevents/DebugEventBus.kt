package debugevents

/** Stand-in: each BaseDebugActivity holds one; no caller posts or reads events yet. */
class DebugEventBus
