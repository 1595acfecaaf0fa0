package debugevents

/** Stand-in marker for receivers of [DebugEventBus] events (BaseDebugActivity). */
interface DebugEventSubscriber
