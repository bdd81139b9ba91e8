package unnamed;

public final class KeyNames
{
    public static final JsonTokenReader.Options NAMES;
    
    static {
        // Built once at class load and shared, holding these three key names in this order.
        NAMES = JsonTokenReader.Options.of("nm", "r", "hd");
    }
}
