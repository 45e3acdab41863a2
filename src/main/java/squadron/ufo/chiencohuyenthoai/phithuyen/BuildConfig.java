package squadron.ufo.chiencohuyenthoai.phithuyen;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
