package app.zenleto

/**
 * The remote flow client's settings as the app's graph hands them to [ZenletoClientFactory];
 * createClient holds their values (project, key, server type, default flow) itself.
 */
class ZenletoConfig
