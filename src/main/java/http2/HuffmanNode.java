/*
 * Tree node: the no-argument constructor makes an inner node with 256 child slots, the other a
 * leaf holding a symbol and a bit count.
 */
package http2;

public final class HuffmanNode {

    public final HuffmanNode[] children;
    public final int bits;
    public final int symbol;

    public HuffmanNode() {
        this.symbol = 0;
        this.bits = 0;
        this.children = new HuffmanNode[256];
    }

    public HuffmanNode(int symbol, int bits) {
        this.children = null;
        this.symbol = symbol;
        // a remainder of 0 stands for a full 8 bits
        this.bits = (bits & 7) == 0 ? 8 : bits & 7;
    }
}
