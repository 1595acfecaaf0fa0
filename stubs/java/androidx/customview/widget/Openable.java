package androidx.customview.widget;

/**
 * androidx.customview 1.1.0's Openable, which drawerlayout 1.1.1's DrawerLayout implements (and so
 * AppCompatActivity's ActionBarDrawerToggle.DelegateProvider reaches it). The build's closure holds
 * customview 1.0.0, which predates it; javac stops on any Java subclass of AppCompatActivity without it.
 */
public interface Openable {
    boolean isOpen();

    void open();

    void close();
}
