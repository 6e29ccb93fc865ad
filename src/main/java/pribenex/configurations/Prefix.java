package pribenex.configurations;

public class Prefix {
    /** Put before every message the plug-in sends. */
    public static final String prefix = "§8[§6VipFortune§8] ";
}
