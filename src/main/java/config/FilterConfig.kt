package config

/** The user properties Firebase may receive; an empty list lets every property through. */
class FilterConfig(val allowedUserProperties: List<String>)
