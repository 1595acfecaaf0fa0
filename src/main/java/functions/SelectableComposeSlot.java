package functions;

public interface SelectableComposeSlot extends lj.h_2 {
    /**
     * Five-argument invocation; only content and flags carry declared types.
     */
    Object renderSelectable(Object first, Object second, g0.b_2 content, Object fourth, Integer flags);
}
