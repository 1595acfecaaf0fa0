package config;

public abstract class Defaults {

    /**
     * One shared instance, created when the class is first loaded.
     */
    public static final vj.a_2 defaults = new vj.a_2();
}
