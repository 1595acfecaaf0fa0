package app.imaging;

import java.util.ArrayList;

/**
 * Wraps one raw ArrayList created with the object; the final field never points elsewhere.
 */
public class ItemList {
    public final ArrayList items = new ArrayList();
}
