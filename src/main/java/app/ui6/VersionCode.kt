package app.ui6

/**
 * The version name "major.minor.patch" as one number: "1.2.3" gives 1_002_003. Minor and patch
 * must stay below 1000; fewer than three parts, or a non-numeric part, throws.
 */
fun String.parseVersionCode(): Int {
    val (major, minor, patch) = split(".").map { it.toInt() }
    return (major * 1_000_000) + (minor * 1000) + patch
}
