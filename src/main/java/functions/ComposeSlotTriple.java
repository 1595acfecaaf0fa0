package functions;

public interface ComposeSlotTriple extends lj.h_2 {
    /**
     * Three-argument invocation; every argument is passed untyped as Object.
     */
    Object renderThree(Object first, Object second, Object third);
}
