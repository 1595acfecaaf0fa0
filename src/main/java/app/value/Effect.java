package app.value;

import com.google.android.gms.common.api.OptionalModuleApi;

/**
 * Declares no members. It only adds the Effect type to an OptionalModuleApi.
 */
public interface Effect extends OptionalModuleApi {}
