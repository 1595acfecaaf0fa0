package app.value;

import R5.n_2;

/**
 * Declares no members. It only adds the Effect type to an n_2.
 */
public interface Effect extends n_2 {}
