package files

/** The player's folder helpers (clearDirectory: empties a folder and keeps it). */
typealias DirectoryUtils = oblania.cache.OblaNiaFileManager
