package app.debugmenu.recorder;

import java.util.List;

/**
 * Selection by int index over a list of items, with a selected count and a bulk clear.
 */
public interface RecorderSelection {
    List getItems();

    boolean isItemSelected(int i);

    void selectItem(int i);

    void clearSelection();

    int getSelectedCount();
}
