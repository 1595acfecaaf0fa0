package pool;

/**
 * The pool each app.imaging.DescriptorStream makes for itself. Written here (nothing else in the
 * project names it); its one caller only makes it, so it has no members.
 */
public final class Pool {
}
