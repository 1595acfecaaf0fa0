package media.probe

/** One media probe runs at a time: probes synchronize on this lock. */
val mediaInfoLock = Any()
